/*
 * Binds a layout with a title bar, a status bar, a refresh layout, a list and an empty-state
 * layout, mapping each by id into a six-slot array. The two-argument constructor builds that array
 * with mapBindings. The array constructor casts the slots into the base's fields, keeps slot 0 as
 * the root and calls markDirty, which sets one bit and requests a rebind. executeBindings only
 * zeroes the flags, and hasPendingBindings reads them under the same lock, so the first pass ends
 * the pending state without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the study home layout. It has no variables, so one dirty bit covers the initial bind.
 */
public class ActivityMyExamBindingImpl extends ActivityMyExamBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so ids fill slots 1 to 5 and mapBindings needs 6.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.rv_study, 4);
        sViewsWithIds.put(R.id.ll_no_course, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMyExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMyExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow sViewsWithIds: 5 ll_no_course, 4 rv_study, 3 smartRefreshLayout, 1
        // titleBar, 2 v_status_bar.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (View) bindings[1]
            , (View) bindings[2]
        );
        // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which Java executes before the constructor body
        // even though the field is declared below, so the start value 0x1 is not overwritten.
        markDirty();
    }
    /**
     * Starts as all ones, then markDirty() in the constructor sets 0x1, so the first rebind sees
     * one bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * A non-zero value makes hasPendingBindings() true until executeBindings() runs.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules a pass, and that pass calls executeBindings
        // later.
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
            // Nothing is read from the flags before they are cleared, because no view depends on
            // them.
            mDirtyFlags = 0;
        }
    }
}
