package com.app.core.adapter;

import android.content.Context;

import com.obvario.xiangzhi.bean.Course;

import app.adapter.CourseAdapter3;

import java.util.List;

/**
 * The exam rows of the user's courses: CourseAdapter3 shows the score, "参加考试" or "考试已结束".
 */
public class ExamCourseAdapter extends CourseAdapter3 {

    public ExamCourseAdapter(int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data, context);
    }
}
