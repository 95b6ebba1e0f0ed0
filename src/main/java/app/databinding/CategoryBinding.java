/*
 * Binds a layout with a LinearLayout root holding one RecyclerView; there are no expressions or
 * listeners to apply. The constructor maps the tree into two slots, passes the list to the parent
 * constructor, keeps the root and marks the binding dirty. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;

public class CategoryBinding extends FragmentHomeCategoryBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.rv_category goes to slot 1. Slot 0 is the root, which mapBindings places there without
     * an id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_category, 1);
    }

    /**
     * The field starts at -1 so that a pending binding is reported until markDirty sets it to 1.
     * Any nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;

    public CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    public CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Nothing is bound here, so clearing the flag under the lock is the whole pass. Afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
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
