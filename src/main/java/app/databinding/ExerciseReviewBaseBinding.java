package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.MyExerciseReviewActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import www.linwg.org.lib.LCardView;

/**
 * Holds the exercise review views. vStatusBar and dividerBar are passed in but not kept.
 */
public abstract class ExerciseReviewBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton btFirst;


    public final QMUIRoundButton btSecond;


    public final LCardView cv;


    public final RecyclerView rvExercise;


    public final TextView tvAccuracy;


    public final TextView tvAllScore;


    public final TextView tvTime;


    public final TextView tvWrongNumber;


    public final TextView tvRightNumber;


    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    public MyExerciseReviewActivity activity;



    /**
     * Parameters are positional, so subclasses must pass views in exactly this order. vStatusBar
     * and dividerBar are ignored.
     */
    public ExerciseReviewBaseBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btFirst, QMUIRoundButton
            btSecond, LCardView
            cv, RecyclerView rvExercise, View vStatusBar, TextView tvAccuracy, TextView tvAllScore, TextView tvTime, TextView tvWrongNumber, TextView
                                            tvRightNumber, View dividerBar) {
        super(bindingComponent, root, localFieldCount);
        this.btFirst = btFirst;
        this.btSecond = btSecond;
        this.cv = cv;
        this.rvExercise = rvExercise;
        this.tvAccuracy = tvAccuracy;
        this.tvAllScore = tvAllScore;
        this.tvTime = tvTime;
        this.tvWrongNumber = tvWrongNumber;
        this.tvRightNumber = tvRightNumber;
    }

    public abstract void setActivity(MyExerciseReviewActivity activity);
}
