/*
 * Lists the answer options of an exam question, each with its text and an icon chosen by the
 * option's selected flag; this adapter only reads that flag and never changes it.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExamPaperQuestion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ExamQuestionOptionAdapter extends BaseQuickAdapter<ExamPaperQuestion.ExamQuestionOptions, BaseViewHolder> implements LoadMoreModule {

    public ExamQuestionOptionAdapter(int layoutResId, List<ExamPaperQuestion.ExamQuestionOptions> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ExamPaperQuestion.ExamQuestionOptions item) {
        holder.setText(R.id.tv_question_content, item.getOptionContent());
        holder.setImageResource(R.id.iv_question_checked, item.isSelected() ? R.mipmap.icon_exercise_item_selected : R.mipmap.icon_exercise_item_unselect);
    }
}
