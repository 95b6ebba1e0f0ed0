/*
 * Maps a layout into four slots, the title bar, the list and an empty view by id and the root at
 * slot 0, and passes them to ActivityProfessorListBinding in its parameter order. The array
 * constructor keeps slot 0 as a RelativeLayout in rootLayout3, stores this binding on the root and
 * calls markDirty. dirtyFlags is guarded by the lock on this: markDirty sets it to 2 and requests
 * a rebind, hasPendingBindings reports any non-zero value, and executeBindings sets it back to
 * zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.professor.ProfessorListActivity;

/**
 * Binding for a layout with a title bar, a professor list and an empty-list view. It declares no
 * bound variables.
 */
public class ActivityProfessorListBindingImpl extends ActivityProfessorListBinding {

    /**
     * No included layouts, so only the ids in sViewsWithIds and the root's tag are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is the root, so the three ids
     * take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rv_professor_list, 2);
        sViewsWithIds.put(R.id.ll_no_professor, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() runs. The constructor replaces
     * this value through markDirty.
     */
    public long dirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout3;
    // variables

    @Override
    public void setActivity(ProfessorListActivity activity) {
    }

    public ActivityProfessorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots cover indices 0 through 3, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public ActivityProfessorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. A view of another type at
        // a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (View) bindings[1]
            );
        // The base's rootLayout field receives slot 3, ll_no_professor, not the root. The layout's
        // root is kept here as a RelativeLayout instead.
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run by this point, so the value set by markDirty
        // is not overwritten by -1.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read shares the lock with markDirty and executeBindings, so the 64-bit value is
        // never seen half-written.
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
            // No expression depends on the flags, so clearing them is the whole update.
            this.dirtyFlags = 0;
        }
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            // Example: after construction dirtyFlags is 2, so hasPendingBindings returns true; the
            // next pass sets it to 0, and it then returns false.
            dirtyFlags = 2L;
        }
        // Outside the lock; this only schedules a pass, which calls executeBindings later.
        requestRebind();
    }
}
