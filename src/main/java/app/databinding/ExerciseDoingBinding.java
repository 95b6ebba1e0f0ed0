/*
 * Abstract binding that exposes the views of an exercise screen as final fields: two round
 * buttons, a card, a timer row with its text, a question list and several text views. It also
 * holds the activity that subclasses store through setActivity. The constructor takes every view
 * as a positional argument and assigns the fields from them. Many parameters share the TextView
 * type, so a call with two of them swapped still compiles but binds the wrong field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.MyExerciseDoingActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import www.linwg.org.lib.LCardView;

public abstract class ExerciseDoingBinding extends ViewDataBinding {
    public final QMUIRoundButton firstButton;
    public final QMUIRoundButton secondButton;
    public final LCardView cardView;
    public final LinearLayout timerLayout;
    public final RecyclerView recyclerView;
    public final TextView answeredText;
    public final TextView timerText;
    public final TextView questionText;
    public final TextView typeText;
    public final TextView totalText;

    /**
     * Null until a subclass's setActivity assigns it.
     */
    public MyExerciseDoingActivity mActivity;
    public ExerciseDoingBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRoundButton firstButton
        , QMUIRoundButton secondButton
        , LCardView cardView
        , LinearLayout timerLayout
        , RecyclerView recyclerView
        , View titleBar
        , TextView answeredText
        , TextView timerText
        , TextView analysisText
        , TextView questionText
        , TextView typeText
        , TextView totalText
        , View statusBar
    ) {
        // Binding component, root and local field count go to ViewDataBinding before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cardView = cardView;
        this.timerLayout = timerLayout;
        this.recyclerView = recyclerView;
        this.answeredText = answeredText;
        this.timerText = timerText;
        this.questionText = questionText;
        this.typeText = typeText;
        this.totalText = totalText;
    }
    public abstract void setActivity(MyExerciseDoingActivity activity);
}
