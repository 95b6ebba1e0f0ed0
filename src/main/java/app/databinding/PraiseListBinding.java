/*
 * Holds two final view references, set once from a subclass's mapped bindings array.
 * localFieldCount goes straight to ViewDataBinding, and nothing here binds data or reads the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for screens with a refresh layout wrapping a list and no empty-state view.
 */
public abstract class PraiseListBinding extends ViewDataBinding {
    /**
     * Set only in the constructor and never replaced.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * The list comes before the refresh layout. PraiseListBindingImpl passes indices 2 and then 1.
     */
    public PraiseListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
