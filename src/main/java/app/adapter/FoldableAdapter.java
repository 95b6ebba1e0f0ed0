/*
 * A generic list whose rows have a foldable bottom section; items are plain Objects and no item
 * data is bound. When unfolding is enabled, each bind first collapses mBottomLayout and then wires
 * bt_unfold to expand it through ViewAnimUtils.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.animation.ViewAnimUtils;

import java.util.List;

/**
 * 可折叠布局的适配器
 */
public class FoldableAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final boolean unfoldEnabled;//是否允许展开底部布局

    public FoldableAdapter(int layoutResId, List<Object> data, boolean unfoldEnabled) {
        super(layoutResId, data);
        this.unfoldEnabled = unfoldEnabled;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        if (unfoldEnabled) {
            ViewAnimUtils.collapseItem(holder, holder.getView(R.id.mBottomLayout), false);//默认折叠底部布局
            // The collapse runs on every bind, so a recycled row that was expanded starts folded
            // again. With unfoldEnabled false, neither the collapse nor the listener is applied,
            // and the layout's own state stands.
            holder.getView(R.id.bt_unfold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewAnimUtils.expandItem(holder, holder.getView(R.id.mBottomLayout), true);//点击bt展开底部布局
                }
            });
        }

    }
}
