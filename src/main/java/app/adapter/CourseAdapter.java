/*
 * Binds one course per row: cover image, title, speaker line, end time, and how much the user has
 * watched, shown both as percentage text and as a progress bar.
 */
package app.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.InputUtils;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {

    public CourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Course item) {
        // A failed cover load falls back to the launcher icon from the photo library's resources.
        Glide.with(getContext()).load(item.getCourseImg())
                .error(com.jph.takephoto.R.mipmap.ic_launcher).into((QMUIRadiusImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_title, item.getCourseName());
        holder.setText(R.id.tv_speaker, "主讲人：" + item.getProfessorName());
        // The stored progress is scaled by 100 before formatting, so 0.375 is passed to
        // formatPercent as 37.5 and followed by a percent sign.
        holder.setText(R.id.tv_progress, "已观看" + InputUtils.formatPercent(item.getProgress() * 100.0F) + "%");
        holder.setText(R.id.tv_time, item.getEndTime());
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // The bar takes an int, so the cast truncates: 0.375 becomes 37, not 38.
        progressBar.setProgress((int) (item.getProgress() * 100.0F));
    }
}
