package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for screens whose only named view is the list.
 */
public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * PlaceholderSystemMessageBindingImpl passes bindings[1] here.
     */
    public RecyclerBinding2(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
