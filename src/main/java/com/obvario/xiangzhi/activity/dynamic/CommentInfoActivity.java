/*
 * Shows one comment as a header above a paged list of its replies, lets the user like or unlike a
 * reply, and posts new replies. onCreate reads the parent comment from the Intent, then builds the
 * adapter and the header before the first load. loadComments fetches replies into the shared
 * comments list and updates currentPage and totalCount, which the load-more listener uses to
 * decide whether to fetch more. After a successful post, onClick clears the input and reloads page
 * 1.
 */
package com.obvario.xiangzhi.activity.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.obvario.xiangzhi.R;
import app.adapter.CommentInfoAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.CommentInfo;
import com.obvario.xiangzhi.bean.DynamicComment;
import app.data.TitleBar;
import app.databinding.CommentInfoActivityBinding;
import app.util.ApiRequests;
import app.util.DateFormatter;
import app.util.ParamsEncoder;
import com.obvario.xiangzhi.widget.BaseImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 名称：评论详情页
 */
public class CommentInfoActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Assigned in onCreate before initAdapter and addHeaderView, because both use it to build
     * views.
     */
    public Context context;

    public CommentInfoActivityBinding binding;

    /**
     * Parent comment read from the Intent extra "dynamicComment". loadComments, addHeaderView and
     * onClick all read its fields, so it must be set before any of them runs.
     */
    public DynamicComment comment;

    /**
     * Total reply count from the last response; with currentPage it drives the load-more check in
     * onCreate.
     */
    public int totalCount = 0;
    /**
     * Page number returned by the last successful response.
     */
    public int currentPage = 1;
    public CommentInfoAdapter adapter;
    /**
     * Backing list shared with the adapter; the like handler and loadComments both change it in
     * place.
     */
    public final List<CommentInfo> comments = new ArrayList<>();

    /**
     * Requests 10 replies per page for the parent comment, with the parameter map encoded by
     * ParamsEncoder. With refresh true the list is replaced and the refresh spinner stops; with
     * false the page is appended.
     */
    public final void loadComments(int pageNum, boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("userCommentId", comment.getUserCommentId());
        BodyRequest request = OkGo.post("http://api.example/user/comment/getSonComments");
        request.upJson(ParamsEncoder.toJson(map));
        request.execute(new JsonCallback<BasePaging<CommentInfo>>(new TypeToken<BasePaging<CommentInfo>>() {}.getType()) {

            @Override
            public void handleSuccess(String s, Response<BasePaging<CommentInfo>> response) {
                BasePaging<CommentInfo> paging = response.body();
                // The counters follow the server's response, so the next load-more asks for the
                // page after the one actually received.
                currentPage = paging.getPageNum();
                totalCount = paging.getTotal();
                if (refresh) {
                    comments.clear();
                    comments.addAll(paging.getList());
                    binding.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // In this branch load-more is marked complete before the new page is appended,
                    // then the whole list is redrawn below.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.addData(paging.getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a vertical list with item dividers and the adapter over comments. It must run before
     * addHeaderView and before onCreate installs the load-more listener, since both use adapter.
     */
    public final void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);

        DividerItemDecoration decoration = new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(decoration);

        adapter = new CommentInfoAdapter(R.layout.item_recycle_dynamic_comment, comments, context);
        // Registers these child views so taps on them reach the listener below.
        adapter.addChildClickViewIds(R.id.ll_praise, R.id.iv_more, R.id.tv_name, R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter listAdapter, View view, int position) {
                // The click position is used directly as an index into comments.
                CommentInfo commentInfo = comments.get(position);
                switch (view.getId()) {

                    // 评论点赞,取消点赞
                    case R.id.ll_praise: {
                        // Sends the toggle request with the reply's ID, the fixed arguments 4 and
                        // 1, and its current like state; local state changes only after the
                        // request succeeds.
                        ApiRequests.likeOrCancel(commentInfo.getUserCommentId(),
                                4, 1, commentInfo.getGiveLike()).execute(new JsonCallback<String>(String.class) {

                            @Override
                            public void handleSuccess(String s, Response<String> response) {
                                // Flips the like state and adjusts the count; for example, a reply
                                // that is liked with 5 likes becomes unliked with 4.
                                int giveALikeNumber = commentInfo.getGiveLikeNumber();
                                if (commentInfo.getGiveLike() == 1) {
                                    commentInfo.setGiveLikeNumber(giveALikeNumber - 1);
                                    commentInfo.setGiveLike(0);
                                } else {
                                    commentInfo.setGiveLikeNumber(giveALikeNumber + 1);
                                    commentInfo.setGiveLike(1);
                                }
                                // The same object is removed and reinserted at its index, then the
                                // whole list is redrawn to show the new count and state.
                                comments.remove(position);
                                comments.add(position, commentInfo);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    }

                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Fills a header from the parent comment's name, content, like and reply counts, formatted
     * time and avatar, then adds it above the replies; it needs adapter, so it must run after
     * initAdapter.
     */
    public final void addHeaderView() {
        // Inflated with no parent; the adapter attaches it when addHeaderView is called at the
        // end.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_comment_info_head, null);

        TextView tvName = headerView.findViewById(R.id.tv_name);
        tvName.setText(comment.getUserName());

        TextView tvContent = headerView.findViewById(R.id.tv_content);
        tvContent.setText(comment.getContent());

        TextView tvPraise = headerView.findViewById(R.id.tv_praise);
        // The counts go through String.valueOf because setText with an int would be read as a
        // string resource ID.
        tvPraise.setText(String.valueOf(comment.getGiveLikeNumber()));

        TextView tvComment = headerView.findViewById(R.id.tv_comment);
        tvComment.setText(String.valueOf(comment.getReplyNumber()));

        TextView tvTime = headerView.findViewById(R.id.tv_time);
        tvTime.setText(DateFormatter.formatTime(comment.getCommentTime()));

        BaseImageView mImageView = headerView.findViewById(R.id.iv_head);
        // Shows a placeholder while the avatar loads and the launcher icon if loading fails.
        Glide.with(context).load(comment.getUserImg())
                .error(R.mipmap.ic_launcher_round).placeholder(R.drawable.default_img)
                .into(mImageView);

        adapter.addHeaderView(headerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_info);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("\u8bc4\u8bba\u8be6\u60c5");
        titleBar.setStatusBarColor(R.color.colorWhite);
        // Exposes this activity to the layout binding.
        binding.setActivity(this);

        context = this;
        // The extra must be present, because every step below reads comment.
        comment = (DynamicComment) getIntent().getSerializableExtra("dynamicComment");

        // The adapter must exist before the header is added to it and before the load-more
        // listener is set.
        initAdapter();
        addHeaderView();

        // The first load uses refresh mode, so the list starts out filled from page 1.
        loadComments(1, true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadComments(1, true));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 已加载全部数据时结束加载更多
            if (totalCount <= currentPage * 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadComments(currentPage + 1, false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_comment_publish:
                String commentContent = binding.commentEdit.getText().toString();
                // Posts the typed text as a reply to the parent comment, using the "dynamicId"
                // extra (0 if it is absent) and the fixed argument 1.
                ApiRequests.postComment(getIntent().getIntExtra("dynamicId", 0), 1, commentContent, comment.getUserCommentId())
                        .execute(new JsonCallback<String>(String.class) {

                            @Override
                            public void handleSuccess(String s, Response<String> response) {
                                // On success the input is cleared and page 1 is reloaded, so the
                                // new reply shows in the refreshed list.
                                binding.commentEdit.setText("");
                                loadComments(1, true);
                            }
                        });
        }
    }
}
