/*
 * Binds system messages: creation time and title exactly as received, message text after
 * TextFormatUtils.formatText, and an icon loaded through Glide with the context kept from the
 * constructor.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SystemMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.TextFormatUtils;

import java.util.List;

/**
 * 系统消息适配器
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public SystemMessageAdapter(int layoutResId, List<SystemMessage> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, SystemMessage item) {
        holder.setText(R.id.tv_message_time, item.getCreateTime());
        holder.setText(R.id.tv_message_title, item.getTitle());
        // Only the message body is reformatted before display; time and title are shown as they
        // arrive.
        holder.setText(R.id.tv_message_content, TextFormatUtils.formatText(item.getMessage()));
        ImageView imageView = holder.getView(R.id.iv_icon);
        // The default image shows while loading and the test image shows on failure. placeholder
        // is set twice with the same drawable, so the second call changes nothing.
        Glide.with(context)
                .load(item.getImage())
                .placeholder(R.drawable.default_img)
                .error(R.mipmap.test)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }
}
