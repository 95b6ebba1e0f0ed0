/*
 * Binds points history rows: the event name, the change time through DateFormatter, and the change
 * amount with a sign and a colour that depend on whether it is positive.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.TradingRecord;

import app.util.DateFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Points history rows: the type, the formatted time and a signed, coloured amount.
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<TradingRecord, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public IntegralRecordAdapter(int layoutResId, List<TradingRecord> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override public void convert(BaseViewHolder holder, TradingRecord item) {
        holder.setText(R.id.tv_integral_type, item.getEventName())
                .setText(R.id.tv_integral_time, DateFormatter.formatTime(item.getChangeTime()));
        TextView tv_integral_alter = holder.getView(R.id.tv_integral_alter);
        // Only positive amounts count as earned. Zero takes the other branch and shows as "-0" in
        // black.
        boolean isEarn = item.getChangeAmount() > 0;
        // Earned amounts use colorF20837 and all others use colorBlack. The colour is set on every
        // bind, so a recycled row never keeps the previous record's colour.
        tv_integral_alter.setTextColor(androidx.core.content.ContextCompat.getColor(context, isEarn ? R.color.colorF20837 : R.color.colorBlack));
        // The sign comes from isEarn and the magnitude from Math.abs. For example, -30 shows "-30"
        // and 30 shows "+30".
        tv_integral_alter.setText((isEarn ? "+" : "-") + Math.abs(item.getChangeAmount()));
    }
}
