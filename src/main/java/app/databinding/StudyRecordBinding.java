/*
 * Abstract holder for nine study-record views, set once from a subclass's bindings array and never
 * replaced. localFieldCount goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the study record views: the daily duration chart, the totals and the two exercise
 * progress rings.
 */
public abstract class StudyRecordBinding extends ViewDataBinding {
    public final LineChart lineChart;
    /**
     * Four TextView arguments in a row follow the chart, so only their order decides which text
     * view lands in which field.
     */
    public final TextView todayDurationText;
    public final TextView totalHoursText;
    public final TextView totalCourseCountText;
    public final TextView continueDaysText;
    /**
     * Both DonutProgress arguments share a type, so swapping their slots in a subclass still
     * compiles. The parameter order, which matches the field order, must therefore be kept.
     */
    public final DonutProgress exerciseProgress;
    public final TextView completeExerciseCountText;
    public final DonutProgress correctPercentProgress;
    public final TextView correctPercentText;

    public StudyRecordBinding(Object bindingComponent, View root, int localFieldCount
        , LineChart lineChart
        , TextView todayDurationText
        , TextView totalHoursText
        , TextView totalCourseCountText
        , TextView continueDaysText
        , DonutProgress exerciseProgress
        , TextView completeExerciseCountText
        , DonutProgress correctPercentProgress
        , TextView correctPercentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lineChart = lineChart;
        this.todayDurationText = todayDurationText;
        this.totalHoursText = totalHoursText;
        this.totalCourseCountText = totalCourseCountText;
        this.continueDaysText = continueDaysText;
        this.exerciseProgress = exerciseProgress;
        this.completeExerciseCountText = completeExerciseCountText;
        this.correctPercentProgress = correctPercentProgress;
        this.correctPercentText = correctPercentText;
    }
}
