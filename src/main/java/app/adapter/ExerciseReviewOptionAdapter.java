/*
 * Shows the options of an exercise under review. A flag fixed at construction decides whether the
 * filled icon marks the correct answer or the user's own choice.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExerciseReviewDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ExerciseReviewOptionAdapter extends BaseQuickAdapter<ExerciseReviewDetail.ExerciseReviewOption, BaseViewHolder> implements LoadMoreModule {

    public final boolean reviewMode;

    public ExerciseReviewOptionAdapter(int layoutResId, List<ExerciseReviewDetail.ExerciseReviewOption> data, Context context, boolean isReview) {
        super(layoutResId, data);
        this.reviewMode = isReview;
    }

    @Override
    public void convert(BaseViewHolder holder, ExerciseReviewDetail.ExerciseReviewOption item) {
        holder.setText(R.id.tv_question_content, item.getOptionCode() + ". " + item.getOptionContent());
        // checked is true when the option should look empty. In review mode the filled icon marks
        // the correct answer; otherwise it marks the selected option. For example, a correct
        // option the user did not pick shows filled only in review mode.
        boolean checked = reviewMode ? !item.isCorrectAnswer() : !item.isSelected();
        holder.setImageResource(R.id.iv_question_checked, checked ? R.mipmap.icon_exercise_item_unselect : R.mipmap.icon_exercise_item_selected);
    }
}
