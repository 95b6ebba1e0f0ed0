/*
 * Lists courses with exams in a paged list, reloading on each resume, and opens an exam
 * explanation for courses that qualify. Refresh and load-more both go through loadExams, which
 * reads currentPage. A refresh resets it to 1 and clears the list first; a load-more increments it
 * before the call. Each response appends its records, closes the matching indicator and switches
 * between the list and the empty layout.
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
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetMyCourseList;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.app.core.adapter.ExamCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityMyExamBinding;

import java.util.ArrayList;
import java.util.List;

public class MyExamActivity extends BaseActivity {

    public final List<Course> exams = new ArrayList<>();
    public ActivityMyExamBinding binding;
    public ExamCourseAdapter examAdapter;
    public MyExamActivity activity;
    /**
     * One-based page number shared by the listeners and loadExams.
     */
    public int currentPage = 1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exam);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("我的考试");
        titleBar.setStatusBarColor(R.color.colorWhite);
        // 设置RecyclerView的LayoutManger
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(linearLayoutManager);
        // 设置适配器
        examAdapter = new ExamCourseAdapter(R.layout.item_recycle_my_notes_course, exams, activity);
        examAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Only a course with no total score and exam state 1 opens the explanation screen;
            // taps on other rows do nothing.
            if (exams.get(i).getTotalScore() == null && exams.get(i).getExamState() == 1) {
                Intent myExamInfoIntent = new Intent(activity, MyExamExplainActivity.class);
                myExamInfoIntent.putExtra("courseId", exams.get(i).getCourseId());
                activity.startActivity(myExamInfoIntent);
            }
        });
        binding.listView.setAdapter(examAdapter);
        // Both are hidden until the first response decides which one to show.
        binding.listView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        // 上拉加载下一页，下拉从第一页重新加载
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so loadExams fetches the next page.
                currentPage++;
                loadExams();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Needed because the success callback always appends.
                exams.clear();
                examAdapter.notifyDataSetChanged();
                loadExams();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers onRefresh on every return to the screen, reloading from page 1.
        binding.refreshLayout.autoRefresh();
    }

    public final void loadExams() {
        Request request = OkGo.get("http://api.service.example/api/my/exams/courses");
        request.params("page", currentPage);
        // Sent as query parameters of the GET.
        request.params("size", 10);
        request.execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>(){}.getType()) {
            @Override
            public void handleSuccess(String msg, Response<GetMyCourseList> response) {
                GetMyCourseList bean = response.body();
                exams.addAll(bean.getRecords());
                examAdapter.notifyDataSetChanged();
                // A page above 1 came from load-more, page 1 from refresh. With 3 pages, page 1
                // finishes the refresh normally and page 2 the load-more. Page 3 then finishes
                // with the no-more-data state.
                if (currentPage > 1) {
                    if (currentPage < bean.getPages()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (currentPage < bean.getPages()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // An empty result on a refresh shows the empty layout instead of the list.
                if (exams.size() > 0) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.listView.setVisibility(View.VISIBLE);
                }  else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.listView.setVisibility(View.GONE);
                }
            }
        });
    }
}
