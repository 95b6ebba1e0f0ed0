/*
 * Binds a comment-reply layout that has a refresh layout, a list and a no-data layout but no bound
 * expressions. The first constructor has mapBindings collect four views into an array. The second
 * casts each slot to the type AbstractCommentReplyBinding expects, then sets the dirty flag and
 * requests a rebind. executeBindings only clears that flag.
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

public class CommentReplyBinding extends AbstractCommentReplyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots: refresh layout 1, list 2, no-data layout 3, with slot 0 left for
   * the root view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.smartRefreshLayout, 1);
    sViewsWithIds.put(R.id.rv_commentReply, 2);
    sViewsWithIds.put(R.id.ll_no_data, 3);
  }

  @NonNull
  public final LinearLayout rootLayout2;

  public long dirtyFlags = -1L;

  public CommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the ll_no_data view, becomes the inherited rootLayout, while the real root
    // LinearLayout is kept separately in rootLayout2.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
    this.rootLayout2 = (LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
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
