/*
 * Binds comment rows: author name or an anonymous label, like count and like icon, time, text,
 * reply count and avatar. Taps on the like area and on the reply counter go to the adapter's
 * item-child listener. A comment with replies gets a nested reply list, built afresh with a new
 * layout manager and adapter on each bind. When a comment has more than ten replies, a "show all"
 * row fetches the full list with OkGo, and CommentReplyCallback appends the extra replies into the
 * nested adapter's list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CommentItem;
import com.obvario.xiangzhi.bean.CommentReply;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public CommentAdapter(int layoutResId, List<CommentItem> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
    }

    @Override
    public void convert(final BaseViewHolder helper, final CommentItem item) {
        // Only a null user name shows "匿名用户" (anonymous user); an empty name is shown as is. A
        // likeState of 0 shows the plain like icon, and any other value shows the red one.
        helper.setText(R.id.tv_name, item.getUserName() == null ? "匿名用户" : item.getUserName())
                .setText(R.id.tv_praise, String.valueOf(item.getGiveLike()))
                .setText(R.id.tv_time, item.getCommentTime())
                .setText(R.id.tv_content, item.getCommentContent())
                .setText(R.id.tv_comment, String.valueOf(item.getCommentNumber()))
                .setImageResource(R.id.iv_praise, item.getLikeState() == 0 ? R.mipmap.ic_post_praise : R.mipmap.ic_post_praise_red);
        BaseImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(context).load(item.getUserImg())
                .error(R.mipmap.ic_launcher_round)
                .placeholder(R.drawable.default_img)
                .into(imageView);
        // The praise area and the comment counter call the same listener from getOnItemChildClickListener(), passing the
        // tapped view so the two can be told apart. The position is read at click time and can be
        // RecyclerView.NO_POSITION (-1).
        helper.getView(R.id.ll_praise).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(CommentAdapter.this, v, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_comment).setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(CommentAdapter.this, v, helper.getAdapterPosition());
            }
        });
        // The reply block appears only for a positive count. Otherwise it is hidden, which also
        // clears it from a recycled row that showed replies before.
        if (item.getCommentNumber() > 0) {
            helper.getView(R.id.ll_comment_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply_count,"展开"+(item.getCommentNumber()-10)+"条评论");
            RecyclerView replyRecyclerView = helper.getView(R.id.rv_commentReply);
            // Each bind sets a new layout manager and adapter, replacing those from the row's
            // previous item. Nested scrolling is off so the inner list moves with the outer one.
            replyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            replyRecyclerView.setNestedScrollingEnabled(false);
            // The nested adapter gets the item's own reply list. When the callback later adds to
            // this same list, the change shows in the nested adapter.
            List<CommentReply> replys = item.getReplyList();
            CommentReplyAdapter replyAdapter = new CommentReplyAdapter(R.layout.item_recycle_course_comment_reply, replys, context);
            replyRecyclerView.setAdapter(replyAdapter);
            // Over ten replies shows the show-all row. The else branch hides it so a recycled row
            // does not keep it.
            if (item.getCommentNumber() > 10) {
                helper.getView(R.id.ll_show_all_reply).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_show_all_reply).setOnClickListener(view ->{
                    // The row hides itself on tap, so it cannot start a second request for this
                    // bind.
                    view.setVisibility(View.GONE);
                    com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get("http://api.example/api/study/course_detail/" + item.getCourseId() + "/comments/" + item.getCommentId() + "/replies");
                    request.params("page", 1);
                    // The page size equals the comment count, so one response can hold every
                    // reply. For example, a count of 25 asks for 25 records on page 1, and the
                    // callback appends the records at index 10 through 24.
                    request.params("size", item.getCommentNumber());
                    // CommentReplyType gives the Gson type to parse into. The callback receives
                    // the same replys list and replyAdapter created above.
                    request.execute(new CommentReplyCallback(this, new CommentReplyType(this).getType(),replys,replyAdapter));
                });
            } else {
                helper.getView(R.id.ll_show_all_reply).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_comment_reply).setVisibility(View.GONE);
        }
    }


}
