/*
 * Concrete binding that maps a RelativeLayout root plus three id-located views (titleBar, view1,
 * view2) and passes them up as the divider and the two round buttons. It has no variables, so its
 * binding cycle only toggles mDirtyFlags. The constructor's markDirty sets 0x1 and asks for a
 * rebind, and hasPendingBindings reports true until executeBindings clears the flags. All flag
 * access in the methods goes through the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;

/**
 * Title bar binding without expressions. Only the root is located by tag; slots 1–3 come from ids.
 */
public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.titleBar, 1);
            sViewsWithIds.put(R.id.view1, 2);
            sViewsWithIds.put(R.id.view2, 3);
    }
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1, with all bits set, which counts as pending; markDirty, run at the end of the
     * constructor, narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, index 0 plus the three ids. The count must exceed the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleBar is passed as a plain View, so its concrete class is not constrained here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear. The id-located views keep their tags.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only ends the pending state set by markDirty.
            mDirtyFlags = 0;
        }
    }
}
