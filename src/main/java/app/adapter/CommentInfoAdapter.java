/*
 * Binds reply rows that reuse a comment layout. The comment-only views are hidden on every row,
 * the time goes through DateFormatter, and the content is built as escaped HTML so that a reply
 * can name the user it answers.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CommentInfo;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.util.DateFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Each row shows a reply; the comment rows are hidden, and the praise count, time, icon, text and
 * avatar come from the item.
 */
public class CommentInfoAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public CommentInfoAdapter(int layoutResId, List<CommentInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, CommentInfo item) {
        helper.setText(R.id.tv_name, item.getUserName());
        // Hiding runs on every bind, so these views stay hidden whatever the layout's default
        // visibility is.
        helper.setGone(R.id.ll_comment, true)
                .setGone(R.id.tv_comment, true)
                .setText(R.id.tv_praise, String.valueOf(item.getGiveLikeNumber()))
                .setText(R.id.tv_time, DateFormatter.formatTime(item.getCommentTime()));
        // A giveLike of 0 shows the plain praise icon; any other value shows the red one.
        helper.setImageResource(R.id.iv_praise, item.getGiveLike() == 0 ? R.mipmap.ic_post_praise : R.mipmap.ic_post_praise_red);
        TextView textView = helper.getView(R.id.tv_content);
        // replyType 1 shows the content as is; any other value prefixes "回复" and the replied
        // user's name in blue, rendered as HTML. The users' texts are escaped, so they show as typed.
        String content = TextUtils.htmlEncode(String.valueOf(item.getContent()));
        // For example, replyType 2 with name "A<b>" and content "hi" gives 回复 A&lt;b&gt; ：hi,
        // which Html.fromHtml shows as 回复 A<b> ：hi with the name in blue. String.valueOf turns a
        // null name or null content into the text "null".
        textView.setText(Html.fromHtml(item.getReplyType() == 1 ? content : "回复 <font color='#2E87FF'>" + TextUtils.htmlEncode(String.valueOf(item.getByReplyUserName())) + "</font> ：" + content));
        BaseImageView ivHead = helper.getView(R.id.iv_head);
        // Fallback covers a null image URL and error covers a failed load; both show the default
        // avatar.
        Glide.with(context).load(item.getUserImg()).fallback(R.mipmap.touxiang)
                .error(R.mipmap.touxiang).placeholder(R.drawable.default_img).into(ivHead);
    }
}
