/*
 * Holds the views of the follow list screen for the code that fills them. The list and its refresh
 * layout also go to the abstract parent binding; the empty-state view does not.
 */
package com.app.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding.AbstractFollowBinding;

/**
 * Follow list screen: keeps the list, its refresh layout and the empty-state view.
 */
public abstract class ActivityFollowBinding extends AbstractFollowBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final LinearLayout emptyView;

    public ActivityFollowBinding(Object bindingComponent, View root, int localFieldCount,
                                 RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout emptyView) {
        super(bindingComponent, root, localFieldCount, recyclerView, refreshLayout);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // emptyView is not passed to the parent constructor, so this field is its only holder
        // here.
        this.emptyView = emptyView;
    }
}
