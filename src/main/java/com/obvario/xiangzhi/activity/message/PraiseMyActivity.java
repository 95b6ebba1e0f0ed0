/*
 * Lists the likes the user's comments have received as a paged list, ten per request, with
 * pull-to-refresh and load-more. onCreate wires the adapter over praiseComments and hides the list
 * and the no-data view. autoRefresh then runs onRefresh, which clears the list, sets page to 1 and
 * calls fetchPraiseComments. The success callback appends rows and closes the refresh or
 * load-more. The failure callback closes it unsuccessfully and undoes a page step, so the same
 * page is asked for again. A tapped row opens a chapter video when it has a chapter id, otherwise
 * the course page.
 */
package com.obvario.xiangzhi.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.VideoPlayActivity;
import com.obvario.xiangzhi.bean.PraiseComment;
import com.obvario.xiangzhi.bean.PraiseCommentOut;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.PraiseCommentAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.PraiseMyListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 赞我的
 */
public class PraiseMyActivity extends BaseActivity {

    public Context             context;
    /**
     * Shared with the adapter by reference and only cleared or appended to, so the adapter always
     * reads the current rows.
     */
    public final List<PraiseComment> praiseComments   = new ArrayList<>();
    public PraiseMyListBinding binding;
    public PraiseCommentAdapter    adapter    ;
    /**
     * 1-based page sent with each request; raised in onLoadMore before the fetch, lowered again in
     * handleError after a failed load-more.
     */
    public int                 page    = 1;//当前页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_praise_my);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("赞我的");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(decor);
        adapter = new PraiseCommentAdapter(R.layout.item_recycle_praise_my, praiseComments, this);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent;
            // A chapter id takes priority; only when it is null is the course id sent, under the
            // key id.
            if (praiseComments.get(position).getChapterId() != null) {
                intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("chapterId", praiseComments.get(position).getChapterId());
            } else {
                intent = new Intent(context, CourseInfoActivity.class);
                Integer courseId = praiseComments.get(position).getCourseId();
                intent.putExtra("id", courseId);
            }
            startActivity(intent);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                fetchPraiseComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                praiseComments.clear();
                // The adapter is told right away so it never keeps rows the list no longer has
                // while page 1 is fetched.
                adapter.notifyDataSetChanged();
                page = 1;
                fetchPraiseComments();
            }
        });
        // Neither the list nor the no-data view shows until the first answer arrives.
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 获取我的点赞信息
     */
    public final void fetchPraiseComments() {
        GetRequest<PraiseCommentOut> request = OkGo.<PraiseCommentOut>get("http://service.example/api/message/commentsLike").params("page", page);
        request.params("size", 10).execute(new JsonCallback<PraiseCommentOut>(new TypeToken<PraiseCommentOut>() {
        }.getType()) {
            @Override
            public void handleSuccess(String msg, Response<PraiseCommentOut> response) {
                // The list is appended to, so page 1 depends on onRefresh having emptied it.
                praiseComments.addAll(response.body().getRecords());
                adapter.notifyDataSetChanged();
                // page > 1 marks an answer to load-more, otherwise to refresh. For 2 pages in
                // total, page 1 ends the refresh normally. Page 2 (2 < 2 is false) ends load-more
                // with no more data and disables it.
                if (page > 1) {
                    if (page < response.body().getPages()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page < response.body().getPages()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // Shows the list when it has rows, otherwise only noDataLayout; after an empty
                // refresh only noDataLayout is visible.
                binding.recyclerView.setVisibility(praiseComments.size() > 0 ? View.VISIBLE : View.GONE);
                binding.noDataLayout.setVisibility(praiseComments.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void handleError(String msg, Response<PraiseCommentOut> response) {
                super.handleError(msg, response);
                // A failed pull is finished too; a failed page is asked for again by the next one.
                if (page > 1) {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
    }

}
