/*
 * Abstract binding for the exam-taking screen. It keeps the previous and next buttons, the
 * question list and the header text views that a concrete subclass extracts, and it leaves
 * setActivity for that subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.MyExamDoingActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ExamDoingBinding extends ViewDataBinding {
    public MyExamDoingActivity activity;
    @NonNull
    public final TextView answeredText;
    @NonNull
    public final QMUIRoundButton nextButton;
    @NonNull
    public final QMUIRoundButton prevButton;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final RecyclerView questionRecycler;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView totalText;

    /**
     * Several parameters land in fields with other names. questionList goes to questionRecycler,
     * progressText to typeText, answerCountText to answeredText, totalCountText to totalText and
     * titleText to questionText. Keep this mapping in mind when tracing a field back to its view.
     */
    public ExamDoingBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton prevButton, QMUIRoundButton nextButton, RecyclerView questionList, View layoutHeader, TextView timerText, TextView progressText, TextView answerCountText, TextView totalCountText, TextView titleText, View layoutFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.questionRecycler = questionList;
        this.timerText = timerText;
        this.typeText = progressText;
        this.answeredText = answerCountText;
        this.totalText = totalCountText;
        this.questionText = titleText;
    }

    /**
     * Implemented by the subclass. The annotation allows null.
     */
    public abstract void setActivity(@Nullable MyExamDoingActivity activity);

}
