/*
 * Concrete binding for the protocol screen, whose bindings have no variables to apply. mapBindings
 * locates a LinearLayout root and the WebView with id wv_protocol, and the WebView is passed up to
 * ActivityProtocolBinding. The constructor clears the root's tag, registers the binding on the
 * root and schedules one pass. dirtyFlags, guarded by the instance lock, is the only state that
 * markDirty, hasPendingBindings and executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;

/**
 * Binding for a LinearLayout root holding one WebView. There are no variables or listeners to
 * bind.
 */
public class ActivityProtocolBindingImpl extends ActivityProtocolBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the WebView's id to slot 1 of the bindings array; the root is found separately and
     * lands in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wv_protocol, 1);
    }

    /**
     * All bits stay set until markDirty stores 0x1. hasPendingBindings() stays true until executeBindings() clears them.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;

    public ActivityProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the WebView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    public ActivityProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the root no longer carries layout
        // tag data.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is held only for the check and is released before the method returns.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the flags, so executeBindings() only resets them.
            this.dirtyFlags = 0;
        }
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
