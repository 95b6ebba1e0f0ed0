/*
 * Binds a layout whose root is a RelativeLayout holding one RecyclerView: the constructor maps the
 * views, tags the root and schedules a rebind, and executeBindings only clears the pending flag
 * because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;

public class ColumnBinding extends ColumnBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the RecyclerView's id to slot 1 of the array mapBindings returns; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rv_column, 1);
    }

    public ColumnBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root layout and index 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public ColumnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, so hasPendingBindings reports true until the scheduled pass sets
        // it back to 0.
        requestUpdate();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void requestUpdate() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
