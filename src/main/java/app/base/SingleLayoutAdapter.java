package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d.a.a.a.d_2;
import d.a.a.a.b_2.a_2;

/**
 * This adapter shows itemCount copies of one layout, and every position reports the same viewType.
 */
public class SingleLayoutAdapter extends a_2<BaseViewHolder> {
    public final d_2 config;
    public final int itemCount;
    public final int layoutId;
    public final Context context;
    public final int viewType;

    public SingleLayoutAdapter(Context context,
            d_2 config,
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
    public d_2 c() {
        return config;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The viewType passed to onCreateViewHolder is ignored, so layoutId is always inflated.
     */
    @Override
    public int getItemViewType(int position) {
        //区分viewtype
        return viewType;
    }
}
