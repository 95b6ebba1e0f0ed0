/*
 * Abstract binding for a password-reset screen that keeps these views as final fields: the phone,
 * code and two password inputs, their two show-password check boxes, the send-code and submit
 * buttons, and an error text. Subclasses fill the fields through the positional constructor and
 * implement setActivity to store the activity that receives button clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.ForgotPwdActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ForgotPwdBinding extends ViewDataBinding {
    public final QMUIRoundButton submitButton;
    public final CountDownButton sendCodeButton;
    public final CheckBox checkPwd1;
    public final CheckBox checkPwd2;
    public final ClearEditText codeEdit;
    public final ClearEditText phoneEdit;
    public final ClearEditText pwd1Edit;
    public final ClearEditText pwd2Edit;
    public final BaseTextView errorMsg;

    /**
     * Read by subclasses when a button is clicked. It stays null until setActivity is called, and
     * while it is null those clicks do nothing.
     */
    public ForgotPwdActivity mActivity;
    /**
     * Arguments are positional. The four ClearEditText and the two CheckBox parameters share
     * types, so a swapped pair still compiles but fills the wrong field.
     */
    public ForgotPwdBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRoundButton submitButton
        , CountDownButton sendCodeButton
        , CheckBox checkPwd1
        , CheckBox checkPwd2
        , ClearEditText codeEdit
        , ClearEditText phoneEdit
        , ClearEditText pwd1Edit
        , ClearEditText pwd2Edit
        , QMUIRadiusImageView ivIcon
        , RelativeLayout rlCode
        , RelativeLayout rlPwd1
        , RelativeLayout rlPwd2
        , View titleBar
        , BaseTextView errorMsg
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
        this.checkPwd1 = checkPwd1;
        this.checkPwd2 = checkPwd2;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.pwd1Edit = pwd1Edit;
        this.pwd2Edit = pwd2Edit;
        this.errorMsg = errorMsg;
    }
    public abstract void setActivity(ForgotPwdActivity activity);
}
