/*
 * Binds course rows with name, description, vertical cover image and chapter total, shown as "共N讲"
 * (N lectures in all). Every row also shows one caption string given at construction.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CourseNotesAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    public final Context context;
    /**
     * The same text appears on every row. It is fixed for the adapter's lifetime, so new text
     * needs a new adapter.
     */
    public final String notes;

    public CourseNotesAdapter(int layoutResId, List<Course> data, Context mCtx, String msg) {
        super(layoutResId, data);
        context = mCtx;
        notes = msg;
    }

    @Override
    public void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_describe, item.getCourseDescription())
                .setText(R.id.tv_show_notes, notes)
                .setText(R.id.tv_chapter_number, "共" + item.getTotalChapterNumber() + "讲");
        BaseImageView imageView = helper.getView(R.id.iv_course);
        // Loads the vertical cover image, showing default_img while loading and the test mipmap if
        // the load fails.
        Glide.with(context).load(item.getCourseImgVertical())
                .error(R.mipmap.test)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }
}
