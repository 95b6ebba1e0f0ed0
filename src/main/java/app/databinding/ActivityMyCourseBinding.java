/*
 * Base binding for a course list screen. It takes the no-data view, the list and the refresh
 * layout, but keeps only the last two as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the list and refresh views of a course list. ActivityMyCourseBindingImpl passes views by slot, so
 * its casts must follow this parameter order.
 */
public abstract class ActivityMyCourseBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNoData
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // llNoData is not stored, so the empty-state view cannot be reached through this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
