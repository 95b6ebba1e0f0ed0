/*
 * Base binding for the collect list screen. It stores the empty-state view, the list and the
 * refresh layout that a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Collect list screen: the list, its refresh layout and the empty-state view.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are matched by position, so a subclass must pass the empty view, then the list, then
     * the refresh layout.
     */
    public ActivityCollectBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout emptyView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
