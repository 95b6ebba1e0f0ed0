/*
 * Concrete binding for the user agreement dialog. mapBindings locates a FrameLayout root by tag
 * and the message text and two buttons by id, then passes them up in the parent's cancel, confirm,
 * message order. There are no bound variables, so mDirtyFlags only tracks a pending pass:
 * markDirty in the constructor sets 0x1 and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. Every flag access in the methods holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds a confirm dialog whose root view is a FrameLayout.
 */
public class DialogUserAgreementBindingImpl extends DialogUserAgreementBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, and ids take slots 1 to 3, so mapBindings needs size 4.
        sViewsWithIds.put(R.id.tv_confim_message, 1);
        sViewsWithIds.put(R.id.bt_cancel, 2);
        sViewsWithIds.put(R.id.bt_confirm, 3);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public DialogUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (bt_cancel) goes to cancelButton and slot 3 (bt_confirm) to confirmButton,
        // matching the parent's order.
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[2]
            , (QMUIRoundButton) bindings[3]
            , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    /**
     * The initializer runs before the body, so the constructor's markDirty() sets the real
     * starting value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirty() {
        synchronized(this) {
            // Assigns instead of ORing; 0x1 is the only flag this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view work follows, so this reset is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
