/*
 * Binds the sign layout rooted in a QMUIRoundLinearLayout: five id-listed views map to slots 1 to
 * 5 and the root to slot 0, and the views go to SignBindingBase; no values are bound, so
 * executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class SignBinding extends SignBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final QMUIRoundLinearLayout rootLayout;

    static {
        // Slot numbers here decide the casts in the constructor, e.g. slot 5 (R.id.sigin_confirm)
        // must be a Button.
        sViewsWithIds.put(R.id.tv_sign_integral, 1);
        sViewsWithIds.put(R.id.tv_sign_number, 2);
        sViewsWithIds.put(R.id.gridView, 3);
        sViewsWithIds.put(R.id.tv_seven_day_bonus, 4);
        sViewsWithIds.put(R.id.sigin_confirm, 5);
    }

    public SignBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    public SignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base parameters: grid 3, confirm 5, bonus 4, integral 1, number
        // 2.
        super(bindingComponent, root, 0, (GridView) bindings[3], (Button) bindings[5], (BaseTextView) bindings[4], (BaseTextView) bindings[1], (BaseTextView) bindings[2]);
        this.rootLayout = (QMUIRoundLinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a pass that clears it.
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
