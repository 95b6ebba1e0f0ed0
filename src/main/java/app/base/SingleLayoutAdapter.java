/*
 * A vlayout section that renders itemCount copies of one layout under one LayoutHelper, which
 * vlayout fetches when arranging sections. Subclasses bind the data.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public abstract class SingleLayoutAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    public final LayoutHelper config;
    public final int itemCount;
    public final int layoutId;
    public final Context context;
    public final int viewType;

    public SingleLayoutAdapter(Context context,
            LayoutHelper config,
            int layoutId,
            int itemCount,
            int viewType) {
        this.config = config;
        this.itemCount = itemCount;
        this.layoutId = layoutId;
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return config;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores the viewType argument and always inflates layoutId without attaching it, so the
        // parent still supplies the layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Every position reports the same constant, so all items in this section share one view-holder
     * pool.
     */
    @Override
    public int getItemViewType(int position) {
        //区分viewtype
        return viewType;
    }
}
