/*
 * Builds the professor-list binding from a two-slot view array. Slot 0 is the root frame layout,
 * and slot 1, found by id, is the recycler view. With no bound variables, markDirty sets a single
 * dirty bit and executeBindings only clears it, so hasPendingBindings is true from construction
 * until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;

public class ProfessorListBindingImpl extends ProfessorListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvProfessorList, 1);
    }

    public final FrameLayout container;

    /**
     * Starts at -1, with every bit set, until markDirty narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ProfessorListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, so adding a mapped view needs both a new map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ProfessorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
