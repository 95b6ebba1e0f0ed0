/*
 * Shows the comment replies the user has received as a paged list, fetched ten at a time, with
 * pull-to-refresh and load-more. onCreate builds the list and its adapter over commentReplies and
 * hides both the list and the empty view. autoRefresh then fires onRefresh, which resets page to 1
 * and calls fetchComments. Each response appends to the same list the adapter reads, so a refresh
 * must clear it first. The page field moves before every request and is put back when a load-more
 * fails; tapping a row opens a chapter video or a course page.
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
import com.obvario.xiangzhi.bean.CommentReplyOut;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.MessageCommentReplyAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.AbstractCommentReplyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 评论回复
 */
public class CommentReplyActivity extends BaseActivity {

    public Context     context;
    /**
     * Backing list handed to the adapter by reference; it is only cleared and appended to, never
     * replaced, so the adapter always reads the current rows.
     */
    public final List<CommentReplyOut.CommentReply> commentReplies   = new ArrayList<>();
    public AbstractCommentReplyBinding binding;
    public MessageCommentReplyAdapter    adapter    ;
    /**
     * 1-based page number sent with each request; onLoadMore raises it before fetching and
     * handleError lowers it again after a failed load-more.
     */
    public int         page    = 1;//当前页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_reply);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("评论回复");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(decor);
        adapter = new MessageCommentReplyAdapter(R.layout.item_recycle_message_comments_reply, commentReplies, this);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent;
            // A reply tied to a chapter opens that chapter's video; with no chapter id, the course
            // id is sent under the key id instead.
            if (commentReplies.get(position).getChapterId() != null) {
                intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("chapterId", commentReplies.get(position).getChapterId());
            } else {
                intent = new Intent(context, CourseInfoActivity.class);
                Integer courseId = commentReplies.get(position).getCourseId();
                intent.putExtra("id", courseId);
            }
            startActivity(intent);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                fetchComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                commentReplies.clear();
                // Notifying right after clearing keeps the adapter from holding rows that are no
                // longer in the list while the new page loads.
                adapter.notifyDataSetChanged();
                page = 1;
                fetchComments();
            }
        });
        // Both views stay hidden until the first response decides which one to show.
        binding.recyclerView.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.refreshLayout.autoRefresh();

    }

    /**
     * 获取我接收到的评论回复
     */
    public final void fetchComments() {
        GetRequest<CommentReplyOut> request = OkGo.<CommentReplyOut>get("http://service.example/api/message/commentsReply").params("page", page);
        request.params("size", 10).execute(new JsonCallback<CommentReplyOut>(new TypeToken<CommentReplyOut>() {
        }.getType()) {
            @Override
            public void handleSuccess(String msg, Response<CommentReplyOut> response) {
                // Rows are appended, so page 1 relies on onRefresh having cleared the list.
                commentReplies.addAll(response.body().getRecords());
                adapter.notifyDataSetChanged();
                // page > 1 means this answers a load-more, otherwise a refresh. With 3 pages in
                // total, page 1 ends the refresh normally and page 2 ends load-more normally. Page
                // 3 (3 < 3 is false) ends with no more data, which stops further load-more.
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
                // Exactly one of the list and rootLayout is shown; after a refresh that returns
                // zero rows, only rootLayout is visible.
                binding.recyclerView.setVisibility(commentReplies.size() > 0 ? View.VISIBLE : View.GONE);
                binding.rootLayout.setVisibility(commentReplies.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void handleError(String msg, Response<CommentReplyOut> response) {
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
