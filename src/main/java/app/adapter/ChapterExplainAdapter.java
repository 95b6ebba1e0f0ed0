package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExerciseExplainActivity;
import com.obvario.xiangzhi.bean.Chapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Lists chapters by name, each with a button. Tapping the button or the row opens the exercise
 * explanation screen, passing the chapter's id under "chapterId". LoadMoreModule lets the host
 * page further chapters into the list.
 */
public class ChapterExplainAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public ChapterExplainAdapter(int layoutResId, List<Chapter> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
    }

    @Override
    public void convert(BaseViewHolder helper, Chapter item) {
        helper.setText(R.id.tv_chapter_name, item.getChapterName());
        QMUIRoundButton button = helper.getView(R.id.to_do);
        // One listener serves both the button and the row container, so both taps act alike. It
        // captures this bind's item, and rebinding a recycled row replaces it with the new item's
        // listener.
        View.OnClickListener onClickListener = v -> {
            Intent intent = new Intent(context, MyExerciseExplainActivity.class);
            intent.putExtra("chapterId", item.getChapterId());
            context.startActivity(intent);
        };
        button.setOnClickListener(onClickListener);
        helper.getView(R.id.ll_question_chapter).setOnClickListener(onClickListener);
    }
}
