/*
 * Maps seven slots of a layout, six by view id and the root at slot 0, into the fields of
 * ActivityMyNotesCourseBinding. The view-only constructor calls mapBindings. The array constructor
 * casts and forwards the slots, keeps the root, stores this binding on it with setRootTag and
 * calls init. mDirtyFlags holds one bit: init sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, all under the lock on this.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.R;

/**
 * Study screen binding that only maps views; executeBindings evaluates nothing.
 */
public class ActivityMyNotesCourseBindingImpl extends ActivityMyNotesCourseBinding {

    /**
     * No included layouts, so mapBindings needs only the id table below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar and v_status_bar take slots 1 and 2 and reach the base as plain View, so any
        // view type fits there.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.rv_study, 4);
        sViewsWithIds.put(R.id.ll_no_course, 5);
        sViewsWithIds.put(R.id.bt_choose_course_nodata, 6);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityMyNotesCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMyNotesCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, bt_choose_course_nodata, becomes button; slots 1 and 2 go last as titleBar and
        // vStatusBar.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets one pending bit; the first executeBindings clears it.
        init();
    }
    @Override
    public void executeBindings() {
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
            // The library skips a pass when this returns false, so once executeBindings has run,
            // later passes do nothing until init is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Public, so a caller can force another pass, though that pass still changes no view.
     */
    public void init() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released and only schedules the pass.
        requestRebind();
    }

}
