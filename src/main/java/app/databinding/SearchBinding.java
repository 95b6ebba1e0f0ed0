/*
 * Binds the search layout, mapping twelve id-listed views plus the root into thirteen slots and
 * handing them to SearchBindingBase; it binds no values, so each executeBindings pass just clears
 * the pending flag set by requestUpdate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class SearchBinding extends SearchBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        // Each id gets its own slot from 1 to 12; slot 0 holds the root LinearLayout cast in the
        // constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.ll_search_keywords, 4);
        sViewsWithIds.put(R.id.ll_search_history_title, 5);
        sViewsWithIds.put(R.id.iv_clear_search_history, 6);
        sViewsWithIds.put(R.id.qfl_search_history, 7);
        sViewsWithIds.put(R.id.ll_hot_search_title, 8);
        sViewsWithIds.put(R.id.fl_hot_search, 9);
        sViewsWithIds.put(R.id.fl_search_result, 10);
        sViewsWithIds.put(R.id.rv_search_result, 11);
        sViewsWithIds.put(R.id.ll_search_no_data, 12);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // 13 = 12 listed ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the keyword
        // EditText is slot 2 and the back icon slot 1, yet they are passed first and fourth.
        super(bindingComponent, root, 0, (EditText) bindings[2], (QMUIFloatLayout) bindings[9], (FrameLayout) bindings[10], (ImageView) bindings[1], (ImageView) bindings[6], (BaseTextView) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[12], (QMUIFloatLayout) bindings[7], (RecyclerView) bindings[11], (BaseTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags becomes 1 and a rebind is scheduled; hasPendingBindings stays true until that
        // pass sets it to 0.
        requestUpdate();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void requestUpdate() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
