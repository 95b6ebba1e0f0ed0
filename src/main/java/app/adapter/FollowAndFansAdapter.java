/*
 * Binds rows of followed users or fans: name, signature with a fallback text, a follow button
 * reflecting the follow state, and an avatar loaded by Glide.
 */
package app.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.FollowAndFans;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FollowAndFansAdapter extends BaseQuickAdapter<FollowAndFans, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public FollowAndFansAdapter(int layoutResId, List<FollowAndFans> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, FollowAndFans item) {
        holder.setText(R.id.tv_name, item.getUserName());
        String signature = item.getUserSignature();
        // Both an empty and a null signature get the placeholder. Calling equals on the literal
        // already tolerates null, so the order of the two checks does not matter.
        if ("".equals(signature) || signature == null) {
            signature = "这个家伙很懒，什么都没有写~";
        }
        holder.setText(R.id.tv_signature, signature);

        QMUIRoundButton bt_is_follow = holder.getView(R.id.bt_is_follow);
        // Attention 1 means already followed and gets the theme colour with 已关注; any other value
        // gets colorF20837 with +关注. Both branches set colour and text, so reused holders are
        // fully overwritten.
        if (item.getAttention() == 1) {
            bt_is_follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTheme));
            bt_is_follow.setText("已关注");
        } else {
            bt_is_follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF20837));
            bt_is_follow.setText("+关注");
        }

        BaseImageView iv_head = holder.getView(R.id.iv_head);
        // No placeholder is set here; only the touxiang image is shown when the load fails.
        Glide.with(context).load(item.getUserImg()).error(R.mipmap.touxiang).into(iv_head);
    }
}
