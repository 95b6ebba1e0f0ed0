/*
 * Holds typed references to the views of a phone-binding screen and to the activity that handles
 * their clicks. Storing the activity and the binding logic are left to a subclass. The constructor
 * receives eight views but keeps only five in fields: the countdown and submit buttons, the two
 * inputs and the error text.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.BindPhoneActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class BindPhoneBinding extends ViewDataBinding {

    /**
     * This field is public and non-final so that a subclass's setActivity can replace it. It stays
     * null until that happens.
     */
    public BindPhoneActivity mActivity;
    public final CountDownButton countDownButton;
    public final QMUIRoundButton submitButton;
    public final ClearEditText phoneInput;
    public final ClearEditText codeInput;
    public final BaseTextView errorMessage;


    public abstract void setActivity(BindPhoneActivity activity);


    /**
     * _localFieldCount goes straight to ViewDataBinding. phoneInput and codeInput share a type, so
     * only their position in the argument list ties each one to the right field.
     */
    public BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountDownButton countDownButton
        , QMUIRoundButton submitButton
        , ClearEditText phoneInput
        , ClearEditText codeInput
        , QMUIRadiusImageView iconImage
        , RelativeLayout codeLayout
        , View titleBar
        , BaseTextView errorMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownButton = countDownButton;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.errorMessage = errorMessage;
    }

}
