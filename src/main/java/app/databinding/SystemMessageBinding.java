/*
 * Abstract holder for a single final RecyclerView reference, set once from the subclass's bindings
 * array; localFieldCount goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for screens whose only named view is the list.
 */
public abstract class SystemMessageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * SystemMessageBindingImpl passes bindings[1] here.
     */
    public SystemMessageBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
