/*
 * Shows a picture grid. An entry equal to "add" becomes a button tile with the picture icon and no
 * delete mark. Any other string is handed to Glide as the image to load, with its delete mark
 * shown.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseImageView;

import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final Context context;

    public ImageSelectAdapter(int layoutResId, List<String> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        BaseImageView imageView = helper.getView(R.id.imageView);
        // Both branches set the delete mark's visibility, so a recycled tile always gets the right
        // state for its new entry.
        if ("add".equals(item)) {
            helper.setVisible(R.id.iv_delete, false);
            imageView.setImageResource(R.mipmap.ic_picture);
        } else {
            helper.setVisible(R.id.iv_delete, true);
            Glide.with(context).load(item).into(imageView);
        }
    }
}
