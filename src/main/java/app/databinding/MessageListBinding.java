/*
 * Concrete binding for the message list layout. Its first constructor collects the layout's views
 * into a 13-slot array with ViewDataBinding.mapBindings and hands them to the base constructor.
 * Four ViewClickDelegate listeners with ids 1 to 4 call back into onItemClick, which forwards each
 * click to the presenter's onViewClick. markDirty sets flag 0x2, so the first executeBindings
 * attaches those listeners to the four tabs. Later setPresenter calls only swap the target,
 * because the field is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.home.MessageListFragment;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public class MessageListBinding extends MessageListBaseBinding implements app.ui.callback.ViewClickDelegate.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps layout ids to slots in the bindings array. Slots 0 to 4 are absent here; the constructor
   * reads them as the root layout and the four tab texts.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.v_status_bar, 5);
    viewIds.put(R.id.v_new_system_notifcation, 6);
    viewIds.put(R.id.v_new_praise_notifcation, 7);
    viewIds.put(R.id.v_new_comment_notifcation, 8);
    viewIds.put(R.id.bt_view, 9);
    viewIds.put(R.id.tv_teacher, 10);
    viewIds.put(R.id.rv_message, 11);
    viewIds.put(R.id.ll_no_message, 12);
  }
  // views
  public final LinearLayout rootLayout;
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener fourthClickListener;
  public final View.OnClickListener secondClickListener;
  public final View.OnClickListener thirdClickListener;

  public MessageListBinding(DataBindingComponent bindingComponent, View root) {
    // 13 is the array length, covering slots 0 to 12, the highest index used in the viewIds table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
  }
  public MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the base constructor's parameters. For example, bindings[4]
    // arrives as leaveMessage and becomes commentTab, and bindings[1] arrives as systemMessage and
    // becomes systemTab. A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (QMUIRoundButton) bindings[9]
        , (LinearLayout) bindings[12]
        , (RecyclerView) bindings[11]
        , (BaseTextView) bindings[4]
        , (BaseTextView) bindings[3]
        , (BaseTextView) bindings[1]
        , (BaseTextView) bindings[2]
        , (BaseTextView) bindings[10]
        , (QMUIRoundFrameLayout) bindings[8]
        , (QMUIRoundFrameLayout) bindings[7]
        , (QMUIRoundFrameLayout) bindings[6]
        , (View) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root and the four tab views have their tags cleared after mapping, leaving setRootTag to
    // mark the root as owned by this binding.
    this.rootLayout.setTag(null);
    this.systemTab.setTag(null);
    this.commentTab.setTag(null);
    this.praiseTab.setTag(null);
    this.teacherTab.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new app.ui.callback.ViewClickDelegate(this, 1);
    fourthClickListener = new app.ui.callback.ViewClickDelegate(this, 4);
    secondClickListener = new app.ui.callback.ViewClickDelegate(this, 2);
    thirdClickListener = new app.ui.callback.ViewClickDelegate(this, 3);
    // This must run after the listeners exist, because the rebind it requests attaches them.
    markDirty();
  }

  /**
   * Clicks are dropped while presenter is null, and ids outside 1 to 4 fall through the switch
   * without effect. All four cases forward the clicked view to presenter.onViewClick, so the
   * fragment tells the tabs apart by the view it is given.
   */
  @Override
  public final void onItemClick(int id, View view) {
    // localize variables for thread safety
    // presenter
    MessageListFragment presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    switch(id) {
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onViewClick(view);
        }
        break;
      }
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onViewClick(view);
        }
        break;
      }
      case 3: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onViewClick(view);
        }
        break;
      }
      case 4: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



          presenter.onViewClick(view);
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public void executeBindings() {
    // The flags are read and cleared under the lock, so a flag set during the work below survives
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 attaches listeners. A pass triggered by setPresenter alone (flags 0x1) does
    // nothing here, since the delegates look up the presenter at click time.
    if ((dirtyFlags & 0x2L) != 0) {

      this.systemTab.setOnClickListener(firstClickListener);
      this.commentTab.setOnClickListener(fourthClickListener);
      this.praiseTab.setOnClickListener(thirdClickListener);
      this.teacherTab.setOnClickListener(secondClickListener);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the all-ones initial value before markDirty
    // replaces it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Flag 0x1 is set and property 1 is notified before the rebind is requested, so observers see
   * the change even though executeBindings ignores this bit.
   */
  @Override
  public void setPresenter(MessageListFragment Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Assigning instead of ORing drops any earlier bits; for example, 0x1 from a prior setPresenter
   * becomes 0x2.
   */
  public void markDirty() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
