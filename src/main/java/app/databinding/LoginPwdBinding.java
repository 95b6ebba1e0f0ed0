/*
 * Declares the password-login binding. It exposes the phone and password inputs, the show-password
 * check box, the login button, and the forgot-password, error and other-login texts. It also holds
 * the activity that receives clicks, which subclasses set through setActivity. The icon, code row
 * and title bar views are accepted by the constructor only.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.LoginPwdActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LoginPwdBinding extends ViewDataBinding {

    public final QMUIRoundButton loginButton;

    public final CheckBox passwordCheck;

    public final ClearEditText passwordInput;

    public final ClearEditText phoneInput;

    public final BaseTextView forgotPwdText;

    public final BaseTextView errorMessage;

    public final BaseTextView otherLoginText;

    /**
     * Stays null until setActivity runs, and the subclass drops any click that arrives while it is
     * null.
     */
    public LoginPwdActivity activity;

    public LoginPwdBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton loginButton, CheckBox passwordCheck, ClearEditText passwordInput, ClearEditText phoneInput, QMUIRadiusImageView ivIcon, RelativeLayout rlCode, View titleBar, BaseTextView forgotPwdText, BaseTextView errorMessage, BaseTextView otherLoginText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.passwordCheck = passwordCheck;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.forgotPwdText = forgotPwdText;
        this.errorMessage = errorMessage;
        this.otherLoginText = otherLoginText;
    }

    public abstract void setActivity(LoginPwdActivity activity);

}
