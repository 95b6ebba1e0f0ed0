/*
 * Base class for an exercise result layout that keeps its two buttons, a donut progress view and
 * its time, score and count text views in final fields for callers to fill. Construction passes
 * the binding component, root and local field count to ViewDataBinding, then copies the matching
 * arguments one to one. mActivity is the only mutable state: ActivityMyExerciseDoneBindingImpl
 * stores it in setActivity and reads it when a button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.obvario.xiangzhi.activity.my.MyExerciseDoneActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds the exercise result views. The title bar, status bar and highest-score views are passed
 * in but not kept.
 */
public abstract class ActivityMyExerciseDoneBinding extends ViewDataBinding {
    public final QMUIRoundButton firstButton;
    public final QMUIRoundButton secondButton;
    public final DonutProgress progressBar;
    public final TextView correctNumText;
    public final TextView correctPercentText;
    public final TextView scoreText;
    public final TextView hoursText;
    public final TextView hoursSeparator;
    public final TextView minutesText;
    public final TextView minutesSeparator;
    public final TextView secondsText;
    public final TextView wrongNumText;

    /**
     * Written by setActivity in a subclass; null until then.
     */
    public MyExerciseDoneActivity mActivity;

    /**
     * Arguments are positional and most share the TextView type, so a caller that swaps two of
     * them still compiles but puts the wrong view in a field.
     */
    public ActivityMyExerciseDoneBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRoundButton firstButton
        , QMUIRoundButton secondButton
        , DonutProgress progressBar
        , View titleBar
        , TextView correctNumText
        , TextView correctPercentText
        , TextView scoreText
        , TextView hoursText
        , TextView hoursSeparator
        , TextView highestText
        , TextView minutesText
        , TextView minutesSeparator
        , TextView secondsText
        , TextView wrongNumText
        , View statusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.correctNumText = correctNumText;
        this.correctPercentText = correctPercentText;
        this.scoreText = scoreText;
        this.hoursText = hoursText;
        this.hoursSeparator = hoursSeparator;
        this.minutesText = minutesText;
        this.minutesSeparator = minutesSeparator;
        this.secondsText = secondsText;
        this.wrongNumText = wrongNumText;
    }

    public abstract void setActivity(@Nullable MyExerciseDoneActivity activity);
}
