/*
 * Lists notices that someone liked the current user's comment. Each row shows the liker's name or
 * an anonymous label, "赞了我的评论" (liked my comment) with the time, the stored user's name, the
 * comment text and the liker's avatar. The stored user is read once at construction from JSON in
 * AppPrefs and parsed with Gson.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.PraiseComment;
import com.obvario.xiangzhi.bean.UserInformation;

import app.util.AppPrefs;
import app.util.GsonProvider;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PraiseCommentAdapter extends BaseQuickAdapter<PraiseComment, BaseViewHolder> implements LoadMoreModule {
    /**
     * Parsed once in the constructor, so later changes to the stored user info show only in a
     * newly built adapter.
     */
    public UserInformation userInfo;
    public final Context context;

    public PraiseCommentAdapter(int layoutResId, List<PraiseComment> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
        String info = AppPrefs.getUserInfo(mCtx);
        userInfo = GsonProvider.getGson().fromJson(info, UserInformation.class);
    }

    @Override
    public void convert(final BaseViewHolder helper, final PraiseComment item) {
        // Only a null liker name gets "匿名用户" (anonymous user); an empty name is shown as is.
        helper.setText(R.id.tv_name, item.getStarUserName() == null ? "匿名用户" : item.getStarUserName())
                .setText(R.id.tv_time, "赞了我的评论" + "   " + item.getStarTime())
                .setText(R.id.tv_reply_user_nick_name, userInfo.getUserName())
                .setText(R.id.tv_content, item.getCommentContent());
        ImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(context).load(item.getStarUserImg())
                .error(R.mipmap.ic_launcher_round)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }

}
