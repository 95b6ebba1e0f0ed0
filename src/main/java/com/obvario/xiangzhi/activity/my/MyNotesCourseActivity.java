/*
 * Lists the user's study courses, 10 per page, and each row opens that course's notes screen. The
 * refresh listener resets page to 1 and clears courses before calling loadCourses, while load-more
 * increments page first. loadCourses appends the returned records to courses, the list the adapter
 * shares. It then ends the refresh or load-more indicator depending on the page and the server's
 * page count. The button opens course selection and sets refreshOnResume, so coming back here
 * reloads the list from page 1.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import app.databinding.ActivityMyNotesCourseBinding;

import java.util.ArrayList;
import java.util.List;

public class MyNotesCourseActivity extends BaseActivity {

    public MyNotesCourseActivity activity;

    public ActivityMyNotesCourseBinding binding;
    public CourseNotesAdapter adapter;

    public final List<Course> courses = new ArrayList<>();

    /**
     * Counted from 1. The onRefresh callback resets it to 1 and the onLoadMore callback advances it.
     */
    public int page = 1;
    /**
     * Set by the button before opening course selection; onResume refreshes once and then clears
     * it.
     */
    public boolean refreshOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_notes_course);

        TitleBar bar = TitleBar.create(this);
        bar.setTitleText("我的笔记");
        bar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvStudy.setLayoutManager(layoutManager);

        adapter = new CourseNotesAdapter(R.layout.item_recycle_my_notes_course, courses, activity, "查看笔记");
        // Passes the tapped course's id and name, which MyNotesActivity reads for its request and
        // its title.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, MyNotesActivity.class);
            intent.putExtra("courseId", courses.get(position).getCourseId());
            intent.putExtra("courseName", courses.get(position).getCourseName());
            activity.startActivity(intent);
        });
        binding.rvStudy.setAdapter(adapter);

        // Both stay hidden until handleSuccess shows one of them.
        binding.rvStudy.setVisibility(View.GONE);
        binding.llNoCourse.setVisibility(View.GONE);

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                MyNotesCourseActivity.this.courses.clear();
                adapter.notifyDataSetChanged();

                loadCourses();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;

                loadCourses();
            }
        });

        binding.smartRefreshLayout.autoRefresh();

        binding.button.setOnClickListener(view -> {
            refreshOnResume = true;
            Intent intent = new Intent(activity, ChooseCourseActivity.class);
            startActivity(intent);
        });
    }

    public final void loadCourses() {
        Request request = OkGo.get("http://api.learning.example/api/study/courses");
        request.params("page", page);
        // The page size here is 10, so getPages() counts pages of 10 courses.
        request.params("size", 10);
        request.execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>(){}.getType()) {
            @Override
            public void handleSuccess(String message, Response<GetMyCourseList> response) {
                GetMyCourseList list = response.body();

                MyNotesCourseActivity.this.courses.addAll(list.getRecords());
                adapter.notifyDataSetChanged();

                // Pages above 1 come from load-more and page 1 from refresh. With getPages() of 2,
                // page 1 ends with finishRefresh(true) and page 2 with
                // finishLoadMoreWithNoMoreData.
                if (page > 1) {
                    if (page < list.getPages()) {
                        binding.smartRefreshLayout.finishLoadMore(true);
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page < list.getPages()) {
                        binding.smartRefreshLayout.finishRefresh(true);
                    } else {
                        binding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }


                // Checks the accumulated list, so an empty later page keeps the earlier rows
                // shown.
                if (MyNotesCourseActivity.this.courses.size() > 0) {
                    binding.llNoCourse.setVisibility(View.GONE);
                    binding.rvStudy.setVisibility(View.VISIBLE);
                } else {
                    binding.llNoCourse.setVisibility(View.VISIBLE);
                    binding.rvStudy.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; the flag is false then, so autoRefresh() is not called a
        // second time.
        if (refreshOnResume) {
            binding.smartRefreshLayout.autoRefresh();
        }
        // Cleared every time so the refresh happens only once per trip to course selection.
        refreshOnResume = false;
    }
}
