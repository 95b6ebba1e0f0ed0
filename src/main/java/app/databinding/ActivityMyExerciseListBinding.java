/*
 * Abstract holder for a layout with a refreshable list. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then keeps the container, list and
 * refresh layout in final fields. The empty and error views are accepted so subclasses can pass a
 * full set of slots, but they are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for a refreshable list: a SmartRefreshLayout, its RecyclerView and a LinearLayout
 * container, each assigned once at construction.
 */
public abstract class ActivityMyExerciseListBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses must pass views in this parameter order.
     */
    public ActivityMyExerciseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView list
        , SmartRefreshLayout refreshLayout
        , View empty
        , View error
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
