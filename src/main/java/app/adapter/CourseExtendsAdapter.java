/*
 * Binds course extension rows showing a title, a formatted short text and an image. The default
 * image stands in while loading, when the image value is null and when the load fails.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CourseExtends;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.util.TextFormatUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CourseExtendsAdapter extends BaseQuickAdapter<CourseExtends, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public CourseExtendsAdapter(int layoutResId, List<CourseExtends> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseExtends item) {
        // The short extend text goes through TextFormatUtils.formatText before display.
        helper.setText(R.id.tv_extends_title, item.getExtendTitle())
                .setText(R.id.tv_extends_content, TextFormatUtils.formatText(item.getChapterExtendShort()));
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_extends_icon);
        // fallback covers a null model, error covers a failed load and placeholder covers the load
        // in progress. All three use default_img, so every case shows the same default picture.
        Glide.with(context).load(item.getExtendImg())
                .fallback(R.drawable.default_img)
                .error(R.drawable.default_img)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }
}
