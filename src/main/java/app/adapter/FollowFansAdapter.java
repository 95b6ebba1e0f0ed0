/*
 * Binds each follow or fan entry to a row with the user's name, title and avatar. Clicks on the
 * row, its detail button and its follow toggle all pass through one listener.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.FollowAndFans;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Follow and fan rows. The row, its detail button and the follow toggle all report to the same
 * callback from getOnItemChildClickListener(), so the handler tells them apart by the clicked view.
 */
public class FollowFansAdapter extends BaseQuickAdapter<FollowAndFans, BaseViewHolder> implements LoadMoreModule {
    public final Context context;
    public FollowFansAdapter(int layoutResId, List<FollowAndFans> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, FollowAndFans item) {
        holder.setText(R.id.tv_professor_name, item.getUserName())
                .setText(R.id.tv_professor_grade,item.getUserTitle());
        ImageView iv = holder.getView(R.id.iv_professor_head);
        // When the avatar fails to load, the photo library's launcher icon is shown instead.
        Glide.with(context).load(item.getUserImg()).error(com.jph.takephoto.R.mipmap.ic_launcher).into(iv);
        // Listeners are set again on every bind, so a recycled holder never keeps callbacks for a
        // former item. Each one reads getAdapterPosition() at tap time, so the reported index
        // follows the row after insertions or removals.
        holder.itemView.setOnClickListener(view -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, view, holder.getAdapterPosition());
            }
        });
        // The clicked view itself is passed on, so its id (bt_show_detail, btn_toggle_follow or
        // the row root) is what tells the handler which control was hit.
        holder.getView(R.id.bt_show_detail).setOnClickListener(view -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, view, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.btn_toggle_follow).setOnClickListener(view -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, view, holder.getAdapterPosition());
            }
        });
    }
}
