/*
 * Abstract holder for a refreshable list layout that stores a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout in final fields. It first passes the binding component, root and local field
 * count to ViewDataBinding. The last two View arguments are accepted but dropped, so callers must
 * still supply them in position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the content layout, the list (exposed as listView) and the refresh layout; the two
 * trailing parameters are typed only as View.
 */
public abstract class ActivityMyExamBinding extends ViewDataBinding {
    // views
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityMyExamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        , View recyclerView2
        , View swipeMenuRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
