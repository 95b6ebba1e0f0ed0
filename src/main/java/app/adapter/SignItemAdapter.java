/*
 * Draws sign-in calendar cells: each cell shows its date text and toggles between the date and a
 * signed mark based on the item's signed flag.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SignItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 签到model
 */
public class SignItemAdapter extends BaseQuickAdapter<SignItem, BaseViewHolder> implements LoadMoreModule {

    public SignItemAdapter(int layoutResId, List<SignItem> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SignItem item) {
        holder.setText(R.id.tv_calendar_tv, item.getDate());
        // The two views swap: a signed day shows lc_signed_date and hides the date text, and an
        // unsigned day does the opposite.
        holder.setVisible(R.id.lc_signed_date, item.getSigned());
        holder.setVisible(R.id.tv_calendar_tv, !item.getSigned());
    }
}
