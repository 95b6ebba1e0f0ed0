/*
 * Binds home-page course rows with name, description, lecturer line (prefixed "主讲人：", lecturer),
 * two counters and the course image. The counters go through InputUtils.formatCount and each gets
 * one leading space.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.HomeChapter;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.util.InputUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeChapter.HomeCourse, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public HomeCourseAdapter(int layoutResId, List<HomeChapter.HomeCourse> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeChapter.HomeCourse item) {
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_describe, item.getCourseDescription())
                .setText(R.id.tv_professor_name, "主讲人：" + item.getProfessorName())
                .setText(R.id.tv_stuty_count, " " + InputUtils.formatCount(item.getVisitNumber()))
                .setText(R.id.tv_fabulous_count, " " + InputUtils.formatCount(item.getVisitNumber()));
        BaseImageView imageView = helper.getView(R.id.iv_course);
        // The placeholder shows while the image loads; a failed load shows the test mipmap.
        Glide.with(context).load(item.getCourseImg())
                .error(R.mipmap.test)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }
}
