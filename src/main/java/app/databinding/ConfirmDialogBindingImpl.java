/*
 * Fills the confirm-dialog binding from a four-slot view array and keeps a single dirty bit,
 * because the layout binds no variables. markDirty sets that bit and executeBindings only clears
 * it, so hasPendingBindings is true from construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the dialog's root layout, and slots 1 to 3 hold the message, cancel and confirm
     * views. The constructor passes these to the base class in its parameter order, not in slot
     * order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_confim_message, 1);
        sViewsWithIds.put(R.id.bt_cancel, 2);
        sViewsWithIds.put(R.id.bt_confirm, 3);
    }

    public final QMUIRoundLinearLayout dialogLayout;

    public long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[2], (QMUIRoundButton) bindings[3], (BaseTextView) bindings[1]);
        this.dialogLayout = (QMUIRoundLinearLayout) bindings[0];
        this.dialogLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * There is nothing to apply, so clearing the word under the lock is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
