/*
 * Declares the home screen's views as final fields: search button, image view, list, refresh
 * layout and status bar view. It also holds a nullable HomeFragment presenter that a subclass sets
 * through setPresenter. The constructor passes its first three arguments to ViewDataBinding and
 * only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.home.HomeFragment;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractHomeBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRoundButton searchButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  /**
   * Stays null until setPresenter runs, and HomeBinding reads it at each click, so any code using
   * it must allow for null.
   */
  @Nullable
  public HomeFragment mPresenter;

  public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton searchButton, ImageView imageView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
  }

  public abstract void setPresenter(@Nullable HomeFragment presenter);
}
