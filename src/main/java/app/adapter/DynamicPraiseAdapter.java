/*
 * Binds rows of users who liked the current user: name, formatted like time followed by 赞了我, a
 * follow button whose colour and label reflect the follow state, and an avatar.
 */
package app.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.DynamicPraise;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.DateFormatter;

import java.util.List;

public class DynamicPraiseAdapter extends BaseQuickAdapter<DynamicPraise, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public DynamicPraiseAdapter(int layoutResId, List<DynamicPraise> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicPraise item) {
        holder.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, DateFormatter.formatTime(item.getCreateTime()) + "  赞了我");

        QMUIRoundButton bt_is_follow = holder.getView(R.id.bt_is_follow);
        // An attention value of 1 means already followed; any other value shows the follow prompt.
        // Both branches set colour and text, so a reused holder never keeps the previous row's
        // state.
        if (item.getAttention() == 1) {
            bt_is_follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTheme));
            bt_is_follow.setText("已关注");
        } else {
            bt_is_follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF20837));
            bt_is_follow.setText("+关注");
        }

        BaseImageView iv_head = holder.getView(R.id.iv_head);
        // The default image shows while loading, and the round launcher icon shows if the avatar
        // fails.
        Glide.with(context).load(item.getUserImg()).error(R.mipmap.ic_launcher_round).placeholder(R.drawable.default_img).into(iv_head);
    }
}
