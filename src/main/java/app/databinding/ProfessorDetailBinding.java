/*
 * Binds the professor detail layout under a RelativeLayout root. Its views are a title bar, head
 * image, follow button, name, split view, type and synopsis text views, and a course list.
 * mapBindings collects nine views, eight by id plus the root in slot 0. The second constructor
 * passes them to ActivityProfessorDetailBinding in the order it expects. Nothing is bound from
 * data, so executeBindings only clears the dirty flag that markDirty sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ProfessorDetailBinding extends ActivityProfessorDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_head, 2);
    sViewsWithIds.put(R.id.bt_is_follow, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.v_split, 5);
    sViewsWithIds.put(R.id.tv_type, 6);
    sViewsWithIds.put(R.id.tv_synopsis, 7);
    sViewsWithIds.put(R.id.rv_course, 8);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public ProfessorDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 must stay one more than the highest slot in sViewsWithIds, or slot 8 will not
    // fit in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ProfessorDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (QMUIRoundButton) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[8], (View) bindings[1], (BaseTextView) bindings[4], (BaseTextView) bindings[7], (BaseTextView) bindings[6], (View) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized (this) {
      // Assigning rather than OR-ing replaces any earlier bits with 0x1.
      dirtyFlags = 0x1L;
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

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
