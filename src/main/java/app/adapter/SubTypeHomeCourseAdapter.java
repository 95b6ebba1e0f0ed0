/*
 * Binds a HomeChapter.HomeCourse card with the course name, description, formatted visit count
 * plus "人学习", and the vertical cover. The item type differs from Course, so this convert cannot be
 * shared with SubTypeCourseAdapter even though the bindings match.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.HomeChapter;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.util.InputUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Course card for chapter sections. It uses the same bindings as SubTypeCourseAdapter, but over
 * HomeChapter.HomeCourse items.
 */
public class SubTypeHomeCourseAdapter extends BaseQuickAdapter<HomeChapter.HomeCourse, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public SubTypeHomeCourseAdapter(int layoutResId, List<HomeChapter.HomeCourse> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override public void convert(BaseViewHolder holder, HomeChapter.HomeCourse item) {
        // The name and description are shown as they are. Only the visit count goes through
        // InputUtils.formatCount.
        holder.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_describe,item.getCourseDescription())
                .setText(R.id.tv_course_number, InputUtils.formatCount(item.getVisitNumber())+"人学习");
        // A null cover URL loads no image and shows R.mipmap.test, because Glide uses the error
        // image when no fallback is set.
        BaseImageView view = holder.getView(R.id.iv_course);
        // The placeholder shows during loading. The fallback image shows if the vertical cover
        // fails.
        Glide.with(context).load(item.getCourseImgVertical())
                .placeholder(R.drawable.default_img)
                .error(R.mipmap.test)
                .into(view);
    }
}
