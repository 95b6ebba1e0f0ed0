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

import d.b.a.d.a.a_2;
import d.b.a.d.a.f.d_2;

import java.util.List;

/**
 * Recommended course list. Courses in state 0 get an add button that sends the add request
 * straight from the row.
 */
public class RecommendCourseAdapter extends a_2<Course, BaseViewHolder> implements d_2 {
    public RecommendCourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
    }

    @Override public void l(final BaseViewHolder holder, final Course item) {
        Glide.with(s()).load(item.getCourseImg())
                .into((QMUIRadiusImageView) holder.getView(R.id.iv_course));
        holder.setText(R.id.tv_course_name, item.getCourseName());
        holder.setText(R.id.tv_course_describe, "主讲人：" + item.getLecturer());
        holder.setText(R.id.tv_learn_num, InputUtils.formatCount(item.getVisitNumber()) + " 人学习");
        QMUIRoundButton bt = (QMUIRoundButton) holder.getView(R.id.bt_tianjia);
        // Both branches set visibility, so a row recycled from an added course does not keep a
        // hidden button, and the reverse.
        if (item.getCourseState() == 0) {
            bt.setVisibility(View.VISIBLE);
            bt.setText("添加");
            bt.setBackgroundColor(Color.parseColor("#F20837"));
        } else {
            bt.setVisibility(View.GONE);
        }
        holder.getView(R.id.bt_tianjia).setOnClickListener(v -> {
            // The state is checked again at tap time. Once CourseAddCallback sets it to 1, further
            // taps send nothing.
            if (item.getCourseState() == 0) {
                d.g.a.a_2.o("http://api.learning.example/api/study/courses/" + item.getCourseId()).
                        d(new CourseAddCallback(RecommendCourseAdapter.this, new ObjectTypeToken(RecommendCourseAdapter.this).e(), item, holder));
            }
        });
    }
}
