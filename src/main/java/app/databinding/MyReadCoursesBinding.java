/*
 * Maps the read-courses layout into seven slots: slot 0 is the root LinearLayout, and slots 1 to 6
 * are the ids in sViewsWithIds, passed in order to the base class. There is nothing to bind, so
 * markAllDirty only schedules one pass. That pass's executeBindings clears the flag, after which
 * hasPendingBindings is false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the read-courses list layout. It has no variables or listeners, so mDirtyFlags only ever
 * holds 0x1.
 */
public class MyReadCoursesBinding extends ActivityMyReadCoursesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bt_choose_course_nodata, 1);
        sViewsWithIds.put(R.id.ll_no_course, 2);
        sViewsWithIds.put(R.id.rv_study, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.v_status_bar, 6);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public MyReadCoursesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven is the root plus the six mapped ids, and the casts in the next constructor must
        // follow these slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyReadCoursesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to root after the root's tag is cleared.
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; no view is written.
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
        // The rebind runs later, so hasPendingBindings stays true until that pass clears the flag.
        requestRebind();
    }
}
