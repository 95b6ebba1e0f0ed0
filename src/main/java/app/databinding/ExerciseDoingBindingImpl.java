/*
 * Wires the exercise screen's views to its activity. The first constructor has
 * ViewDataBinding.mapBindings collect 14 views into an array. The second casts them into the
 * superclass fields, clears the tags on views found by tag, builds two ViewClickDelegate listeners
 * and marks the binding dirty. executeBindings attaches those listeners once it sees bit 0x2, and
 * later clicks come back through onItemClick, which reads mActivity at that moment. setActivity
 * only stores the activity and raises 0x1, which executeBindings clears without touching any view.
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
import com.obvario.xiangzhi.activity.my.MyExerciseDoingActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import www.linwg.org.lib.LCardView;

import app.ui.callback.ViewClickDelegate;

/**
 * Binds the exercise-in-progress screen. Both round buttons forward clicks to the activity's
 * myClick, which receives the clicked view to tell them apart.
 */
public class ExerciseDoingBindingImpl extends ExerciseDoingBinding implements ViewClickDelegate.ItemClickCallback {
  /**
   * With no included layouts, mapBindings resolves every slot from tags and the id table alone.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 13 come from this table. Slot 0 (the root) and slots 1 and 2 (the two buttons)
    // are found by tag.
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.v_status_bar, 4);
    sViewsWithIds.put(R.id.tv_question_type, 5);
    sViewsWithIds.put(R.id.ll_exercise_timer, 6);
    sViewsWithIds.put(R.id.tv_exercise_time, 7);
    sViewsWithIds.put(R.id.tv_question_title, 8);
    sViewsWithIds.put(R.id.rv_question_choices, 9);
    sViewsWithIds.put(R.id.lcv_question_analyzing, 10);
    sViewsWithIds.put(R.id.tv_question_analyzing, 11);
    sViewsWithIds.put(R.id.tv_done_question, 12);
    sViewsWithIds.put(R.id.tv_total_question, 13);
  }

  /**
   * Taken from slot 0 of the mapped array; its tag is cleared once the lookup is done.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both delegates hold this binding as their callback, so a click on either button ends in
   * onItemClick with that delegate's type number.
   */
  @NonNull
  public final View.OnClickListener firstClickListener;

  @NonNull
  public final View.OnClickListener secondClickListener;

  /**
   * Starts with every bit set, and the constructor replaces it with 0x2. Bit 0x1 marks a new
   * activity; bit 0x2 asks for the listeners.
   */
  public long dirtyFlags = -1L;

  public ExerciseDoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, indices 0 through 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ExerciseDoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not in slot order. A layout change
    // means rechecking every cast and index.
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (QMUIRoundButton) bindings[2], (LCardView) bindings[10], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (View) bindings[3], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[13], (View) bindings[4]);
    // These views were located through their binding tags. Clearing the tags after lookup and then
    // calling setRootTag records this binding on the root view.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Type 1 belongs to the first button and type 2 to the second; onItemClick switches on it.
    this.firstClickListener = new ViewClickDelegate(this, 1);
    this.secondClickListener = new ViewClickDelegate(this, 2);
    // Runs after both listeners are built, because the pass it requests attaches them.
    resetDirty();
  }

  /**
   * Assigning drops any pending 0x1. The next pass then attaches both listeners.
   */
  public void resetDirty() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True from construction until the first pass clears the flags, and again after any setActivity
   * or resetDirty call.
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
  public final void onItemClick(int type, @NonNull View v) {
    // Both cases make the same call. An unknown type is ignored.
    switch(type) {
      case 1: {
        // Read at click time. A click before setActivity, or after it is set to null, does
        // nothing.
        MyExerciseDoingActivity adminCallback1 = this.mActivity;
        boolean adminJavaLangObjectNull1 = (adminCallback1) != (null);
        if (adminJavaLangObjectNull1) {
          adminCallback1.myClick(v);
        }
        break;
      }
      case 2: {
        MyExerciseDoingActivity adminCallback2 = this.mActivity;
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
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock. Bits set while views are updated trigger another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x2, so both buttons get listeners. After
    // setActivity alone they are 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public void setActivity(@Nullable MyExerciseDoingActivity activity) {
    // Only bit 0x1 is raised here, and executeBindings acts on 0x2 alone. The listeners need no
    // rewiring because they read mActivity on each click.
    this.mActivity = activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Property id 1 is reported to observers before a rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
