/*
 * Binds the comment detail layout onto CommentInfoActivityBinding. mapBindings fills seven slots,
 * the root and publishText by tag and five views by id, which are cast and passed to the parent in
 * its constructor order. One ViewClickDelegate with id 1 sends clicks on publishText to
 * onItemClick, which forwards them to the activity if one is set. The shared dirtyFlags, guarded
 * by the instance lock, orders the work: resetDirty sets 0x2 so the first executeBindings attaches
 * the listener, and setActivity ORs in 0x1 and notifies property 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.dynamic.CommentInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.callback.ViewClickDelegate;

/**
 * Binds the comment info layout. Clicks on the title text go through onItemClick to the activity's
 * onClick.
 */
public class CommentInfoActivityBindingImpl extends CommentInfoActivityBinding implements ViewClickDelegate.ItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the title
    // text; mapBindings finds both by tag rather than through this table.
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.rv_commentInfo, 4);
    sViewsWithIds.put(R.id.ll_, 5);
    sViewsWithIds.put(R.id.et_comment, 6);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View.OnClickListener clickListener;

  /**
   * Starts with every bit set, and the constructor's last step replaces it with 0x2. Bit 0x1 marks
   * a new activity; bit 0x2 asks for the click listener to be attached.
   */
  public long dirtyFlags = -1L;

  public CommentInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: slot 0 plus slots 1 through 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CommentInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run from slot 6 down to slot 1 because that is the parent's parameter order; each
    // cast must match the view in that slot or construction throws.
    super(bindingComponent, root, 0, (EditText) bindings[6], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (View) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.publishText.setTag(null);
    setRootTag(root);
    // Id 1 comes back as type in onItemClick, where it is not checked.
    this.clickListener = new ViewClickDelegate(this, 1);
    // Last step, so the listener exists before the pass that attaches it is requested.
    resetDirty();
  }

  /**
   * Assigns rather than ORs, so a pending 0x1 is dropped.
   */
  public void resetDirty() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
  public final void onItemClick(int type, @NonNull View v) {
    // Read at click time, so a later setActivity takes effect without reattaching the listener.
    CommentInfoActivity adminCallback1 = this.mActivity;
    boolean adminJavaLangObjectNull1 = (adminCallback1) != (null);
    if (adminJavaLangObjectNull1) {
      adminCallback1.onClick(v);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, then touch views outside it. A change made in the
      // meantime sets fresh bits and gets another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2 wires the listener; a pass with only 0x1 set changes no views.
    if ((dirtyFlags & 0x2L) != 0) {
      this.publishText.setOnClickListener(clickListener);
    }
  }

  @Override
  public void setActivity(@Nullable CommentInfoActivity activity) {
    // Stored before the flag is set, so onItemClick sees the new activity as soon as this line
    // runs.
    this.mActivity = activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property id 1 before requesting the rebind; the pass that follows sees only 0x1
    // unless 0x2 is still pending.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
