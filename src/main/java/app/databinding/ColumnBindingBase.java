/*
 * Abstract binding base for the column layout that forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColumnBindingBase extends ViewDataBinding {
    public ColumnBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView columnList) {
        super(bindingComponent, root, localFieldCount);
    }
}
