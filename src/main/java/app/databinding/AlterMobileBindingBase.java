/*
 * Abstract base for the mobile-change binding: it keeps final references to the countdown button,
 * code input, phone input and error text handed in by a subclass, and leaves setActivity for
 * subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.alter.AlterMobileActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;

public abstract class AlterMobileBindingBase extends ViewDataBinding {
    public final CountDownButton countDownButton;
    public final ClearEditText codeInput;
    public final EditText phoneInput;
    public final BaseTextView errorMessage;

    /**
     * Not final: unlike the view fields, it can be replaced after construction and starts as null.
     */
    public AlterMobileActivity mActivity;

    public AlterMobileBindingBase(Object bindingComponent, View root, int localFieldCount, CountDownButton countDownButton, ClearEditText codeInput, EditText phoneInput, RelativeLayout codeLayout, BaseTextView errorMessage) {
        super(bindingComponent, root, localFieldCount);
        this.countDownButton = countDownButton;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.errorMessage = errorMessage;
    }

    public abstract void setActivity(AlterMobileActivity activity);
}
