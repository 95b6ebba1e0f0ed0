/*
 * Shows the user's courses as a paged list, where pull-to-refresh and load-more drive the
 * requests. onRefresh resets page to 1 and clears the list, and onLoadMore advances page. Both
 * then call requestCourses, whose callback appends the returned records and ends the refresh or
 * load-more state. Both the list and the empty view start hidden, and each response decides which
 * one to show. Tapping a row opens MyReadActivity for that course, and returning from the course
 * picker starts a new refresh.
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
import app.databinding.ActivityMyReadCoursesBinding;

import java.util.ArrayList;
import java.util.List;

public class MyReadCourseActivity extends BaseActivity {
    public MyReadCourseActivity activity;
    public ActivityMyReadCoursesBinding binding;

    public CourseNotesAdapter adapter;
    /**
     * Passed to the adapter at creation and only changed in place (clear, addAll), each time
     * followed by notifyDataSetChanged, so the adapter and click handler always see the current
     * rows.
     */
    public final List<Course> courseList = new ArrayList<>();

    /**
     * 1-based page number, sent with every request. It only resets to 1 in the onRefresh() callback.
     */
    public int page = 1;
    /**
     * Set when leaving for ChooseCourseActivity, so that coming back calls refreshLayout.autoRefresh() once
     * in onResume.
     */
    public boolean refreshOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_read_courses);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("我的阅读");
        titleBar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CourseNotesAdapter(R.layout.item_recycle_my_notes_course,
                courseList, activity, "开始阅读");
        // position indexes courseList directly, which holds only while the list and the adapter's
        // rows stay in step.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, MyReadActivity.class);
            intent.putExtra("courseId", courseList.get(position).getCourseId());
            intent.putExtra("courseName", courseList.get(position).getCourseName());
            activity.startActivity(intent);
        });
        binding.recyclerView.setAdapter(adapter);
        // Neither view shows until the first response arrives, so an empty state does not flash
        // before loading.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request, and the callback reads page again when
                // the response arrives to choose between the load-more and refresh finish calls.
                page++;
                requestCourses();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing here means the response for page 1 is appended to an empty list rather
                // than after stale rows.
                courseList.clear();
                adapter.notifyDataSetChanged();
                requestCourses();
            }
        });
        // Starts the refresh state, which runs onRefresh and so performs the first load.
        binding.refreshLayout.autoRefresh();

        binding.chooseCourseButton.setOnClickListener(v -> {
            // Set before leaving so that onResume refreshes once on return, in case the picked
            // courses changed.
            refreshOnResume = true;
            startActivity(new Intent(activity, ChooseCourseActivity.class));
        });
    }

    public final void requestCourses() {
        Request<GetMyCourseList, ?> getRequest = OkGo.get("http://api.example/api/study/courses");
        // With size 20, page 3 requests rows 41 to 60 of the user's courses.
        getRequest.params("page", page);
        getRequest.params("size", 20);
        getRequest.execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>() {}.getType()) {
            @Override
            public void handleSuccess(String s, Response<GetMyCourseList> response) {
                GetMyCourseList getMyCourseList = response.body();
                // Appends instead of replacing, so after load-more the list holds every page
                // fetched since the last refresh.
                courseList.addAll(getMyCourseList.getRecords());
                adapter.notifyDataSetChanged();

                // Page 1 and later pages take different calls. Both test whether more pages remain
                // with page < getPages(): page 2 of 3 goes to finishLoadMore(true), page 3 of 3 to finishLoadMoreWithNoMoreData().
                if (page > 1) {
                    if (page < getMyCourseList.getPages()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page < getMyCourseList.getPages()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // Tested on the accumulated list, so an empty later page still leaves earlier rows
                // visible.
                if (courseList.size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            binding.refreshLayout.autoRefresh();
        }
        // Reset after the check so only the first resume after the picker refreshes; the resume
        // that follows onCreate does nothing because the flag starts false.
        refreshOnResume = false;
    }
}
