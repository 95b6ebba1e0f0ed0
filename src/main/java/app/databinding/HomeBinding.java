/*
 * Binds the home layout and routes clicks on its search button and image view to a HomeFragment
 * presenter. The constructor maps six views, builds two ViewClickDelegate listeners and sets dirty
 * bit 0x2, and executeBindings then attaches those listeners. setPresenter only stores the
 * presenter and sets bit 0x1, because onItemClick reads mPresenter at click time rather than at
 * bind time. Every method that touches dirtyFlags does so under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.fragment.home.HomeFragment;
import app.ui.callback.ViewClickDelegate;

public class HomeBinding extends AbstractHomeBinding implements ViewClickDelegate.ItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 3 to 5 are found by id here; slot 0 (root), slot 1 (search button) and slot 2
   * (image view) are located by mapBindings without an entry in this map.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.v_status_bar, 3);
    sViewsWithIds.put(R.id.smartRefreshLayout, 4);
    sViewsWithIds.put(R.id.rv_home_course, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View.OnClickListener firstClickListener;

  @NonNull
  public final View.OnClickListener secondClickListener;

  public long dirtyFlags = -1L;

  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (View) bindings[3]);
    this.searchButton.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The numbers 1 and 2 match the cases in onItemClick: 1 for the search button, 2 for the image
    // view.
    this.firstClickListener = new ViewClickDelegate(this, 1);
    this.secondClickListener = new ViewClickDelegate(this, 2);
    resetDirty();
  }

  public void resetDirty() {
    synchronized (this) {
      // Bit 0x2 is the one executeBindings checks, so the first pass attaches both click
      // listeners.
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

  /**
   * Both cases call onSearchClick with the clicked view, and when no presenter is set the click is
   * dropped.
   */
  @Override
  public final void onItemClick(int type, @NonNull View v) {
    switch(type) {
      case 1: {
        HomeFragment adminCallback1 = this.mPresenter;
        boolean adminJavaLangObjectNull1 = (adminCallback1) != (null);
        if (adminJavaLangObjectNull1) {
          adminCallback1.onSearchClick(v);
        }
        break;
      }
      case 2: {
        HomeFragment adminCallback2 = this.mPresenter;
        boolean adminJavaLangObjectNull2 = (adminCallback2) != (null);
        if (adminJavaLangObjectNull2) {
          adminCallback2.onSearchClick(v);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock and then applied outside it, so a bit that
    // setPresenter sets during the pass survives for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.searchButton.setOnClickListener(firstClickListener);
      this.imageView.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public void setPresenter(@Nullable HomeFragment presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // executeBindings does nothing with bit 0x1; the bit only keeps hasPendingBindings true
      // until the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
