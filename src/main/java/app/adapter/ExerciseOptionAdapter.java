package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExerciseDetail;

import d.b.a.d.a.a_2;
import d.b.a.d.a.f.d_2;

import java.util.List;

public class ExerciseOptionAdapter extends a_2<ExerciseDetail.ExerciseOption, BaseViewHolder> implements d_2 {

    public ExerciseOptionAdapter(int layoutResId, List<ExerciseDetail.ExerciseOption> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void l(BaseViewHolder holder, ExerciseDetail.ExerciseOption item) {
        // The text is the option code, a dot and a space, then the content. Code B with content x
        // shows "B. x".
        holder.setText(R.id.tv_question_content, item.getOptionCode() + ". " + item.getOptionContent());
        holder.setImageResource(R.id.iv_question_checked, item.isSelected() ? R.mipmap.icon_exercise_item_selected : R.mipmap.icon_exercise_item_unselect);
    }
}
