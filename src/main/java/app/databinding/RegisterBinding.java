/*
 * Declares the registration binding. It exposes the phone, code and two password inputs, the two
 * show-password check boxes, the send-code and submit buttons, the agreement check box, and the
 * privacy and protocol texts. It also holds the activity that receives clicks, set by subclasses
 * through setActivity. The icon, row layouts, title bar and error text are passed to the
 * constructor without being kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.RegisterActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class RegisterBinding extends ViewDataBinding {

    /**
     * One of the four views whose clicks the subclass forwards to the activity.
     */
    public final CountDownButton sendCodeButton;

    public final QMUIRoundButton submitButton;

    public final CheckBox pwd1CheckBox;

    public final CheckBox pwd2CheckBox;

    public final CheckBox agreeCheckBox;

    public final ClearEditText codeInput;

    public final ClearEditText phoneInput;

    public final ClearEditText pwd1Input;

    public final ClearEditText pwd2Input;

    /**
     * Stays null until setActivity runs, and the subclass skips clicks while it is null.
     */
    public RegisterActivity activity;

    public final BaseTextView privacyText;

    public final BaseTextView protocolText;

    public RegisterBinding(Object bindingComponent, View root, int localFieldCount, CountDownButton sendCodeButton, QMUIRoundButton submitButton, CheckBox pwd1CheckBox, CheckBox pwd2CheckBox, CheckBox agreeCheckBox, ClearEditText codeInput, ClearEditText phoneInput, ClearEditText pwd1Input, ClearEditText pwd2Input, QMUIRadiusImageView ivIcon, RelativeLayout rlCode, RelativeLayout rlPwd, RelativeLayout rlPwd2, View titleBar, BaseTextView tvErrorMsg, BaseTextView privacyText, BaseTextView protocolText) {
        super(bindingComponent, root, localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.pwd1CheckBox = pwd1CheckBox;
        this.pwd2CheckBox = pwd2CheckBox;
        this.agreeCheckBox = agreeCheckBox;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.pwd1Input = pwd1Input;
        this.pwd2Input = pwd2Input;
        this.privacyText = privacyText;
        this.protocolText = protocolText;
    }

    public abstract void setActivity(RegisterActivity activity);

}
