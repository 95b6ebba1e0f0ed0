/*
 * Shows each reply as the replier's name, a colon, and the reply text. CommentAdapter uses it as
 * the nested list inside each comment row.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CommentReply;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReply, BaseViewHolder> implements LoadMoreModule {

    public CommentReplyAdapter(int layoutResId, List<CommentReply> data, Context mCtx) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentReply item) {
        // TextUtils.isEmpty treats both null and "" as empty, and either case shows "回复" (reply)
        // before the colon. For example, a user named "abc" shows as "abc:".
        helper.setText(R.id.tv_reply_user_nick_name, (TextUtils.isEmpty(item.getUserName()) ? "回复" : item.getUserName()) + ":")
                .setText(R.id.tv_reply_content, item.getReplyContent());
    }
}
