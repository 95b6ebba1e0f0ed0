/*
 * Shows each local message as a row with its notification text and its time string, both set from
 * the item unchanged. The context argument is accepted but not stored.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.LocalMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<LocalMessage, BaseViewHolder> implements LoadMoreModule {
    public MessageAdapter(int layoutResId, List<LocalMessage> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMessage item) {
        helper.setText(R.id.tv_message_content, item.getNotificationContent()).setText(R.id.tv_message_time, item.getMessageTime());
    }
}
