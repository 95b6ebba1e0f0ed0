/*
 * Maps the study records layout into ten slots: slot 0 is the root, and slots 1 to 9 follow
 * sViewsWithIds, cast and passed to the base class in that order. The binding holds no variables,
 * so a binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.obvario.xiangzhi.R;

/**
 * Binds the study records layout. It has no variables or listeners, so mDirtyFlags only ever holds
 * 0x1.
 */
public class StudyRecordsBinding extends StudyRecordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the bindings indices in the constructor below; for example,
        // dp_exercise is slot 6, cast to DonutProgress and stored as exerciseProgress.
        sViewsWithIds.put(R.id.line_chart, 1);
        sViewsWithIds.put(R.id.tv_today_duration, 2);
        sViewsWithIds.put(R.id.tv_total_hours, 3);
        sViewsWithIds.put(R.id.tv_total_course_count, 4);
        sViewsWithIds.put(R.id.tv_continue_days, 5);
        sViewsWithIds.put(R.id.dp_exercise, 6);
        sViewsWithIds.put(R.id.tv_complete_exercise_count, 7);
        sViewsWithIds.put(R.id.dp_correct_percent, 8);
        sViewsWithIds.put(R.id.tv_correct_percent, 9);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public StudyRecordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten is the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public StudyRecordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LineChart) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (DonutProgress) bindings[6]
            , (TextView) bindings[7]
            , (DonutProgress) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to the root after the root's tag is cleared.
        setRootTag(root);
        // Replaces the -1 start value with 0x1, so exactly one pass is scheduled.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the scheduled pass clears the flag.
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
