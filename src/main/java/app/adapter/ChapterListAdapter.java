/*
 * Binds chapter rows with a cover image, name, play count, comment count, formatted duration and
 * creation date, and hides the start overlay on every row. The three numeric fields are shown with
 * two leading spaces.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;

import app.util.InputUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Chapter rows. No Context is stored; Glide is given getContext().
 */
public class ChapterListAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> implements LoadMoreModule {

    public ChapterListAdapter(int layoutResId, List<Chapter> data, Context mCtx) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Chapter item) {
        // The placeholder shows while the image loads. A failed load shows the launcher icon taken
        // from the takephoto library's resources.
        Glide.with(getContext()).load(item.getChapterImg())
                .error(com.jph.takephoto.R.mipmap.ic_launcher)
                .placeholder(R.drawable.default_img)
                .into((ImageView) baseViewHolder.getView(R.id.iv_icon));
        baseViewHolder.setText(R.id.tv_title, item.getChapterName());
        baseViewHolder.setText(R.id.tv_play_number, "  " + item.getVideoPlayNumber());
        baseViewHolder.setText(R.id.tv_comment_numbar, "  " + item.getCommentNumber());
        // InputUtils.formatDuration turns the raw duration into the displayed text.
        baseViewHolder.setText(R.id.tv_duration, "  " + InputUtils.formatDuration(item.getVideoDuration()));
        baseViewHolder.setText(R.id.tv_chapter_date, item.getCreateTime());
        // Hidden on every bind, so no row in this list shows the start overlay.
        baseViewHolder.getView(R.id.fl_start).setVisibility(View.GONE);
    }
}
