/*
 * Holds typed references to a mobile login screen, plus the activity that handles clicks. The
 * stored views are the two inputs, the countdown and submit buttons, and three text views.
 * setActivity and the click wiring come from a subclass. The constructor takes ten views and keeps
 * seven; the icon, the code layout and the title bar get no field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.LoginMobileActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LoginMobileBinding extends ViewDataBinding {

    /**
     * This field is public, non-final and null until assigned. setActivity is abstract here, so a
     * subclass decides how it gets set.
     */
    public LoginMobileActivity mActivity;
    public final CountDownButton countDownButton;
    public final QMUIRoundButton submitButton;
    public final ClearEditText codeInput;
    public final ClearEditText phoneInput;
    public final BaseTextView errorMessage;
    public final BaseTextView pwdLoginText;
    public final BaseTextView forgotPwdText;


    public abstract void setActivity(LoginMobileActivity activity);


    /**
     * phoneInput and codeInput share a type, and so do errorMessage, pwdLoginText and
     * forgotPwdText. A swapped argument compiles and runs but fills the wrong field.
     */
    public LoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountDownButton countDownButton
        , QMUIRoundButton submitButton
        , ClearEditText codeInput
        , ClearEditText phoneInput
        , QMUIRadiusImageView iconImage
        , RelativeLayout codeLayout
        , View titleBar
        , BaseTextView errorMessage
        , BaseTextView pwdLoginText
        , BaseTextView forgotPwdText
        ) {
        // The parameter list puts codeInput before phoneInput, the reverse of BindPhoneBinding's
        // constructor. Argument lists copied between the two must therefore be reordered.
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownButton = countDownButton;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.errorMessage = errorMessage;
        this.pwdLoginText = pwdLoginText;
        this.forgotPwdText = forgotPwdText;
    }

}
