package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.LocalMessage;

import d.b.a.d.a.a_2;
import d.b.a.d.a.f.d_2;

import java.util.List;

/**
 * Plain text rows for local messages: content and time, with no images or click handling.
 */
public class MessageAdapter extends a_2<LocalMessage, BaseViewHolder> implements d_2 {
    public MessageAdapter(int layoutResId, List<LocalMessage> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void l(BaseViewHolder helper, LocalMessage item) {
        // The time string is shown as stored, without formatting.
        helper.setText(R.id.tv_message_content, item.getContent()).setText(R.id.tv_message_time, item.getTime());
    }
}
