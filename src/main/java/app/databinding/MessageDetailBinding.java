/*
 * Binds a message detail layout under a LinearLayout root: title and time text views, an icon
 * inside an LCardView, and a QMUIWebView for the content. mapBindings fills six slots, with slot 0
 * as the root. The second constructor hands slots 4, 3, 2, 1 and 5 to WebContentBinding in that
 * order. There are no bound expressions, so a pass of executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import www.linwg.org.lib.LCardView;

public class MessageDetailBinding extends WebContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_message_title, 1);
    sViewsWithIds.put(R.id.tv_message_time, 2);
    sViewsWithIds.put(R.id.lcv_icon, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.wv_msg_content, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public MessageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public MessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast depends on the slot its id maps to in sViewsWithIds, so renumbering that map means
    // changing these indexes too.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (LCardView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (QMUIWebView) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true from construction until the first executeBindings pass, since markDirty leaves
   * 0x1 set until then.
   */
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
