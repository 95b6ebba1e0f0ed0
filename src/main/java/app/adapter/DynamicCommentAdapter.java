/*
 * Binds a comment row in a dynamic feed: the author, text, like and reply counts, time, avatar and
 * up to three inline replies. Each reply goes through setReplyText, which builds escaped HTML and
 * hands it to Html.fromHtml for coloured names. The like icon and the reply block's visibility
 * come from the comment's own fields on every bind.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.DynamicComment;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.DateFormatter;

import java.util.List;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicComment, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public DynamicCommentAdapter(int layoutResId, List<DynamicComment> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicComment item) {
        List<DynamicComment.UserCommentSimpleRespListBean> commentList = item.getUserCommentSimpleRespList();
        // A comment with an empty reply list hides ll_comment. isGiveALike of 0 shows the plain
        // praise icon, and any other value shows the red one.
        holder.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_praise, String.valueOf(item.getGiveLikeNumber()))
                .setText(R.id.tv_comment, String.valueOf(item.getReplyNumber()))
                .setText(R.id.tv_comment_count, "共" + item.getReplyNumber() + "条回复 >")
                .setText(R.id.tv_time, DateFormatter.formatTime(item.getCommentTime()))
                .setGone(R.id.ll_comment, commentList.size() > 0 ? false : true)
                .setImageResource(R.id.iv_praise, item.getIsGiveALike() == 0 ? R.mipmap.ic_post_praise : R.mipmap.ic_post_praise_red);

        //评论列表
        holder.getView(R.id.tv_comment1).setVisibility(View.GONE);
        holder.getView(R.id.tv_comment2).setVisibility(View.GONE);
        holder.getView(R.id.tv_comment3).setVisibility(View.GONE);
        // The three slots are hidden first because holders are reused. The loop then reveals one
        // slot per reply for the first three and skips the rest, so a comment with five replies
        // shows three here while tv_comment_count still reads 5.
        for (int i = 0; i < commentList.size(); i++) {
            DynamicComment.UserCommentSimpleRespListBean commentBean = commentList.get(i);
            TextView tv_comment = null;
            if (i == 0) {
                tv_comment = holder.getView(R.id.tv_comment1);
            } else if (i == 1) {
                tv_comment = holder.getView(R.id.tv_comment2);
            } else if (i == 2) {
                tv_comment = holder.getView(R.id.tv_comment3);
            } else {
                continue;
            }
            tv_comment.setVisibility(View.VISIBLE);
            setReplyText(tv_comment, commentBean);
        }

        BaseImageView iv_head = holder.getView(R.id.iv_head);
        // Glide shows the default image while loading and the round launcher icon if the avatar
        // fails.
        Glide.with(context).load(item.getUserImg()).error(R.mipmap.ic_launcher_round).placeholder(R.drawable.default_img).into(iv_head);
    }

    /**
     * 设置评论文本
     * replyType 为 1 时只显示评论者，否则显示“回复了”被回复者
     */
    public void setReplyText(TextView textView, DynamicComment.UserCommentSimpleRespListBean simpleRespListBean) {
        String text;
        // Every user-supplied part goes through htmlEscape before it is wrapped in font tags, so a
        // name or content containing < or & is shown literally rather than read as markup by
        // Html.fromHtml.
        if (simpleRespListBean.getReplyType() == 1) {
            text = "<font color='#2E87FF'>" + htmlEscape(simpleRespListBean.getUserName()) + "</font>" + "：" + htmlEscape(simpleRespListBean.getContent());
        } else {
            text = "<font color='#2E87FF'>" + htmlEscape(simpleRespListBean.getUserName()) + "</font> 回复了 <font color='#2E87FF'>" + htmlEscape(simpleRespListBean.getByReplyUserName()) + "</font>：" + htmlEscape(simpleRespListBean.getContent());
        }
        textView.setText(Html.fromHtml(text));
    }

    private static String htmlEscape(String value) {
        // String.valueOf turns a null value into the text null, and TextUtils.htmlEncode then
        // escapes characters such as <, >, & and quotes.
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
