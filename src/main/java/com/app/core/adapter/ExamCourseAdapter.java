/*
 * Binds each exam course to a list row: name, professor, cover image and one status label whose
 * text and background follow the score and the exam state. The host fragment owns and reloads the
 * list. The label rules match ExamFragment's click check, so change both together.
 */
package com.app.core.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * The exam rows of the user's courses: the score, "参加考试" or "考试已结束".
 */
public class ExamCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only for the Glide request, so it must stay valid as long as the rows are shown.
     */
    public final Context context;

    public ExamCourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_describe, item.getProfessorName());
        // Exam rows reuse a course row layout, and the chapter count view is hidden in every row
        // here.
        helper.setVisible(R.id.tv_chapter_number, false);

        // A non-null total score takes precedence over exam state, so a scored course always shows
        // its score with the active background.
        String checkNotes = "";
        if (item.getTotalScore() != null) {
            helper.setBackgroundResource(R.id.tv_show_notes, R.drawable.bg_home_sub_type_course_to_study);
            checkNotes = "得分：" + item.getTotalScore();
        } else {
            // Only examState 1 offers the exam; every other value shows the ended text with the
            // disabled background.
            if (item.getExamState() == 1) {
                helper.setBackgroundResource(R.id.tv_show_notes, R.drawable.bg_home_sub_type_course_to_study);
                checkNotes = "参加考试";
            } else {
                helper.setBackgroundResource(R.id.tv_show_notes, R.drawable.bg_home_sub_type_course_to_study_disabled);
                checkNotes = "考试已结束";
            }
        }
        // One assignment after the branches, so every path sets the label text exactly once.
        helper.setText(R.id.tv_show_notes, checkNotes);
        // getView is generic, so this id must name a BaseImageView in the item layout or the cast
        // fails.
        BaseImageView view = helper.getView(R.id.iv_course);
        // Glide shows the error drawable for a null URL too, because no fallback is set here.
        Glide.with(context).load(item.getCourseImgVertical())
                .error(R.mipmap.test).placeholder(R.drawable.default_img).into(view);
    }
}
