/*
 * Base binding for a list screen. It keeps the list and its refresh layout as public fields for
 * the screen's code.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a list and its refresh layout, which a subclass must pass in this order.
 */
public abstract class ActivityFansBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityFansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // The base constructor receives the component, the root and the field count. The two views
        // are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
