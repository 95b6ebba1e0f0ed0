/*
 * Binds search results to rows with the course title, description, visit count and cover image.
 * When the cover fails to load, the test image is shown instead.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public SearchCourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override public void convert(BaseViewHolder holder, Course item) {
        holder.setText(R.id.tv_title, item.getCourseName());
        holder.setText(R.id.tv_content, item.getCourseDescription());
        // Appending "" passes the visit count as plain text. Unlike the other course lists, it
        // does not go through InputUtils.formatCount.
        holder.setText(R.id.tv_browse, item.getVisitNumber() + "");
        BaseImageView view = holder.getView(R.id.iv_icon);
        Glide.with(context).load(item.getCourseImg())
                .error(R.mipmap.test)
                .into(view);
    }
}
