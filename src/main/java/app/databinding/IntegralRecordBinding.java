/*
 * Binds the integral-record layout, a LinearLayout root holding a refresh layout and its list,
 * with no bound expressions. mapBindings fills three slots: 0 root, 1 refresh layout, 2 list. The
 * second constructor casts them for AbstractRefreshRecyclerBinding and then marks the binding
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralRecordBinding extends AbstractRefreshRecyclerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.smartRefreshLayout, 1);
    sViewsWithIds.put(R.id.rv_integralRecord, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts at -1, with every bit set, but markDirty overwrites it with 0x1 before the constructor
   * returns.
   */
  public long dirtyFlags = -1L;

  public IntegralRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public IntegralRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // markDirty sets flag 0x1 and requests a rebind. executeBindings later only resets the flag to
    // 0 and leaves the views untouched.
    markDirty();
  }

  public void markDirty() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
