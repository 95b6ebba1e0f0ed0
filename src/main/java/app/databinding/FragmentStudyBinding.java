/*
 * Maps the study tab layout onto RefreshPageBinding. mapBindings gathers seven views; six go to
 * the superclass in slot order, and the root LinearLayout is kept here. The binding carries no
 * variables or listeners, so its dirty flag only tracks whether the single scheduled pass has run.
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
 * Binds the study tab layout. It has no variables or listeners, so mDirtyFlags only ever holds
 * 0x1.
 */
public class FragmentStudyBinding extends RefreshPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bt_choose_course, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.ll_no_course, 3);
        sViewsWithIds.put(R.id.rv_study, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.v_bottom, 6);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentStudyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 6 are passed in the same order as the id table. Adding an id therefore means
     * updating both the table and the cast list at the matching position.
     */
    public FragmentStudyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        // There is no view work, so a pass only clears the flag. hasPendingBindings then stays
        // false until markAllDirty runs again.
        synchronized(this) {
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
