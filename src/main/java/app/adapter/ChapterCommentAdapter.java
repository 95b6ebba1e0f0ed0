/*
 * Binds one comment per row: name, like count and state, time, text, reply count, avatar, and a
 * nested list of the replies that came with the comment. Like and reply taps go to the adapter's
 * item-child click listener, so the screen that holds the adapter handles them. When a comment has
 * more than 10 replies and fewer are in hand, an expand row fetches the full set through OkGo. The
 * response goes to CommentReplyPageCallback together with this adapter, the reply list and the
 * nested adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CommentItem;
import com.obvario.xiangzhi.bean.CommentReply;
import com.obvario.xiangzhi.bean.GetCommentReplyOut;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Comment rows with a like toggle, a reply counter and an inline reply list that can be expanded
 * to load all replies.
 */
public class ChapterCommentAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for the Glide loads, the nested list's layout manager and the nested adapter.
     */
    public final Context context;

    public ChapterCommentAdapter(int layoutResId, List<CommentItem> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override public void convert(final BaseViewHolder holder, final CommentItem item) {
        // A null user name falls back to "匿名用户". A likeState of 0 picks the plain praise icon and
        // any other value picks the red one.
        holder.setText(R.id.tv_name, item.getUserName() == null ? "匿名用户" : item.getUserName())
                .setText(R.id.tv_praise, String.valueOf(item.getGiveLike()))
                .setText(R.id.tv_time, item.getCommentTime())
                .setText(R.id.tv_content, item.getCommentContent())
                .setText(R.id.tv_comment, String.valueOf(item.getCommentNumber()))
                .setImageResource(R.id.iv_praise,item.getLikeState() == 0 ? R.mipmap.ic_post_praise : R.mipmap.ic_post_praise_red);

        // Like and reply taps both go to the callback from getOnItemChildClickListener() with the position read at tap time.
        // The handler tells them apart by the view.
        holder.getView(R.id.ll_praise).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or laid out, so the handler can receive -1.
                getOnItemChildClickListener().onItemChildClick(this, v, holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.tv_comment).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, holder.getAdapterPosition());
            }
        });

        BaseImageView view = holder.getView(R.id.iv_head);
        Glide.with(context).load(item.getUserImg())
                .placeholder(R.drawable.default_img)
                .error(R.mipmap.ic_launcher_round)
                .into(view);
        // The reply section shows only when the comment has replies. Otherwise it is hidden, so a
        // recycled row does not keep another comment's replies.
        if (item.getCommentNumber() > 0) {
            holder.getView(R.id.ll_comment_reply).setVisibility(View.VISIBLE);
            // The label counts replies beyond the first 10. For example, 14 replies shows 4.
            holder.setText(R.id.tv_reply_count, "展开" + (item.getCommentNumber() - 10) + "条评论");
            RecyclerView rv = holder.getView(R.id.rv_commentReply);
            // A new layout manager and a new nested adapter are made on every bind, so the nested
            // list shows this comment's replies and not those of the row's previous comment.
            rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // With nested scrolling off, the inner list does not scroll on its own and moves with
            // the outer list.
            rv.setNestedScrollingEnabled(false);
            final List<CommentReply> replyList = item.getReplyList();
            final CommentReplyAdapter adapter = new CommentReplyAdapter(R.layout.item_recycle_course_comment_reply, replyList, context);
            rv.setAdapter(adapter);

            // With more than 10 replies, until all of them are in the list, the expand row appears.
            // One request asks for page 1 sized to the full reply count.
            if (item.getCommentNumber() > 10 && adapter.getData().size() < item.getCommentNumber()) {
                holder.getView(R.id.ll_show_all_reply).setVisibility(View.VISIBLE);

                // loads all replies and appends those beyond the first 10
                holder.getView(R.id.ll_show_all_reply).setOnClickListener(v -> {
                    // Hiding the row first means a second tap cannot send another request.
                    v.setVisibility(View.GONE);
                    // The path holds the chapter ID and the comment ID. Nothing in this method
                    // shows the expand row again, so after a tap it stays hidden until the row is
                    // bound again and the condition above is checked anew.
                    com.lzy.okgo.OkGo.<GetCommentReplyOut>get("http://api.learning.example/api/study/chapters/" + item.getChapterId() + "/comments/" + item.getCommentId() + "/replies")
                            .params("page", 1)
                            .params("size", item.getCommentNumber())
                            .execute(new CommentReplyPageCallback(ChapterCommentAdapter.this, new CommentReplyTypeToken(ChapterCommentAdapter.this).getType(), replyList, adapter));
                });
            } else {
                // An explicit GONE resets rows recycled from comments that had more than 10
                // replies, and hides it once all are loaded.
                holder.getView(R.id.ll_show_all_reply).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.ll_comment_reply).setVisibility(View.GONE);
        }
    }
}
