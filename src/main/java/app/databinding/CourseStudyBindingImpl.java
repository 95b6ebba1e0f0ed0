/*
 * Builds the course-study binding from a seven-slot view array and keeps a single dirty bit,
 * because the layout binds no variables. markDirty sets that bit and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseStudyBindingImpl extends CourseStudyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 6, and slot 0 is the root layout. The second constructor passes slots
     * 6, 5, 4, 3, 1, 2 in the base class's parameter order. That is how studyButton comes from the
     * no-data button id and emptyLayout from the no-course id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.rv_study, 4);
        sViewsWithIds.put(R.id.ll_no_course, 5);
        sViewsWithIds.put(R.id.bt_choose_course_nodata, 6);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CourseStudyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root plus the six mapped views. It must grow whenever an id is
        // added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CourseStudyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[6], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (View) bindings[1], (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
