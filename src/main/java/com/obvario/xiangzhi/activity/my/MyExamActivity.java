package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetMyCourseList;

import com.app.core.adapter.ExamCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.AbstractSwipeLayoutBinding;
import d.g.a.l.d.d_2;
import d.i.a.b.d.d.h_2;

import java.util.ArrayList;
import java.util.List;

public class MyExamActivity extends BaseActivity {

    public final List<Course> exams = new ArrayList<>();
    public AbstractSwipeLayoutBinding binding;
    public ExamCourseAdapter examAdapter;
    public MyExamActivity activity;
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
        examAdapter.V((adapter, view, i) -> {
            if (exams.get(i).getTotalScore() == null && exams.get(i).getExamState() == 1) {
                Intent myExamInfoIntent = new Intent(activity, MyExamExplainActivity.class);
                myExamInfoIntent.putExtra("courseId", exams.get(i).getCourseId());
                activity.startActivity(myExamInfoIntent);
            }
        });
        binding.listView.setAdapter(examAdapter);
        binding.listView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        // 上拉加载下一页，下拉从第一页重新加载
        binding.refreshLayout.Q(new h_2() {
            @Override
            public void a(d.i.a.b.d.a.f_2 refreshLayout) {
                currentPage++;
                loadExams();
            }

            @Override
            public void e(d.i.a.b.d.a.f_2 refreshLayout) {
                currentPage = 1;
                exams.clear();
                examAdapter.notifyDataSetChanged();
                loadExams();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.refreshLayout.s();
    }

    public final void loadExams() {
        d_2 request = d.g.a.a_2.d("http://api.service.example/api/my/exams/courses");
        request.s("page", currentPage);
        request.s("size", 10);
        request.d(new JsonCallback<GetMyCourseList>(new d.e.c.w.a_2<GetMyCourseList>(){}.e()) {
            @Override
            public void handleSuccess(String url, d.g.a.k.d_2<GetMyCourseList> response) {
                GetMyCourseList bean = response.a();
                exams.addAll(bean.getRecords());
                examAdapter.notifyDataSetChanged();
                if (currentPage > 1) {
                    if (currentPage < bean.getPages()) {
                        binding.refreshLayout.w(true);
                    } else {
                        binding.refreshLayout.x();
                    }
                } else {
                    if (currentPage < bean.getPages()) {
                        binding.refreshLayout.B(true);
                    } else {
                        binding.refreshLayout.C();
                    }
                }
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
