/*
 * Concrete binding for the web view layout. mapBindings fills two slots, the tagged LinearLayout
 * root and the QMUIWebView found by id webView, and the web view is handed to
 * ActivityWebviewBinding. There are no bound variables, so the cycle is only flag bookkeeping. The
 * constructor ends with markDirty, which sets 0x2 and requests a rebind, and executeBindings
 * clears the flags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Same shape as WebFragmentBinding: the web view is at slot 1 and the root LinearLayout at slot 0.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.webView, 1);
  }
  // views
  public final LinearLayout rootLayout;

  public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots, one for the root and one for the web view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (QMUIWebView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound, a pass just clears the flags, so hasPendingBindings() reports no pending work
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirty() {
    synchronized(this) {
      // Replaces the all-ones initial value with 0x2 alone.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): null
    flag mapping end*/
}
