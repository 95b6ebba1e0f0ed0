/*
 * Binding for the column layout. mapBindings collects the root and three views with ids into slots
 * 0 to 3, and the second constructor passes slots 2, 3 and 1 to the base class. The dirty flag is
 * the only state: markAllDirty sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binds the column layout. It has no variables or listeners, so mDirtyFlags only ever holds 0x1.
 */
public class ActivityColumnBindingImpl extends ActivityColumnBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers. Slot 0 is kept for the root, which mapBindings finds by its
     * tag and not by an id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.rv_column, 3);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ActivityColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 matches indices 0 to 3, which the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        // The root's tag is cleared after mapBindings has used it. setRootTag then links this
        // binding to the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so clearing the flag is the whole step.
            mDirtyFlags = 0;
        }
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
    public void markAllDirty() {
        synchronized(this) {
            // This assigns rather than ORs, and 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        // Asks the binding framework for a pass, which then clears the flag in executeBindings.
        requestRebind();
    }
}
