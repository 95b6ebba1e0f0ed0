/*
 * Declares the exam-explanation binding base. It passes the first three constructor arguments to
 * ViewDataBinding and keeps the start button and seven text views in public final fields. The
 * activity reference is filled only by a subclass's setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.my.MyExamExplainActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds the exam explanation views and the start button. The title bar and status bar are passed
 * in but not kept.
 */
public abstract class ExamExplainBinding extends ViewDataBinding {
    public final QMUIRoundButton startExamButton;
    public final TextView noteText;
    public final TextView countText;
    public final TextView deadlineText;
    public final TextView titleText;
    public final TextView timeLimitText;
    public final TextView scoreText;
    public final TextView typeText;

    /**
     * Written by setActivity in a subclass; null until then.
     */
    public MyExamExplainActivity mActivity;

    /**
     * The seven TextView parameters share one type, so the compiler cannot catch two of them
     * passed in swapped order. Each one lands in the field with the same name.
     */
    public ExamExplainBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRoundButton startExamButton
        , View titleBar
        , TextView noteText
        , TextView countText
        , TextView deadlineText
        , TextView titleText
        , TextView timeLimitText
        , TextView scoreText
        , TextView typeText
        , View statusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startExamButton = startExamButton;
        this.noteText = noteText;
        this.countText = countText;
        this.deadlineText = deadlineText;
        this.titleText = titleText;
        this.timeLimitText = timeLimitText;
        this.scoreText = scoreText;
        this.typeText = typeText;
    }

    public abstract void setActivity(MyExamExplainActivity activity);
}
