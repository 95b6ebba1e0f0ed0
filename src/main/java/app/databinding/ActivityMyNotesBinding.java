/*
 * Abstract base that keeps a LinearLayout, a RecyclerView and a SmartRefreshLayout in final fields
 * after handing the binding component, root and local field count to ViewDataBinding. titleBar and
 * statusBar are accepted so callers can pass every mapped slot, but they are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Constructor parameters are positional. ActivityMyNotesBindingImpl passes slots 5, 4, 3, 1, 2 in this order,
 * and swapping the two View parameters would still compile.
 */
public abstract class ActivityMyNotesBinding extends ViewDataBinding {
    public final LinearLayout noCourseLayout;
    public final RecyclerView studyList;
    public final SmartRefreshLayout refreshLayout;

    /**
     * ActivityMyNotesBindingImpl passes 0 as localFieldCount, so no observed fields are
     * registered.
     */
    public ActivityMyNotesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout noCourseLayout, RecyclerView studyList, SmartRefreshLayout refreshLayout, View titleBar, View statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.noCourseLayout = noCourseLayout;
        this.studyList = studyList;
        this.refreshLayout = refreshLayout;
    }
}
