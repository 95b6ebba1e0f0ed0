/*
 * Base binding for a layout holding a RecyclerView and a SmartRefreshLayout, which a subclass
 * passes in with the component, root and field count for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractFollowBinding extends ViewDataBinding {

    public AbstractFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
