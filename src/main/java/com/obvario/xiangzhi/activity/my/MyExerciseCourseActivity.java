/*
 * Lists the user's courses a page of ten at a time in a pull-to-refresh list. Refresh resets to
 * page 1 and clears the list, while load-more moves to the next page. Both go through loadCourses,
 * which appends the records, ends the refresh or load-more state based on the total page count,
 * and swaps between the list and the empty layout. Tapping a course opens its exercise list. The
 * study button opens course selection and sets needsRefresh, so the list reloads on return.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.ChooseCourseActivity;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetMyCourseList;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.CourseNotesAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.CourseStudyBinding;

import java.util.ArrayList;
import java.util.List;

//我的 - 我的课程 - [练习课程列表]
public class MyExerciseCourseActivity extends BaseActivity {
    public CourseStudyBinding binding;
    public MyExerciseCourseActivity activity;
    /**
     * Accumulated records of every page loaded so far, shared with the adapter.
     */
    public final List<Course> courses = new ArrayList<>();
    public CourseNotesAdapter courseAdapter;
    /**
     * One-based page number sent with each request; it is reset by refresh, raised by load-more
     * and lowered again on error.
     */
    public int page = 1;
    /**
     * Set only by the study button and cleared in onResume, so only a return from course selection
     * reloads the list.
     */
    public boolean needsRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercises_courses);

        TitleBar toolbar = TitleBar.create(this);
        toolbar.setTitleText("我的习题");
        toolbar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.studyList.setLayoutManager(layoutManager);
        courseAdapter = new CourseNotesAdapter(R.layout.item_recycle_my_notes_course, courses, activity, "开始练习");
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            final Intent intent = new Intent(activity, MyExerciseListActivity.class);
            // Passes the tapped course's id and name to the exercise list screen.
            intent.putExtra("courseId", courses.get(position).getCourseId());
            intent.putExtra("courseName", courses.get(position).getCourseName());
            activity.startActivity(intent);
        });
        binding.studyList.setAdapter(courseAdapter);
        // Both views stay hidden until the first response decides which one to show.
        binding.studyList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                page = page + 1;
                loadCourses();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the request so page 1 replaces the list rather than adding to it.
                courses.clear();
                courseAdapter.notifyDataSetChanged();
                loadCourses();
            }
        });
        // Starts the first load through the refresh listener, so page 1 is fetched by onRefresh.
        binding.refreshLayout.autoRefresh();

        binding.studyButton.setOnClickListener(v -> {
            needsRefresh = true;
            startActivity(new Intent(activity, ChooseCourseActivity.class));
        });
    }

    /**
     * 加载课程，分页，每次加载10条
     */
    public final void loadCourses() {
        final Request getRequest = OkGo.get("https://api.learning.example/api/study/courses");
        getRequest.params("page", page);
        // The page size is fixed at ten records.
        getRequest.params("size", 10);
        getRequest.execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>() {
        }.getType()) {
            @Override
            public void handleError(String message, Response<GetMyCourseList> response) {
                super.handleError(message, response);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 1) {
                    page = page - 1;
                }
                // Both states are closed because the callback cannot tell whether a refresh or a
                // load-more started the request.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                showToast(message);
            }

            @Override
            public void handleSuccess(final String msg, final Response<GetMyCourseList> response) {
                final GetMyCourseList courseData = response.body();
                // Appends the page's records; after a refresh the list was already cleared, so
                // page 1 starts a fresh list.
                courses.addAll(courseData.getRecords());
                courseAdapter.notifyDataSetChanged();

                // Page 1 came from a refresh and later pages from load-more. More data exists
                // while page is below getPages: with 3 pages, page 2 still allows loading, and
                // page 3 ends with no more data.
                if (page > 1) {
                    if (page < courseData.getPages()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page < courseData.getPages()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }

                // The empty layout is shown only when no page has produced any course.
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
            binding.refreshLayout.autoRefresh();
        }
        // Cleared on every resume, so the reload happens once per return from course selection.
        needsRefresh = false;
    }
}
