/*
 * Lists trading records, showing each record's event name, change time and change amount as plain
 * text.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.TradingRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class TradingRecordAdapter extends BaseQuickAdapter<TradingRecord, BaseViewHolder> implements LoadMoreModule {

    public TradingRecordAdapter(int layoutResId, List<TradingRecord> data, Context context) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, TradingRecord item) {
        // Appending an empty string turns the time and amount into strings, so setText receives
        // text rather than an int; a null value appears as the text null.
        holder.setText(R.id.tv_trading_type, item.getEventName())
                .setText(R.id.tv_trading_time, item.getChangeTime() + "")
                .setText(R.id.tv_trading_amount, item.getChangeAmount() + "");
    }
}
