/*
 * Maps the study helper layout into three slots: the root, the header and the list, passing the
 * last two to the base class in slot order. With no variables, its one binding pass only clears
 * mDirtyFlags. hasPendingBindings turns false after the pass scheduled by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;

/**
 * Binds the study helper list layout. It has no variables or listeners, so mDirtyFlags only ever
 * holds 0x1.
 */
public class StudyHelperBinding extends ActivityStudyHelperBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.rv_studyHelper, 2);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public StudyHelperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three is the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public StudyHelperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the pass that clears it.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written here; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
