/*
 * Binds a layout's views by id and keeps a single dirty flag for the data binding runtime. The
 * view-only constructor builds a six-slot array with mapBindings. The array constructor passes
 * slots 5, 4, 3, 1 and 2 to the base, keeps slot 0 as a LinearLayout root and calls requestUpdate.
 * requestUpdate sets the flag and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it, each under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the study screen's five views by id into slots 1 to 5. There are no expressions, so a pass
 * only clears the dirty flag.
 */
public class ActivityMyNotesBindingImpl extends ActivityMyNotesBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slots; the casts in the array constructor depend on these
     * numbers.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's requestUpdate lowers it to 1, and the first
     * pass clears it.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.rv_study, 4);
        sViewsWithIds.put(R.id.ll_no_course, 5);
    }

    public ActivityMyNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    public ActivityMyNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (View) bindings[1], (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        requestUpdate();
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read shares the lock with the writes in requestUpdate and executeBindings, so
            // the 64-bit value is never read half-written.
            return dirtyFlags != 0;
        }
    }

    public void requestUpdate() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock; it schedules the pass rather than calling executeBindings
        // directly.
        requestRebind();
    }
}
