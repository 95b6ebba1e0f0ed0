package com.obvario.xiangzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseExtendsAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CourseExtends;
import com.obvario.xiangzhi.bean.GetCourseExtendsOut;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.d.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseExtendsActivity extends BaseActivity {
    public LinearLayout noDataLayout;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CourseExtendsAdapter adapter;
    public final List<CourseExtends> extendList = new ArrayList<>();
    public int courseId;
    public int page = 1;

    public final void loadExtends() {
        d.g.a.l.d.d_2 request = d.g.a.a_2.d("http://api.learning.example/api/study/courses/" + courseId + "/extends");
        request.s("page", page);
        request.s("size", 10);
        ((d.g.a.l.a_2) request).d(
                new JsonCallback<GetCourseExtendsOut>(new d.e.c.w.a_2<GetCourseExtendsOut>() {
                }.e()) {
                    @Override
                    public void handleSuccess(String s, d.g.a.k.d_2<GetCourseExtendsOut> response) {
                        GetCourseExtendsOut out = response.a();
                        extendList.addAll(out.getRecords());
                        adapter.notifyDataSetChanged();
                        if (page > 1) {
                            if (page < out.getPages()) {
                                refreshLayout.w(true);
                            } else {
                                refreshLayout.x();
                            }
                        } else {
                            if (page < out.getPages()) {
                                refreshLayout.B(true);
                            } else {
                                refreshLayout.C();
                            }
                        }
                        updateEmptyView();
                    }
                }
        );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_extends);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText("延伸阅读");
        courseId = getIntent().getIntExtra("courseId", -1);
        noDataLayout = findViewById(R.id.ll_no_data);
        noDataText = findViewById(R.id.tv_no_data);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.Q(new h_2() {

            @Override
            public void a(f_2 refreshLayout) {
                page++;
                loadExtends();
            }

            @Override
            public void e(f_2 refreshLayout) {
                page = 1;
                extendList.clear();
                adapter.notifyDataSetChanged();
                loadExtends();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item)));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CourseExtendsAdapter(R.layout.item_recycle_read, extendList, this);
        adapter.V((quickAdapter, view, position) -> {
            Intent intent = new Intent(CourseExtendsActivity.this, CourseExtendsDetailActivity.class);
            intent.putExtra("extendId", extendList.get(position).getExtendId());
            intent.putExtra("courseId", extendList.get(position).getCourseId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        updateEmptyView();
        refreshLayout.s();
    }

    public final void updateEmptyView() {
        if (extendList == null || extendList.size() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noDataText.setText("暂无延伸阅读");
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
