/*
 * Abstract data-binding base for an exercise review screen. It holds two round buttons, a card
 * view, the exercise RecyclerView and five text views, and carries a public
 * MyExerciseReviewActivity reference that concrete subclasses must accept through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.MyExerciseReviewActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import www.linwg.org.lib.LCardView;

public abstract class ExerciseReviewBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton firstButton;


    public final QMUIRoundButton secondButton;


    public final LCardView cardView;


    public final RecyclerView exerciseList;


    public final TextView answeredText;


    public final TextView analysisText;


    public final TextView questionText;


    public final TextView typeText;


    public final TextView totalText;


    /**
     * This is the only mutable field; the views above are final and set once in the constructor.
     */
    public MyExerciseReviewActivity activity;



    /**
     * After ViewDataBinding is initialised, the nine stored views are taken from their matching
     * parameters. btFirst and btSecond become firstButton and secondButton, cv becomes cardView
     * and rvExercise becomes exerciseList.
     */
    public ExerciseReviewBaseBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btFirst, QMUIRoundButton
            btSecond, LCardView
            cv, RecyclerView rvExercise, View vStatusBar, TextView answeredText, TextView analysisText, TextView questionText, TextView typeText, TextView
                                            totalText, View dividerBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = btFirst;
        this.secondButton = btSecond;
        this.cardView = cv;
        this.exerciseList = rvExercise;
        this.answeredText = answeredText;
        this.analysisText = analysisText;
        this.questionText = questionText;
        this.typeText = typeText;
        this.totalText = totalText;
    }

    /**
     * Each concrete binding decides how the activity reference is stored and whether a rebind
     * follows.
     */
    public abstract void setActivity(MyExerciseReviewActivity activity);
}
