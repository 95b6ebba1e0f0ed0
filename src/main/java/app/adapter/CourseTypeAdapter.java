/*
 * Binds each course type to a row with its icon, name and a check mark. The mark's image follows
 * the item's checked flag, and one adapter-wide checkable switch decides whether any mark shows.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CourseType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CourseTypeAdapter extends BaseQuickAdapter<CourseType, BaseViewHolder> implements LoadMoreModule {
    public boolean checkable;
    public CourseTypeAdapter(int layoutResId, List<CourseType> data, Context context) {
        super(layoutResId, data);
    }

    @Override public void convert(BaseViewHolder holder, CourseType item) {
        Glide.with(this.getContext()).load(item.getCourseTypeImg())
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_title, item.getCourseTypeName());
        ImageView iv_check_status = holder.getView(R.id.iv_check_status);
        // A checked value of 1 picks the read-protocol image; any other value, 0 included, picks
        // the other one.
        iv_check_status.setImageResource(
                item.getChecked() == 1 ? R.mipmap.ic_register_protocol_read : R.mipmap.ic_recharge);
        // INVISIBLE keeps the mark's space, so rows don't shift when checkable flips. setCheckable
        // only stores the flag, so visible rows change on their next bind.
        iv_check_status.setVisibility(checkable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
