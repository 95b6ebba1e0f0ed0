/*
 * Abstract holder for a list layout that keeps the root LinearLayout and a RecyclerView in final
 * fields once ViewDataBinding's constructor has run. The titleBar argument is taken but not
 * stored. setActivity is left to subclasses, which decide whether and how the activity is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.professor.ProfessorListActivity;

/**
 * Base for the professor list layout. It keeps the root and list views and leaves storing the
 * activity to subclasses through setActivity.
 */
public abstract class ActivityProfessorListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityProfessorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setActivity(@Nullable ProfessorListActivity activity);
}
