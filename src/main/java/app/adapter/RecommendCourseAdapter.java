/*
 * Lists recommended courses with cover, name, lecturer, learner count and an add button. Tapping
 * add posts the course id. CourseAddCallback then sets the course state to 1 and refreshes that
 * row, and state 1 hides the button.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.util.InputUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class RecommendCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    public RecommendCourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
    }

    @Override public void convert(final BaseViewHolder holder, final Course item) {
        Glide.with(getContext()).load(item.getCourseImg())
                .into((QMUIRadiusImageView) holder.getView(R.id.iv_course));
        holder.setText(R.id.tv_course_name, item.getCourseName());
        holder.setText(R.id.tv_course_describe, "主讲人：" + item.getProfessorName());
        holder.setText(R.id.tv_learn_num, InputUtils.formatCount(item.getVisitNumber()) + " 人学习");
        QMUIRoundButton bt = holder.getView(R.id.bt_tianjia);
        // Both branches set visibility because holders are recycled. Without the else branch, a
        // row for a course already added could keep the visible button from its previous item.
        if (item.getCourseState() == 0) {
            bt.setVisibility(View.VISIBLE);
            bt.setText("添加");
            bt.setBackgroundColor(Color.parseColor("#F20837"));
        } else {
            bt.setVisibility(View.GONE);
        }
        holder.getView(R.id.bt_tianjia).setOnClickListener(v -> {
            // The state is checked again at tap time. Two quick taps before the response both
            // pass, because the state changes only in the callback.
            if (item.getCourseState() == 0) {
                // The callback receives the item, not a position. It finds the row index when the
                // response arrives, so the index is current then.
                com.lzy.okgo.OkGo.post("http://api.learning.example/api/study/courses/" + item.getCourseId()).
                        execute(new CourseAddCallback(RecommendCourseAdapter.this, new ObjectTypeToken(RecommendCourseAdapter.this).getType(), item, holder));
            }
        });
    }
}
