/*
 * Binds each saved course to a row with its name, description, learner count and cover image. Taps
 * on the row's cancel control go to whatever item-child click listener the host registered, so the
 * host decides what a cancel does.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CollectCourse;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.util.InputUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Saved-course rows with a cancel button. A cancel tap goes to getOnItemChildClickListener()'s callback with the position at
 * tap time.
 */
public class CollectCourseAdapter extends BaseQuickAdapter<CollectCourse, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public CollectCourseAdapter(int layoutResId, List<CollectCourse> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override public void convert(final BaseViewHolder holder, final CollectCourse item) {
        holder.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_course_describe,item.getCourseDesc())
                .setText(R.id.tv_course_number, InputUtils.formatCount(item.getVisitNumber())+"人学习");

        // The position is read from the holder at tap time, not captured at bind time, so a row
        // that has moved since binding still reports its current index. Nothing is sent when no
        // listener is registered.
        holder.getView(R.id.fl_cancel_collect).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, holder.getAdapterPosition());
            }
        });

        BaseImageView view = holder.getView(R.id.iv_course);
        Glide.with(context).load(item.courseImg)
                .error(R.mipmap.test)
                .into(view);
    }
}
