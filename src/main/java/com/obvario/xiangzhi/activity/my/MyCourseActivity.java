/*
 * Lists the user's courses in a paged vertical list with pull-to-refresh and load-more, and opens
 * a course's detail screen on tap. loadCourses posts the page request, and its success callback
 * records the server's page number and total. It then either replaces the list on refresh or
 * appends the page on load-more. The load-more listener compares those two recorded values to
 * decide whether another page exists.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.Course;

import app.adapter.SearchCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityMyCourseBinding;
import app.util.ParamsEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyCourseActivity extends BaseActivity {

    public final List<Course> courses = new ArrayList<>();
    public ActivityMyCourseBinding binding;
    public SearchCourseAdapter courseAdapter;
    public Context context;
    /**
     * Both are overwritten by each response; before the first one totalCount is 0, so a load-more
     * then ends at once.
     */
    public int totalCount = 0, currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_course);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("我的课程");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;
        // 设置RecyclerView的LayoutManger
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // 添加分割线
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(dividerDecoration);
        // 设置适配器
        courseAdapter = new SearchCourseAdapter(R.layout.item_recycle_collect_course, courses, this);
        binding.recyclerView.setAdapter(courseAdapter);

        // The first load starts before the listeners below are attached; they only serve later
        // gestures.
        loadCourses(1, true);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, MyCourseInfoActivity.class);
            // MyCourseInfoActivity reads this extra with getIntExtra, defaulting to 0.
            intent.putExtra("courseId", courses.get(position).getCourseId());
            startActivity(intent);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadCourses(1, true));
        courseAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Assumes ten items per page: with 25 in total, page 2 covers 20, so page 3 is
            // requested; at page 3 the 30 covered reach past 25 and loading ends.
            if (totalCount <= currentPage * 10) {
                courseAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadCourses(currentPage + 1, false);
            }
        });
    }

    public void loadCourses(int page, boolean refresh) {
        BodyRequest request = OkGo.post("http://api.service.example/api/study/courses");
        request.upJson(ParamsEncoder.encodePage(page));
        // Only success is overridden, so failures are left to JsonCallback's own handling.
        request.execute(new JsonCallback<BasePaging<Course>>(new TypeToken<BasePaging<Course>>(){}.getType()) {
            @Override
            public void handleSuccess(String msg, Response<BasePaging<Course>> response) {
                BasePaging<Course> paging = response.body();
                currentPage = paging.getPageNum();
                totalCount = paging.getTotal();
                // A refresh replaces the whole list and closes the pull indicator; a load-more
                // appends the new page.
                if (refresh) {
                    courses.clear();
                    courses.addAll(paging.getList());
                    binding.refreshLayout.finishRefresh();
                    courseAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    courseAdapter.getLoadMoreModule().loadMoreComplete();
                    courseAdapter.addData(paging.getList());
                }
                courseAdapter.notifyDataSetChanged();
            }
        });
    }
}
