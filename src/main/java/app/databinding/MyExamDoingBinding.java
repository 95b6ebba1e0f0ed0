/*
 * Binds the exam-taking screen to MyExamDoingActivity. mapBindings gathers eleven views, all but
 * the root listed in sViewsWithIds. The second constructor casts ten of them into
 * ExamDoingBinding's parameters in slot order, keeps the root, builds two click delegates and
 * calls resetDirty. The first executeBindings pass attaches the delegates to the previous and next
 * buttons. Each click then reaches onItemClick, which passes the view to the activity stored by
 * setActivity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExamDoingActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

/**
 * Binds the exam-taking screen. Both round buttons forward clicks to the activity's myClick,
 * which tells them apart by the view's id.
 */
public class MyExamDoingBinding extends ExamDoingBinding implements ViewClickDelegate.ItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by tag; every other slot comes from this table.
    sViewsWithIds.put(R.id.btn_last_question, 1);
    sViewsWithIds.put(R.id.btn_next_question, 2);
    sViewsWithIds.put(R.id.rv_question_choices, 3);
    sViewsWithIds.put(R.id.ll_exercise_timer, 4);
    sViewsWithIds.put(R.id.tv_exercise_time, 5);
    sViewsWithIds.put(R.id.tv_question_type, 6);
    sViewsWithIds.put(R.id.tv_done_question, 7);
    sViewsWithIds.put(R.id.tv_total_question, 8);
    sViewsWithIds.put(R.id.tv_question_title, 9);
    sViewsWithIds.put(R.id.ll_question_footer, 10);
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

  /**
   * Eleven slots, 0 to 10, matching the highest index the id table assigns.
   */
  public MyExamDoingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public MyExamDoingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 10 are passed in index order, so a new view needs its table index and its cast
    // placed at the matching superclass parameter.
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (QMUIRoundButton) bindings[2], (RecyclerView) bindings[3], (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root was found by tag. Clearing it and then calling setRootTag leaves the binding
    // reachable from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Types 1 and 2 are handed to onItemClick but never read there, so both delegates behave the
    // same.
    this.firstClickListener = new ViewClickDelegate(this, 1);
    this.secondClickListener = new ViewClickDelegate(this, 2);
    resetDirty();
  }

  /**
   * Overwrites the flags with 0x2, dropping a pending 0x1; the pass it requests attaches both
   * listeners.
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
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void onItemClick(int type, @NonNull View v) {
    // Read at click time, so a click before setActivity does nothing.
    MyExamDoingActivity activity = this.activity;
    if (activity != null) {
      activity.myClick(v);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so both buttons get listeners. A later
    // setActivity alone leaves 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.prevButton.setOnClickListener(firstClickListener);
      this.nextButton.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public void setActivity(@Nullable MyExamDoingActivity activity) {
    this.activity = activity;
    synchronized (this) {
      // executeBindings never reads 0x1, so this bit only keeps hasPendingBindings true until the
      // next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
