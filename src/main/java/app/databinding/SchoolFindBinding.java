/*
 * Base binding for the school search screen. The constructor stores its four views under new
 * names, editText as searchEdit and recyclerView as schoolList, and subclasses implement
 * setActivity to keep the SchoolFindActivity that handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.account.SchoolFindActivity;
import com.obvario.xiangzhi.widget.BaseTextView;

/**
 * Click targets are backButton and searchText. editText and recyclerView are only exposed.
 */
public abstract class SchoolFindBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass reads this at click time; while it is null, taps are ignored.
   */
  public SchoolFindActivity mActivity;
  public final EditText searchEdit;
  public final ImageView backButton;
  public final RecyclerView schoolList;
  public final BaseTextView searchText;
  public SchoolFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView backButton, RecyclerView recyclerView,
      BaseTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = editText;
    this.backButton = backButton;
    this.schoolList = recyclerView;
    this.searchText = searchText;
  }
  public abstract void setActivity(SchoolFindActivity activity);
}
