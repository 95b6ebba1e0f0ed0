package com.obvario.xiangzhi.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.VideoPlayActivity;
import com.obvario.xiangzhi.bean.CommentReplyOut;

import app.adapter.CommentReplyAdapter2;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.AbstractCommentReplyBinding;
import d.g.a.l.d.d_2;
import d.i.a.b.d.a.f_2;
import d.i.a.b.d.d.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 评论回复
 */
public class CommentReplyActivity extends BaseActivity {

    public Context     context;
    public final List<CommentReplyOut.CommentReply> commentReplies   = new ArrayList<>();
    public AbstractCommentReplyBinding binding;
    public CommentReplyAdapter2    adapter    ;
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
        adapter = new CommentReplyAdapter2(R.layout.item_recycle_message_comments_reply, commentReplies, this);
        adapter.V((baseQuickAdapter, view, position) -> {
            Intent intent;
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
        binding.refreshLayout.Q(new h_2() {
            @Override
            public void a(f_2 refreshLayout) {
                page++;
                fetchComments();
            }

            @Override
            public void e(f_2 refreshLayout) {
                commentReplies.clear();
                page = 1;
                fetchComments();
            }
        });
        binding.recyclerView.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.refreshLayout.s();

    }

    /**
     * 获取我接收到的评论回复
     */
    public final void fetchComments() {
        d.g.a.l.a_2 request = (d_2) d.g.a.a_2.d("http://service.example/api/message/commentsReply").s("page", page);
        request.s("size", 10).d(new JsonCallback<CommentReplyOut>(new d.e.c.w.a_2<CommentReplyOut>() {
        }.e()) {
            @Override
            public void handleSuccess(String url, d.g.a.k.d_2<CommentReplyOut> response) {
                commentReplies.addAll(response.a().getRecords());
                adapter.notifyDataSetChanged();
                if (page > 1) {
                    if (page < response.a().getPages()) {
                        binding.refreshLayout.w(true);
                    } else {
                        binding.refreshLayout.x();
                    }
                } else {
                    if (page < response.a().getPages()) {
                        binding.refreshLayout.B(true);
                    } else {
                        binding.refreshLayout.C();
                    }
                }
                binding.recyclerView.setVisibility(commentReplies.size() > 0 ? View.VISIBLE : View.GONE);
                binding.rootLayout.setVisibility(commentReplies.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

}
