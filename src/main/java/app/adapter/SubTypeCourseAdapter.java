/*
 * Binds a course card: the name, the description, the visit count formatted by
 * InputUtils.formatCount with "人学习" appended, and the vertical cover loaded by Glide.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.util.InputUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Vertical course card used inside each home course section. Its clicks are set by
 * HomeCourseSectionAdapter.
 */
public class SubTypeCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public SubTypeCourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override public void convert(BaseViewHolder holder, Course item) {
        holder.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_describe,item.getCourseDescription())
                .setText(R.id.tv_course_number, InputUtils.formatCount(item.getVisitNumber())+"人学习");
        // No fallback is set, so a null cover URL also ends on the error image R.mipmap.test
        // rather than on the placeholder.
        BaseImageView view = holder.getView(R.id.iv_course);
        // The placeholder shows while the vertical cover loads. A separate fallback image replaces
        // it if loading fails.
        Glide.with(context).load(item.getCourseImgVertical())
                .placeholder(R.drawable.default_img)
                .error(R.mipmap.test)
                .into(view);
    }
}
