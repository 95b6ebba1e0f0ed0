package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.k.f_2;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.ChooseCourseActivity;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetMyCourseList;

import app.adapter.CourseNotesAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.CourseStudyBinding;

import d.e.c.w.a_2;
import d.g.a.l.d.d_2;
import d.i.a.b.d.d.h_2;

import java.util.ArrayList;
import java.util.List;

//我的 - 我的课程 - [练习课程列表]
public class MyExerciseCourseActivity extends BaseActivity {
    public CourseStudyBinding binding;
    public MyExerciseCourseActivity activity;
    public final List<Course> courses = new ArrayList<>();
    public CourseNotesAdapter courseAdapter;
    /**
     * Page numbers start at 1; each request asks for 10 records.
     */
    public int page = 1;
    /**
     * Set when the user goes to choose courses, so the list reloads on return.
     */
    public boolean needsRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = (CourseStudyBinding) f_2.g(this, R.layout.activity_my_exercises_courses);

        TitleBar toolbar = TitleBar.create(this);
        toolbar.setTitleText("我的习题");
        toolbar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.studyList.setLayoutManager(layoutManager);
        courseAdapter = new CourseNotesAdapter(R.layout.item_recycle_my_notes_course, courses, activity, "开始练习");
        courseAdapter.V((adapter, view, position) -> {
            final Intent intent = new Intent(activity, MyExerciseListActivity.class);
            intent.putExtra("courseId", courses.get(position).getCourseId());
            intent.putExtra("courseName", courses.get(position).getCourseName());
            activity.startActivity(intent);
        });
        binding.studyList.setAdapter(courseAdapter);
        // Both stay hidden until the first response decides which one shows.
        binding.studyList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);

        binding.refreshLayout.Q(new h_2() {
            @Override
            public void a(d.i.a.b.d.a.f_2 refreshLayout) {

                // Loading more moves to the next page, and the results are appended to courses.
                page = page + 1;
                loadCourses();
            }

            @Override
            public void e(d.i.a.b.d.a.f_2 refreshLayout) {
                // A refresh restarts at page 1 and clears the list first, so records are not
                // duplicated.
                page = 1;
                courses.clear();
                courseAdapter.notifyDataSetChanged();
                loadCourses();
            }
        });
        binding.refreshLayout.s();

        binding.studyButton.setOnClickListener(v -> {
            needsRefresh = true;
            startActivity(new Intent(activity, ChooseCourseActivity.class));
        });
    }

    /**
     * 加载课程，分页，每次加载10条
     */
    public final void loadCourses() {
        final d_2 getRequest = d.g.a.a_2.d("https://api.learning.example/api/study/courses");
        getRequest.s("page", page);
        getRequest.s("size", 10);
        getRequest.d(new JsonCallback<GetMyCourseList>(new a_2<GetMyCourseList>() {
        }.e()) {
            @Override
            public void handleSuccess(final String msg, final d.g.a.k.d_2<GetMyCourseList> response) {
                final GetMyCourseList courseData = response.a();
                courses.addAll(courseData.getRecords());
                courseAdapter.notifyDataSetChanged();

                // Pages above 1 end a load-more; page 1 ends a refresh. Example: with 3 pages,
                // page 2 passes true and page 3 takes the other call.
                if (page > 1) {
                    if (page < courseData.getPages()) {
                        binding.refreshLayout.w(true);
                    } else {
                        binding.refreshLayout.x();
                    }
                } else {
                    if (page < courseData.getPages()) {
                        binding.refreshLayout.B(true);
                    } else {
                        binding.refreshLayout.C();
                    }
                }

                // The empty view shows only when no course has been loaded at all.
                if (courses.size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.studyList.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.studyList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            binding.refreshLayout.s();
        }
        // Cleared on every resume, so one trip to choose courses causes one reload.
        needsRefresh = false;
    }
}
