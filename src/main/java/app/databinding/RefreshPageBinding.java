/*
 * Abstract binding for a page that combines a refresh layout, a list, an empty-content layout and
 * top and bottom spacer views. A subclass passes these views in, and they are stored as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View statusBarView;
    /**
     * Three parameters are stored under other names: headerPadding becomes statusBarView,
     * contentLayout becomes emptyView and footerPadding becomes bottomView.
     */
    public RefreshPageBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton actionButton, View headerPadding, LinearLayout contentLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View footerPadding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = headerPadding;
        this.emptyView = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.bottomView = footerPadding;
    }
}
