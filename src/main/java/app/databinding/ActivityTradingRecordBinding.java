/*
 * Abstract base that forwards component, root and field count to ViewDataBinding and keeps the
 * RecyclerView and its SmartRefreshLayout as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the course list layout. It keeps the list and its refresh container as passed by the
 * subclass.
 */
public abstract class ActivityTradingRecordBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityTradingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The rootLayout argument is not stored; the binding's root View arrives separately as _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
