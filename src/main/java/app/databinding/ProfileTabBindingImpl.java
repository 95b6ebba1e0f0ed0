/*
 * Binds a profile tab layout that has no expressions or listeners. The constructor maps four
 * slots, hands the head image, indicator and pager to the parent, keeps the LinearLayout root and
 * marks the binding dirty. executeBindings then just clears the flag, so hasPendingBindings is
 * true only between markDirty and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProfileTabBindingImpl extends ProfileTabBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The ids map to slots 1 to 3, in the same order the parent constructor takes them. Slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    /**
     * The initial -1 means a binding is pending until markDirty replaces it with 1.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;

    public ProfileTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public ProfileTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            , (MagicIndicator) bindings[2]
            , (NoScrollViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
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
        // Nothing is bound, so resetting the flag under the lock is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
