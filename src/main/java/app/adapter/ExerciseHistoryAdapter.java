/*
 * Lists past exercise submissions, each showing its submit time and total score.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.GetMyExerciseOut;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ExerciseHistoryAdapter extends BaseQuickAdapter<GetMyExerciseOut.ExerciseHistory, BaseViewHolder> implements LoadMoreModule {

    public ExerciseHistoryAdapter(int layoutResId, List<GetMyExerciseOut.ExerciseHistory> data, Context mCtx) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetMyExerciseOut.ExerciseHistory item) {
        helper.setText(R.id.tv_history_exercise_time, item.getSubmitTime());
        // Concatenating with "" always produces a String, so the text overload of setText is used,
        // not the one that takes a string resource id.
        helper.setText(R.id.tv_history_exercise_score, item.getTotalScore() + "");
    }
}
