/*
 * Binds a layout with a status-bar view, a MagicIndicator tab strip and a NoScrollViewPager under
 * a LinearLayout root, passing the three views to NaviBinding's constructor; it binds no values,
 * so executeBindings only clears the flag that requestUpdate sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabViewPagerBinding extends NaviBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        // Slots 1 to 3; the constructor passes them to the superclass as indicator (2), status bar
        // (1), then pager (3).
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public TabViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MagicIndicator) bindings[2], (View) bindings[1], (NoScrollViewPager) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 until the first scheduled pass clears it, so hasPendingBindings
        // is true meanwhile.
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
