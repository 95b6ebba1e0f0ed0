/*
 * Binds an exam explanation layout: the constructor collects the views found by mapBindings,
 * passes them to ExamExplainBinding, creates one click listener and marks the binding dirty. The
 * first executeBindings pass sees the 0x2 flag and attaches that listener to the start-exam
 * button. A click then reaches onItemClick, which forwards the clicked view to the activity set
 * through setActivity, if one is set. Dirty flags are read and cleared under the binding's lock,
 * so a flag raised while a pass runs is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExamExplainActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class ExamExplainBindingImpl extends ExamExplainBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 10 come from view ids. Slot 0 (the root) and slot 1 (the start-exam button) are
     * not listed here and are read directly by the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_exercise_name, 4);
        sViewsWithIds.put(R.id.tv_exercise_type, 5);
        sViewsWithIds.put(R.id.tv_exercise_total_score, 6);
        sViewsWithIds.put(R.id.tv_exercise_count, 7);
        sViewsWithIds.put(R.id.tv_exercise_time, 8);
        sViewsWithIds.put(R.id.tv_exercise_effective, 9);
        sViewsWithIds.put(R.id.tv_exam_note, 10);
    }
    // 0x1: activity changed, 0x2: click listener still to be bound
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final View.OnClickListener mCallback3;

    public ExamExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10, covering every index the second constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ExamExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        // Clears the tag the button carried in the inflated layout; the root gets the same
        // treatment below.
        this.startExamButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickDelegate(this, 1);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener flag triggers work. The activity flag (0x1) is cleared without
        // touching any view, because the activity is read at click time instead.
        if ((dirtyFlags & 0x2L) != 0) {

            this.startExamButton.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        MyExamExplainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity was copied into a local once, so a concurrent setActivity cannot change it
        // between this check and the call. callbackId is not checked because only one listener
        // exists, and with no activity set the click is dropped.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.myClick(callbackArg_0);
        }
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
    public void markAllDirty() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is discarded; the listener is attached
            // again on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setActivity(MyExamExplainActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
