/*
 * Maps a layout with a title bar, a status bar, a refresh layout, a list and an empty-state view
 * into six slots and passes them to the list base class. The view-only constructor calls
 * mapBindings. The array constructor casts the slots, keeps slot 0 as the root, stores this
 * binding on it and calls markDirty. markDirty, hasPendingBindings and executeBindings all touch
 * mDirtyFlags under the lock on this, so the flag goes from set to clear across one rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No expressions are bound, so a binding pass only clears the flags.
 */
public class ActivityMyExerciseListBindingImpl extends ActivityMyExerciseListBinding {
  /**
   * No included layouts, so mapBindings matches views only by tag and by the ids in viewIds.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The constructor's casts assume these exact slots, so moving an id here also means changing the
   * matching cast.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.titleBar, 1);
    viewIds.put(R.id.v_status_bar, 2);
    viewIds.put(R.id.smartRefreshLayout, 3);
    viewIds.put(R.id.rv_study, 4);
    viewIds.put(R.id.ll_no_course, 5);
  }
  // views
  public final LinearLayout rootLayout;

  public ActivityMyExerciseListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 for the root layout and 1 to 5 for the ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }
  public ActivityMyExerciseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 5 (ll_no_course) is
    // passed first.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (View) bindings[1]
        , (View) bindings[2]
        );
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mDirtyFlags is declared below, but its initializer runs before this constructor body, so the
    // all-ones start value does not overwrite the 0x1 that markDirty sets.
    markDirty();
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // The read shares the lock with the writes, so the 64-bit flag is never seen half-written.
        return true;
      }
    }
    return false;
  }

  public void markDirty() {
    synchronized(this) {
      // This binding has a single flag, 0x1, unlike the web bindings, which set 0x2.
      mDirtyFlags = 0x1L;
    }
    // Outside the lock; this only schedules a pass, and executeBindings runs later.
    requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
