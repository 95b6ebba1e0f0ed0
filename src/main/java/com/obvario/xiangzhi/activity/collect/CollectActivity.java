package com.obvario.xiangzhi.activity.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.k.f_2;

import cn.jpush.android.api.JPushInterface;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.CollectCourse;

import app.adapter.CollectCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityCollectBinding;
import app.util.AppPrefs;
import d.h.a.t.f.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectActivity extends BaseActivity {
    public Context context;
    public ActivityCollectBinding binding;
    public final List<CollectCourse> courses = new ArrayList<>();
    public CollectCourseAdapter adapter;
    public b_2 dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCollectBinding) f_2.g(this, R.layout.activity_collect);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("收藏课程");
        titleBar.setStatusBarColor(R.color.colorWhite);
        this.context = this;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CollectCourseAdapter(R.layout.item_recycle_collect_course_new, courses, this);
        adapter.V((adapter, view, position) -> {
            Intent intent = new Intent(context, CourseInfoActivity.class);
            intent.putExtra("id", courses.get(position).getCourseId());
            startActivity(intent);
        });
        adapter.S((adapter, view, position) -> {
            dialog = new b_2.a_2(CollectActivity.this)
                    .u("提示")
                    .B(R.string.cancel_fav_course_tip)
                    .c("取消", (d, which) -> dialog.dismiss())
                    .c("确认", (d, which) -> {
                        cancelFavorite(position);
                        dialog.dismiss();
                    })
                    .v();
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.refreshLayout.K(false);
        binding.refreshLayout.P(refreshLayout -> loadCourses());

        binding.refreshLayout.s();
    }

    public final void loadCourses() {
        d.g.a.a_2.d("http://api.app.example/api/my/attention/courses")
                .d(new JsonCallback<List<CollectCourse>>(new d.e.c.w.a_2<List<CollectCourse>>() {
                }.e()) {
                    @Override
                    public void handleSuccess(String msg, d.g.a.k.d_2<List<CollectCourse>> response) {
                        List<CollectCourse> courseList = response.a();

                        courses.clear();
                        courses.addAll(courseList);
                        binding.recyclerView.setVisibility(courses.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.emptyView.setVisibility(courses.size() == 0 ? View.VISIBLE : View.GONE);

                        adapter.notifyDataSetChanged();

                        binding.refreshLayout.B(true);
                    }

                    @Override
                    public void handleError(String msg, d.g.a.k.d_2<List<CollectCourse>> response) {
                        super.handleError(msg, response);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.B(false);
                    }
                });
    }

    public final void cancelFavorite(final int position) {
        d.g.a.a_2.o("http://api.app.example/api/my/attention/courses/" + courses.get(position).getCourseId())
                .d(new JsonCallback<Object>(new d.e.c.w.a_2<Object>() {
                }.e()) {
                    @Override
                    public void handleSuccess(String msg, d.g.a.k.d_2<Object> response) {
                        // 删除对应的极光推送标签
                        Set<String> tags = AppPrefs.getJpushTags(context);
                        tags.remove("course_" + courses.get(position).getCourseId());
                        AppPrefs.setJpushTags(context, tags);
                        JPushInterface.setTags(context, (int) System.currentTimeMillis(), tags);

                        courses.remove(position);
                        adapter.notifyItemRemoved(position);
                        showToast("已取消收藏");
                    }
                });
    }
}
