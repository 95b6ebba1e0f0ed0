/*
 * Shows a course's exercise chapters as a paged list, 20 per request, with pull-to-refresh and
 * load-more. The refresh listener clears the list, sets page to 1 and calls loadChapters, while
 * load-more increments page and calls it again. loadChapters fetches that page for the courseId
 * extra and appends the records to chapters, the list the adapter also holds. It then ends the
 * matching refresh or load-more indicator, depending on whether page has reached the server's page
 * count. The list and the empty container both stay hidden until the first successful response
 * decides which one to show.
 */
package com.obvario.xiangzhi.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.GetChapterOut;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ChapterExplainAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityMyExerciseListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyExerciseListActivity extends BaseActivity {
    /**
     * Set to this in onCreate and passed wherever a Context is needed.
     */
    public MyExerciseListActivity activity;

    public ActivityMyExerciseListBinding binding;
    public ChapterExplainAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so adding or clearing here and then calling
     * notifyDataSetChanged is what redraws the rows.
     */
    public final List<Chapter> chapters = new ArrayList<>();

    /**
     * Counted from 1. It stays 0 until the listener's onRefresh callback sets it to 1, so loadChapters
     * must not run before that or it asks for page 0.
     */
    public int page;

    public final void loadChapters() {
        // A missing courseId extra becomes -1 in the path.
        Request request = OkGo.get("http://api.learning.example/api/my/exercise/" + getIntent().getIntExtra("courseId", -1) + "/chapters");
        request.params("page", page);
        request.params("size", 20);
        request.execute(new JsonCallback<GetChapterOut>(new TypeToken<GetChapterOut>(){}.getType()) {
            @Override
            public void handleError(String message, Response<GetChapterOut> response) {
                super.handleError(message, response);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 1) {
                    page--;
                }
                // Both indicators are ended because the error path does not know whether a refresh
                // or a load-more started the request.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                showToast(message);
            }

            @Override
            public void handleSuccess(String message, Response<GetChapterOut> response) {
                // Appends to what is already shown. The onRefresh callback clears the list first, or page
                // 1 would appear twice.
                chapters.addAll(response.body().getRecords());
                adapter.notifyDataSetChanged();

                // Page 1 only comes from onRefresh, so it closes the refresh indicator, and later
                // pages close load-more. With getPages() of 3, page 1 ends with
                // finishRefresh(true), page 2 with finishLoadMore(true) and page 3 with the
                // no-more-data variant.
                if (page == 1) {
                    if (page < response.body().getPages()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    if (page < response.body().getPages()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                // Checks the whole accumulated list rather than just this page, so an empty later
                // page still leaves the earlier rows visible.
                if (chapters.size() == 0) {
                    binding.list.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                } else {
                    binding.list.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercise_list);

        TitleBar bar = TitleBar.create(this);
        bar.setTitleText(getIntent().getStringExtra("courseName"));
        bar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
        binding.list.addItemDecoration(dividerItemDecoration);

        adapter = new ChapterExplainAdapter(R.layout.item_recycle_my_question, chapters, activity);
        binding.list.setAdapter(adapter);

        // Neither the list nor the empty container is shown until handleSuccess picks one.
        binding.list.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                chapters.clear();
                page = 1;
                adapter.notifyDataSetChanged();

                loadChapters();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;

                loadChapters();
            }
        });

        // Starts the refresh and fires onRefresh, which makes the first request with page 1.
        binding.refreshLayout.autoRefresh();
    }
}
