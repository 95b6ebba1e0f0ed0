/*
 * Lists exercise options as a code-and-content label with an icon that reflects each option's
 * selected flag.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExerciseDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ExerciseOptionAdapter extends BaseQuickAdapter<ExerciseDetail.ExerciseOption, BaseViewHolder> implements LoadMoreModule {

    public ExerciseOptionAdapter(int layoutResId, List<ExerciseDetail.ExerciseOption> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ExerciseDetail.ExerciseOption item) {
        // The label joins code and content with a dot and a space, e.g. A and "text" give "A.
        // text".
        holder.setText(R.id.tv_question_content, item.getOptionCode() + ". " + item.getOptionContent());
        holder.setImageResource(R.id.iv_question_checked, item.isSelected() ? R.mipmap.icon_exercise_item_selected : R.mipmap.icon_exercise_item_unselect);
    }
}
