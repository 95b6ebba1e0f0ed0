/*
 * Holds typed references to an exercise explanation screen: name, type, total score, count, time
 * and effectiveness texts, a score card with its list, two info containers and an action button,
 * plus the activity that handles clicks. Storing the activity and any binding logic are left to a
 * subclass. The constructor takes thirteen views and keeps eleven; the title bar and status bar
 * get no field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.MyExerciseExplainActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import www.linwg.org.lib.LCardView;

public abstract class ExerciseExplainBinding extends ViewDataBinding {

    /**
     * This field is public and assignable so that the subclass's setActivity can store the
     * activity, which is read again on each click.
     */
    public MyExerciseExplainActivity mActivity;
    public final QMUIRoundButton actionButton;
    public final LCardView scoreCard;
    public final LinearLayout exerciseInfo;
    public final LinearLayout noExerciseInfo;
    public final RecyclerView scoreList;
    public final TextView exerciseCount;
    public final TextView exerciseEffective;
    public final TextView exerciseName;
    public final TextView exerciseTime;
    public final TextView exerciseTotalScore;
    public final TextView exerciseType;


    public abstract void setActivity(MyExerciseExplainActivity activity);


    /**
     * Six of the parameters are TextView, so argument order alone ties each slot to the right
     * field. A caller that swaps two of them still compiles.
     */
    public ExerciseExplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton actionButton
        , LCardView scoreCard
        , LinearLayout exerciseInfo
        , LinearLayout noExerciseInfo
        , RecyclerView scoreList
        , View titleBar
        , TextView exerciseCount
        , TextView exerciseEffective
        , TextView exerciseName
        , TextView exerciseTime
        , TextView exerciseTotalScore
        , TextView exerciseType
        , View statusBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.scoreCard = scoreCard;
        this.exerciseInfo = exerciseInfo;
        this.noExerciseInfo = noExerciseInfo;
        this.scoreList = scoreList;
        this.exerciseCount = exerciseCount;
        this.exerciseEffective = exerciseEffective;
        this.exerciseName = exerciseName;
        this.exerciseTime = exerciseTime;
        this.exerciseTotalScore = exerciseTotalScore;
        this.exerciseType = exerciseType;
    }

}
