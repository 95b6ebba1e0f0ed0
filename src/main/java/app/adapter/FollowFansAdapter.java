package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.FollowAndFans;

import d.b.a.d.a.a_2;
import d.b.a.d.a.f.d_2;

import java.util.List;

/**
 * Follow and fan rows. The row, its detail button and the follow toggle all report to the same
 * callback from F(), so the handler tells them apart by the clicked view.
 */
public class FollowFansAdapter extends a_2<FollowAndFans, BaseViewHolder> implements d_2 {
    public final Context context;
    public FollowFansAdapter(int layoutResId, List<FollowAndFans> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void l(final BaseViewHolder holder, FollowAndFans item) {
        holder.setText(R.id.tv_professor_name, item.getNickName())
                .setText(R.id.tv_professor_grade,item.getGrade());
        ImageView iv = (ImageView)holder.getView(R.id.iv_professor_head);
        Glide.with(context).load(item.getHeadImg()).error(com.jph.takephoto.R.mipmap.ic_launcher).into(iv);
        // holder.getAdapterPosition() is read when the tap happens, not at bind time, so the
        // position matches the row even after items shift.
        holder.itemView.setOnClickListener(view -> {
            if (F() != null) {
                F().a(this, view, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.bt_show_detail).setOnClickListener(view -> {
            if (F() != null) {
                F().a(this, view, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.btn_toggle_follow).setOnClickListener(view -> {
            if (F() != null) {
                F().a(this, view, holder.getAdapterPosition());
            }
        });
    }
}
