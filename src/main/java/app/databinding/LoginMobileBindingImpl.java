/*
 * Connects the mobile-login screen's views to LoginMobileActivity. The one-argument constructor
 * maps eleven views. The second casts ten of them into the superclass, clears the tags on the five
 * views found by tag, builds four ViewClickDelegate listeners numbered 1 to 4 and calls markDirty.
 * The first executeBindings pass attaches those listeners, and each click then enters onItemClick,
 * which passes the view to the activity's viewClick if one is set. setActivity stores the activity
 * and sets bit 0x1, which asks for no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Routes clicks on four views to the login activity through ViewClickDelegate ids 1 to 4.
 */
public class LoginMobileBindingImpl extends LoginMobileBinding implements app.ui.callback.ViewClickDelegate.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 0 to 4 have no id entry here. Those are the views whose tags are cleared in the
    // constructor.
    viewIds.put(R.id.titleBar, 5);
    viewIds.put(R.id.iv_icon, 6);
    viewIds.put(R.id.et_phone, 7);
    viewIds.put(R.id.rl_code, 8);
    viewIds.put(R.id.et_code, 9);
    viewIds.put(R.id.tv_error_msg, 10);
  }
  // views
  public final RelativeLayout rootLayout;
  /**
   * These are declared and created out of numeric order. Only the id given to each
   * ViewClickDelegate decides which case in onItemClick runs.
   */
  public final View.OnClickListener thirdClickListener;
  public final View.OnClickListener fourthClickListener;
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener secondClickListener;

  public LoginMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 slots: 0 is the root, 1 to 4 are the clickable views, and 5 to 10 are the ids listed
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
  }
  public LoginMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, et_code (slot
    // 9) is passed before et_phone (slot 7).
    super(bindingComponent, root, 0
        , (CountDownButton) bindings[1]
        , (QMUIRoundButton) bindings[2]
        , (ClearEditText) bindings[9]
        , (ClearEditText) bindings[7]
        , (QMUIRadiusImageView) bindings[6]
        , (RelativeLayout) bindings[8]
        , (View) bindings[5]
        , (BaseTextView) bindings[10]
        , (BaseTextView) bindings[4]
        , (BaseTextView) bindings[3]
        );
    // Tags here served only to locate views during mapBindings. Clearing them frees the views'
    // tags, and setRootTag then records this binding on the root view.
    this.countDownButton.setTag(null);
    this.submitButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pwdLoginText.setTag(null);
    this.forgotPwdText.setTag(null);
    setRootTag(root);
    // listeners
    thirdClickListener = new app.ui.callback.ViewClickDelegate(this, 3);
    fourthClickListener = new app.ui.callback.ViewClickDelegate(this, 4);
    firstClickListener = new app.ui.callback.ViewClickDelegate(this, 1);
    secondClickListener = new app.ui.callback.ViewClickDelegate(this, 2);
    // Runs after all four listeners exist, since the pass it schedules hands each one to a view.
    markDirty();
  }

  @Override
  public final void onItemClick(int id, View view) {
    // localize variables for thread safety
    // activity
    com.obvario.xiangzhi.activity.account.LoginMobileActivity activity = mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;



    // All four cases make the same viewClick call, so the activity must tell the views apart from
    // the view it receives. An id outside 1 to 4 does nothing, and so does any click while the
    // activity is null.
    switch(id) {
      case 1: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // The view passed on is the one clicked, for example submitButton for id 2.
          activity.viewClick(view);
        }
        break;
      }
      case 2: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          activity.viewClick(view);
        }
        break;
      }
      case 3: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          activity.viewClick(view);
        }
        break;
      }
      case 4: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          activity.viewClick(view);
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public void executeBindings() {
    // Takes and clears the flags under the lock, then works on the copy. A change made during the
    // pass marks the binding dirty again instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only for the 0x2 flag set by markDirty. Setting the activity (0x1)
    // needs no view work, because the activity is read at click time.
    if ((dirtyFlags & 0x2L) != 0) {

      // Ids per view: countDownButton 1, submitButton 2, forgotPwdText 3, pwdLoginText 4.
      this.countDownButton.setOnClickListener(firstClickListener);
      this.submitButton.setOnClickListener(secondClickListener);
      this.pwdLoginText.setOnClickListener(fourthClickListener);
      this.forgotPwdText.setOnClickListener(thirdClickListener);
    }
  }
  /**
   * True until the first pass after construction, and again after setActivity or markDirty until
   * the next pass.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Example: after the first pass clears the flags, this call leaves them at 0x1.
   * hasPendingBindings then returns true, and the next pass clears the bit without touching the
   * listeners.
   */
  @Override
  public void setActivity(com.obvario.xiangzhi.activity.account.LoginMobileActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Discards any pending flags and sets only 0x2, so the next pass reattaches all four listeners.
   */
  public void markDirty() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
