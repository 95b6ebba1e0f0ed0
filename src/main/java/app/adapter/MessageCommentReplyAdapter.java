/*
 * Binds reply rows: the replier's name, time, text and avatar, the original comment, and the
 * current user's name. That name comes from the user info JSON stored through AppPrefs, which is
 * parsed once with Gson.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CommentReplyOut;
import com.obvario.xiangzhi.bean.UserInformation;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.util.AppPrefs;
import app.util.GsonProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Reply rows. The current user's info is loaded once, when the adapter is constructed.
 */
public class MessageCommentReplyAdapter extends BaseQuickAdapter<CommentReplyOut.CommentReply, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set only in the constructor. Every row reads its user name, so all rows show the same name
     * in tv_reply_user_nick_name.
     */
    public UserInformation currentUser;
    public final Context context;

    public MessageCommentReplyAdapter(int layoutResId, List<CommentReplyOut.CommentReply> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Read only here, so later changes to the stored user info show only in a newly built
        // adapter.
        String cu_str = AppPrefs.getUserInfo(context);
        currentUser = GsonProvider.getGson().fromJson(cu_str, UserInformation.class);
    }

    @Override public void convert(BaseViewHolder holder, CommentReplyOut.CommentReply item) {
        // A null replier name shows as "匿名用户", and String.valueOf turns a null comment into the
        // text "null". The reply text fills both tv_content and tv_reply_content.
        holder.setText(R.id.tv_name, item.getReplyUsername() == null ? "匿名用户" : item.getReplyUsername())
                .setText(R.id.tv_time, item.getReplyTime())
                .setText(R.id.tv_content, item.getReplyContent())
                .setText(R.id.tv_reply_user_nick_name, currentUser.getUserName())
                .setText(R.id.tv_comment, String.valueOf(item.getCommentContent()))
                .setText(R.id.tv_reply_content, item.getReplyContent());
        BaseImageView view = holder.getView(R.id.iv_head);
        Glide.with(context).load(item.getReplyUserImg())
                .error(R.mipmap.ic_launcher_round)
                .into(view);
    }
}
