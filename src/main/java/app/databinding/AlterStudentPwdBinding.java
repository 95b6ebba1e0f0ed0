/*
 * Binds the student change-password layout onto AlterPwdBinding. mapBindings fills sixteen slots,
 * the tagged LinearLayout root plus fifteen views found by id, and passes them to the parent in
 * slot order. Two ViewClickDelegate listeners, ids 1 and 2, route clicks to onItemClick, which
 * ignores the id. dirtyFlags, guarded by the instance lock, drives the cycle: resetDirty sets 0x2
 * so executeBindings attaches the listeners to submitButton and schoolName, and setActivity ORs in
 * 0x1 and notifies property 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.AlterStudentPwdActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

/**
 * Binds the student change-password screen. The submit button and the school name forward clicks
 * to the activity's viewClick, which tells them apart by the view's id.
 */
public class AlterStudentPwdBinding extends AlterPwdBinding implements ViewClickDelegate.ItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by tag; every other slot comes from this table.
    sViewsWithIds.put(R.id.bt_affirm, 1);
    sViewsWithIds.put(R.id.cb_check_pwd1, 2);
    sViewsWithIds.put(R.id.cb_check_pwd2, 3);
    sViewsWithIds.put(R.id.cb_check_pwd3, 4);
    sViewsWithIds.put(R.id.et_old_pwd, 5);
    sViewsWithIds.put(R.id.et_new_pwd, 6);
    sViewsWithIds.put(R.id.et_confirm_pwd, 7);
    sViewsWithIds.put(R.id.et_student, 8);
    sViewsWithIds.put(R.id.iv_icon, 9);
    sViewsWithIds.put(R.id.rl_old, 10);
    sViewsWithIds.put(R.id.rl_phone, 11);
    sViewsWithIds.put(R.id.rl_confirm, 12);
    sViewsWithIds.put(R.id.tv_confirm_tips, 13);
    sViewsWithIds.put(R.id.tv_error_msg, 14);
    sViewsWithIds.put(R.id.tv_schoolName, 15);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View.OnClickListener firstClickListener;

  @NonNull
  public final View.OnClickListener secondClickListener;

  /**
   * Bit 0x1 marks a new activity; bit 0x2 asks for the listeners.
   */
  public long dirtyFlags = -1L;

  public AlterStudentPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count, the root at 0 plus ids 1 through 15, one more than the highest index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public AlterStudentPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, which matches slot order 1 to 15;
    // a cast that does not fit the view in its slot throws ClassCastException during construction.
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (CheckBox) bindings[2], (CheckBox) bindings[3], (CheckBox) bindings[4], (ClearEditText) bindings[5], (ClearEditText) bindings[6], (ClearEditText) bindings[7], (ClearEditText) bindings[8], (QMUIRadiusImageView) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (View) bindings[13], (BaseTextView) bindings[14], (BaseTextView) bindings[15]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 reach onItemClick as type but are not read there, so either listener has the
    // same effect.
    this.firstClickListener = new ViewClickDelegate(this, 1);
    this.secondClickListener = new ViewClickDelegate(this, 2);
    // Runs last, after both listeners exist, because the pass it schedules attaches them.
    resetDirty();
  }

  public void resetDirty() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 from an earlier setActivity is dropped; that bit
      // causes no view work in executeBindings either way.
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
    AlterStudentPwdActivity activity = this.activity;
    if (activity != null) {
      activity.viewClick(v);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only 0x2 attaches listeners; a pass holding only 0x1 touches no views, since the activity is
    // read per click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.submitButton.setOnClickListener(firstClickListener);
      this.schoolName.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public void setActivity(@Nullable AlterStudentPwdActivity activity) {
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
