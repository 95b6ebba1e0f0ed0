/*
 * Binds a layout with a FrameLayout root holding a list and a no-course container; there are no
 * expressions or listeners. The constructor maps three slots, passes the two child views upward,
 * keeps the root and marks the binding dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;

public class HandpickBindingImpl extends HandpickBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 is the list and slot 2 the no-course container. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_handpick, 1);
        sViewsWithIds.put(R.id.ll_no_course, 2);
    }

    /**
     * Reports pending bindings from construction until markDirty sets the value to 1.
     */
    public long dirtyFlags = -1L;

    // views
    public final FrameLayout rootLayout;

    public HandpickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public HandpickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the container first and then the list, the reverse of slot order: slot
        // 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions, so resetting the flags is all executeBindings() does.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            // A single flag bit. Any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
