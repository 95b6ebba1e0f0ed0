/*
 * Binds a layout made of a root LinearLayout and one text view. mapBindings fills two slots; the
 * root goes to rootLayout and the text view goes to the base constructor. The only state is
 * dirtyFlags, which markDirty sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;

/**
 * Binds the text item layout. It has no expressions, so a binding pass only clears the dirty flag.
 */
public class ActivityIntegralExchangeBindingImpl extends ActivityIntegralExchangeBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The text view is the only child taken from this table; slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.tv_a, 1);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set and is replaced by 0x1 at the end of construction.
   */
  public long dirtyFlags = -1L;

  public ActivityIntegralExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root and the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ActivityIntegralExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BaseTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared after mapBindings has read it. setRootTag then ties this binding to the
    // root view so it can be found later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Requested after the flag is set, so the pass that follows sees pending work.
    // hasPendingBindings reads the same flag under the same lock.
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
    // Clearing under the lock makes hasPendingBindings report false afterwards.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
