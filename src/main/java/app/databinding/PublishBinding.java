/*
 * Concrete binding for the publish layout. It uses a 9-slot view array built by mapBindings from
 * the viewIds table and passes the typed views to PublishBaseBinding. There are no variables to
 * bind, so the dirty flag only records that the initial pass is still pending, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PublishBinding extends PublishBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 8 come from these ids, while slot 0 is the root layout, which has no entry here.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.titleBar, 1);
    viewIds.put(R.id.bt_publish, 2);
    viewIds.put(R.id.et_title, 3);
    viewIds.put(R.id.ll_, 4);
    viewIds.put(R.id.et_details, 5);
    viewIds.put(R.id.tv_Count, 6);
    viewIds.put(R.id.gridview_photo, 7);
    viewIds.put(R.id.qmuiFloatLayout, 8);
  }
  // views
  public final RelativeLayout rootLayout;

  public PublishBinding(DataBindingComponent bindingComponent, View root) {
    // 9 is the array length, covering slots 0 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  public PublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match PublishBaseBinding's parameters; for example, bindings[5] is the
    // details EditText and bindings[3] is the title field.
    super(bindingComponent, root, 0
        , (QMUIRoundButton) bindings[2]
        , (EditText) bindings[5]
        , (ClearEditText) bindings[3]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[4]
        , (QMUIFloatLayout) bindings[8]
        , (View) bindings[1]
        , (BaseTextView) bindings[6]
        );
    // Slot 0 is cast to RelativeLayout, so the layout's root must be one, or the cast throws.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This sets flag 0x1 so that the first rebind counts as pending.
    markDirty();
  }


  @Override
  public void executeBindings() {
    // No view needs updating, so the only work is clearing the flags, which makes
    // hasPendingBindings return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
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
   * This overwrites the all-ones initial value with 0x1 and then schedules a rebind.
   */
  public void markDirty() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
