/*
 * Lets a subclass build a ViewDataBinding for a layout with one RecyclerView. Because the list
 * reference is not kept, callers get no handle to it from this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no view fields. Only the first three arguments reach ViewDataBinding.
 */
public abstract class FragmentHomeCategoryBinding extends ViewDataBinding {

  public FragmentHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
