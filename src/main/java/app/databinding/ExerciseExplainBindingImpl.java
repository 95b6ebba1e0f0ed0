/*
 * Binds the exercise explanation layout. The constructor maps fourteen slots, keeps the views,
 * creates one click delegate and marks the binding dirty, and executeBindings then attaches that
 * delegate to the action button. A click reaches onItemClick, which calls myClick on the activity
 * stored by setActivity, if there is one. The display views are only stored; nothing in this class
 * writes their text or visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExerciseExplainActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import www.linwg.org.lib.LCardView;

import app.ui.callback.ViewClickDelegate;

public class ExerciseExplainBindingImpl extends ExerciseExplainBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps twelve ids to slots 2 through 13. Slot 0 is the root and slot 1 the action button, both
     * found by binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.ll_exercise_info, 4);
        sViewsWithIds.put(R.id.tv_exercise_name, 5);
        sViewsWithIds.put(R.id.tv_exercise_type, 6);
        sViewsWithIds.put(R.id.tv_exercise_total_score, 7);
        sViewsWithIds.put(R.id.tv_exercise_count, 8);
        sViewsWithIds.put(R.id.tv_exercise_time, 9);
        sViewsWithIds.put(R.id.tv_exercise_effective, 10);
        sViewsWithIds.put(R.id.lcv_score_history, 11);
        sViewsWithIds.put(R.id.rv_scores, 12);
        sViewsWithIds.put(R.id.ll_no_exercise_info, 13);
    }

    /**
     * -1 keeps hasPendingBindings() true until markDirty stores 0x2.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    public ExerciseExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, covering indices 0 to 13, which matches the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    public ExerciseExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // exerciseCount is slot 8 while exerciseName is slot 5, and the status bar at slot 3 is
        // passed last.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (LCardView) bindings[11]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[12]
            , (View) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        // Clears the binding tag on the action button, the one view here that was found by tag
        // rather than by id.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ViewClickDelegate(this, 1);
        // This runs after the delegate exists, because the 0x2 bit it sets makes executeBindings
        // attach the delegate.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a bit set during the pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the markDirty bit attaches the listener. setActivity's 0x1 bit needs no rebinding
        // work, because the activity is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        MyExerciseExplainActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // There is no switch on sourceId: any click goes to myClick when an activity is set, and
        // is dropped otherwise.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.myClick(view);
        }
    }

    @Override
    public void setActivity(MyExerciseExplainActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Raises a change for property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            // Assigning 2 replaces the initial -1 and any pending 0x1 bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
