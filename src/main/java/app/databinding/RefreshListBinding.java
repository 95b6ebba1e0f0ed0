/*
 * Abstract base for layouts built from a button, a list and a refresh layout. Its constructor
 * forwards only the binding component, the root and the field count to ViewDataBinding, and
 * subclasses such as PostPublishBinding supply the views from their slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton button, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
