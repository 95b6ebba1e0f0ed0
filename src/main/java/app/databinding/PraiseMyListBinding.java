/*
 * Keeps the three views a list screen switches between, all final and set once from a subclass's
 * bindings array. The base class only passes localFieldCount on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for list screens that have a refresh layout, a list and an empty-state layout.
 */
public abstract class PraiseMyListBinding extends ViewDataBinding {
    /**
     * noDataLayout is the first constructor argument even though its slot number is the highest.
     */
    public final LinearLayout noDataLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * The order is empty-state layout, list, refresh layout. Subclasses pass indices 3, 2 and 1 in
     * that order.
     */
    public PraiseMyListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout noDataLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
