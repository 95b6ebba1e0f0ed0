/*
 * Paged list of extended readings for one course, with pull-to-refresh and load-more. page is the
 * shared cursor: onRefresh resets it to 1 and clears extendList, and onLoadMore increments it.
 * loadExtends fetches that page ten records at a time, appends them and tells the refresh layout
 * whether more pages remain. updateEmptyView swaps between the list and a no-data message, and
 * tapping a row opens CourseExtendsDetailActivity for that reading.
 */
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

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CourseExtends;
import com.obvario.xiangzhi.bean.GetCourseExtendsOut;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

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
    /**
     * Taken from the launching intent; it is -1 when the extra is missing and is then used as-is
     * in the URL.
     */
    public int courseId;
    /**
     * The 1-based page number sent to the server. loadExtends reads it, so set it before calling.
     */
    public int page = 1;

    public final void loadExtends() {
        OkGo.<GetCourseExtendsOut>get("http://api.learning.example/api/study/courses/" + courseId + "/extends").params("page", page).params("size", 10).execute(
                new JsonCallback<GetCourseExtendsOut>(new TypeToken<GetCourseExtendsOut>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<GetCourseExtendsOut> response) {
                        GetCourseExtendsOut out = response.body();
                        // Appends rather than replaces, so a refresh must clear the list before
                        // loading page 1.
                        extendList.addAll(out.getRecords());
                        adapter.notifyDataSetChanged();
                        // page > 1 means this answered a load-more, otherwise a refresh, and each
                        // must be closed with its own call. More remains while page < pages: with
                        // pages = 3, page 2 ends normally and page 3 ends with no more data, which
                        // stops further load-more.
                        if (page > 1) {
                            if (page < out.getPages()) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (page < out.getPages()) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishRefreshWithNoMoreData();
                            }
                        }
                        // Runs after each page, so a first page with no records shows the message.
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
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadExtends();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying before loading keeps old rows from sitting above the new
                // first page.
                extendList.clear();
                adapter.notifyDataSetChanged();
                loadExtends();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable can't be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item)));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CourseExtendsAdapter(R.layout.item_recycle_read, extendList, this);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // No type extra is put, so the detail screen reads 0 and shows the reading rather than
            // a lecture.
            Intent intent = new Intent(CourseExtendsActivity.this, CourseExtendsDetailActivity.class);
            intent.putExtra("extendId", extendList.get(position).getExtendId());
            intent.putExtra("courseId", extendList.get(position).getCourseId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // Shows the empty message until the first page arrives.
        updateEmptyView();
        // Starts the first load by triggering onRefresh, which resets page and the list.
        refreshLayout.autoRefresh();
    }

    public final void updateEmptyView() {
        if (extendList == null || extendList.size() <= 0) {
            // An empty list hides the recycler view and shows the message; any record reverses
            // this.
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noDataText.setText("暂无延伸阅读");
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
