/*
 * Connects the exam result layout to its views and routes the round button's clicks to the bound
 * activity. The constructor maps the inflated tree into a 12-slot array and hands slots 1 to 11 to
 * the base class. It keeps slot 0 as the root and marks the listener bit dirty. When the framework
 * later calls executeBindings, clickListener is installed once that bit is set. setActivity only
 * stores the activity, which onItemClick reads on each click, so the listener and the activity can
 * arrive in either order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExamDoneActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

/**
 * Binds the exam result screen. The round button forwards clicks to the activity's myClick.
 */
public class MyExamDoneBinding extends ExamDoneBinding implements ViewClickDelegate.ItemClickCallback {
  /**
   * No included layouts, so mapping has none to expand.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by tag; every other slot comes from this table.
    sViewsWithIds.put(R.id.btn_show_my_exams, 1);
    sViewsWithIds.put(R.id.donut_progress, 2);
    sViewsWithIds.put(R.id.tv_exercise_score, 3);
    sViewsWithIds.put(R.id.tv_hour, 4);
    sViewsWithIds.put(R.id.tv_hour_tip, 5);
    sViewsWithIds.put(R.id.tv_minute, 6);
    sViewsWithIds.put(R.id.tv_minute_tip, 7);
    sViewsWithIds.put(R.id.tv_second, 8);
    sViewsWithIds.put(R.id.tv_correct_num, 9);
    sViewsWithIds.put(R.id.tv_wrong_num, 10);
    sViewsWithIds.put(R.id.tv_correct_percent, 11);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a new activity; bit 0x2 asks for the listener.
   */
  public long dirtyFlags = -1L;

  public MyExamDoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots are the root plus the 11 ids in sViewsWithIds, so this count must grow with
    // that table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public MyExamDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (DonutProgress) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared once mapping has read it, and setRootTag then ties this binding to
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Type 1 is handed to ViewClickDelegate, and onItemClick ignores the type it gets back.
    this.clickListener = new ViewClickDelegate(this, 1);
    // Replaces the -1 start value with 0x2, so the first executeBindings sets the listener.
    resetDirty();
  }

  public void resetDirty() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void onItemClick(int type, @NonNull View v) {
    // Read at click time, so a click before setActivity does nothing.
    MyExamDoneActivity activity = this.mActivity;
    if (activity != null) {
      activity.myClick(v);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are taken and cleared under the lock, then acted on outside it, so a bit set
      // meanwhile waits for the next pass. After the constructor the flags are 0x2 and the
      // listener gets set; after only setActivity they are 0x1 and no view is touched.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.showExamsButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public void setActivity(@Nullable MyExamDoneActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Field id 1 is announced to observers before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
