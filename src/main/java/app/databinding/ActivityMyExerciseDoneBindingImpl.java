/*
 * Binds an exercise result screen. mapBindings fills sixteen slots, the constructor hands them to
 * the base in its parameter order, and two ViewClickDelegate listeners are built once, each
 * carrying a type code that comes back to onItemClick. dirtyFlags holds two bits guarded by the
 * lock on this: resetDirty and setActivity raise them, hasPendingBindings reads them, and
 * executeBindings snapshots and clears them, attaching both listeners when bit 0x2 was set. Clicks
 * read mActivity when they happen, so setActivity may run before or after the first pass.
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
import com.obvario.xiangzhi.activity.my.MyExerciseDoneActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

/**
 * Binds the exercise result screen. Both round buttons forward to the activity's myClick, which
 * receives the clicked view.
 */
public class ActivityMyExerciseDoneBindingImpl extends ActivityMyExerciseDoneBinding implements ViewClickDelegate.ItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The value is the slot, not the listing order, so tv_correct_percent is slot 15 and
    // tv_wrong_num is slot 14. Slots 1 and 2 (the buttons) and slot 0 (the root) are found by tag.
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.v_status_bar, 4);
    sViewsWithIds.put(R.id.donut_progress, 5);
    sViewsWithIds.put(R.id.tv_exercise_score, 6);
    sViewsWithIds.put(R.id.tv_is_hightest, 7);
    sViewsWithIds.put(R.id.tv_hour, 8);
    sViewsWithIds.put(R.id.tv_hour_tip, 9);
    sViewsWithIds.put(R.id.tv_minute, 10);
    sViewsWithIds.put(R.id.tv_minute_tip, 11);
    sViewsWithIds.put(R.id.tv_second, 12);
    sViewsWithIds.put(R.id.tv_correct_num, 13);
    sViewsWithIds.put(R.id.tv_correct_percent, 15);
    sViewsWithIds.put(R.id.tv_wrong_num, 14);
  }

  /**
   * Slot 0. Its layout tag is cleared after mapping, and setRootTag stores this binding on the
   * view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View.OnClickListener firstClickListener;

  @NonNull
  public final View.OnClickListener secondClickListener;

  /**
   * Starts with every bit set and is replaced by 0x2 in the constructor. Bit 0x1 marks a new
   * activity; bit 0x2 asks for listeners.
   */
  public long dirtyFlags = -1L;

  public ActivityMyExerciseDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots, indices 0 through 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ActivityMyExerciseDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed first and slot 1 second, so firstButton is slot 2 and secondButton is slot
    // 1.
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[2], (QMUIRoundButton) bindings[1], (DonutProgress) bindings[5], (View) bindings[3], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[14], (View) bindings[4]);
    // The buttons are found by tag rather than by id, since only slots 3 to 15 appear in
    // sViewsWithIds; their tags are cleared once mapping is done.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // firstButton gets type 2 and secondButton type 1. Both cases call myClick, so routing is the
    // same either way.
    this.firstClickListener = new ViewClickDelegate(this, 2);
    this.secondClickListener = new ViewClickDelegate(this, 1);
    // Runs after both listeners are assigned, so the pass it requests always has listeners to
    // attach.
    resetDirty();
  }

  /**
   * Assigning drops any pending 0x1. The next pass attaches both listeners.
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
      // The flags are read under the same lock as the writes, so the 64-bit value is never seen
      // half-written.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(int type, @NonNull View v) {
    // type is the value each ViewClickDelegate was built with: 2 from firstButton and 1 from
    // secondButton. Any other value matches no case and nothing happens.
    switch(type) {
      case 1: {
        // Read on each click. A click before setActivity, or after it is set to null, does
        // nothing.
        MyExerciseDoneActivity adminCallback1 = this.mActivity;
        boolean adminJavaLangObjectNull1 = (adminCallback1) != (null);
        if (adminJavaLangObjectNull1) {
          adminCallback1.myClick(v);
        }
        break;
      }
      case 2: {
        MyExerciseDoneActivity adminCallback2 = this.mActivity;
        boolean adminJavaLangObjectNull2 = (adminCallback2) != (null);
        if (adminJavaLangObjectNull2) {
          adminCallback2.myClick(v);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // This local has the same name as the field, so from here on the method uses only the snapshot
    // and leaves the field alone.
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock. Bits set during the view updates trigger another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after the constructor the snapshot is 0x2, so both listeners are attached; after
    // setActivity alone it is 0x1, so this branch is skipped and nothing changes.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public void setActivity(@Nullable MyExerciseDoneActivity activity) {
    // Only bit 0x1 is raised, and the binding pass acts on 0x2 alone. The listeners pick up the
    // new activity on their next click.
    this.mActivity = activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies registered property-change callbacks with field id 1.
    notifyPropertyChanged(1);
    // Schedules a pass. With only 0x1 set, that pass clears the flags and changes no view.
    super.requestRebind();
  }

}
