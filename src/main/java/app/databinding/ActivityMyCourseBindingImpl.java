/*
 * Connects a layout's views to fields by slot index and uses one dirty bit to track whether a
 * binding pass is still owed. The view-only constructor asks mapBindings for a four-slot array and
 * hands it to the array constructor. That constructor passes slots 3, 2 and 1 to the base, keeps
 * slot 0 as the root and calls init. init sets the bit and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.R;

/**
 * Course list binding that only maps views; no values are bound.
 */
public class ActivityMyCourseBindingImpl extends ActivityMyCourseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are layout ids and values are slot positions; the constructor's casts assume these
     * exact slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_my_course, 2);
        // ll_no_data is slot 3 and slot 0 is the root, so the count below is 4.
        sViewsWithIds.put(R.id.ll_no_data, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityMyCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count must be at least the highest slot plus one, here 3 + 1 = 4, or reading
        // bindings[3] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMyCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base: llNoData (slot 3), recyclerView from rv_my_course (slot
        // 2), refreshLayout (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Slot 0 is the root view itself, which mapBindings finds by its layout tag rather than by
        // id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets one pending bit; the first executeBindings clears it.
        init();
    }
    @Override
    public void executeBindings() {
        // The lock pairs with init and hasPendingBindings, so the 64-bit flag is never read
        // half-written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The library skips a pass when this returns false, so after the first pass later
            // passes do nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void init() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock; it only schedules a pass and does not call
        // executeBindings directly.
        requestRebind();
    }

}
