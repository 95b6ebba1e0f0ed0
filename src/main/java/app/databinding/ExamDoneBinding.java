/*
 * Declares the exam-result binding base. The constructor hands the component, root and local field
 * count to ViewDataBinding, then stores each result view in a public final field in the same order
 * as its parameters. A concrete subclass supplies setActivity, which fills mActivity. Callers read
 * the views straight from the fields to show the score, the elapsed time split into hours, minutes
 * and seconds, the correct and wrong counts, and the percentage on the donut progress view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.obvario.xiangzhi.activity.my.MyExamDoneActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds the exam result views: score, time taken, right and wrong counts and the percentage.
 */
public abstract class ExamDoneBinding extends ViewDataBinding {
    public final QMUIRoundButton showExamsButton;
    public final DonutProgress progressBar;
    public final TextView scoreText;
    public final TextView hoursText;
    public final TextView hoursLabel;
    public final TextView minutesText;
    public final TextView minutesLabel;
    public final TextView secondsText;
    public final TextView correctNumText;
    public final TextView wrongNumText;
    public final TextView percentText;

    /**
     * Written by setActivity in a subclass; null until then.
     */
    public MyExamDoneActivity mActivity;

    /**
     * Every view argument is kept, so the eleven fields map one-to-one onto the eleven view
     * parameters. Neighbouring TextView parameters share a type, so a caller that swaps two of
     * them still compiles but fills the wrong field.
     */
    public ExamDoneBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRoundButton showExamsButton
        , DonutProgress progressBar
        , TextView scoreText
        , TextView hoursText
        , TextView hoursLabel
        , TextView minutesText
        , TextView minutesLabel
        , TextView secondsText
        , TextView correctNumText
        , TextView wrongNumText
        , TextView percentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.showExamsButton = showExamsButton;
        this.progressBar = progressBar;
        this.scoreText = scoreText;
        this.hoursText = hoursText;
        this.hoursLabel = hoursLabel;
        this.minutesText = minutesText;
        this.minutesLabel = minutesLabel;
        this.secondsText = secondsText;
        this.correctNumText = correctNumText;
        this.wrongNumText = wrongNumText;
        this.percentText = percentText;
    }

    public abstract void setActivity(@Nullable MyExamDoneActivity activity);
}
