/*
 * Abstract binding for the student password change screen. It holds the round button, check boxes,
 * edit fields and text views that a concrete subclass pulls from its bindings array and passes to
 * the constructor. The subclass also implements setActivity, so a single instance ties the views
 * to the activity that handles them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.AlterStudentPwdActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AlterPwdBinding extends ViewDataBinding {
    /**
     * Public and not final, so it can be null until setActivity supplies a value.
     */
    public AlterStudentPwdActivity activity;
    @NonNull
    public final BaseTextView errorMsg;
    @NonNull
    public final CheckBox checkPwd1;
    @NonNull
    public final CheckBox checkPwd2;
    @NonNull
    public final CheckBox checkPwd3;
    @NonNull
    public final ClearEditText oldPwdEdit;
    @NonNull
    public final ClearEditText newPwdEdit;
    @NonNull
    public final ClearEditText confirmPwdEdit;
    @NonNull
    public final ClearEditText studentCodeEdit;
    @NonNull
    public final QMUIRoundButton submitButton;

    @NonNull
    public final BaseTextView schoolName;
    /**
     * A subclass passes the views in this parameter order. Each stored parameter is assigned to
     * the field of the same name.
     */
    public AlterPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton submitButton, CheckBox checkPwd1, CheckBox checkPwd2, CheckBox checkPwd3, ClearEditText oldPwdEdit, ClearEditText newPwdEdit, ClearEditText confirmPwdEdit, ClearEditText studentCodeEdit, QMUIRadiusImageView headphoto, RelativeLayout oldRl, RelativeLayout phoneRl, RelativeLayout confirmRl, View tvConfirmTips, BaseTextView errorMsg, BaseTextView schoolName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.checkPwd1 = checkPwd1;
        this.checkPwd2 = checkPwd2;
        this.checkPwd3 = checkPwd3;
        this.oldPwdEdit = oldPwdEdit;
        this.newPwdEdit = newPwdEdit;
        this.confirmPwdEdit = confirmPwdEdit;
        this.studentCodeEdit = studentCodeEdit;
        this.errorMsg = errorMsg;
        this.schoolName = schoolName;
    }

    /**
     * Implemented by the subclass. The annotation allows null, so code that reads activity must
     * expect it.
     */
    public abstract void setActivity(@Nullable AlterStudentPwdActivity activity);

}
