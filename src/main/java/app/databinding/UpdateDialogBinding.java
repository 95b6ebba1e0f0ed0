/*
 * Binds an update dialog layout whose QMUIRoundLinearLayout root holds a title, a content text and
 * two QMUIRoundButtons, with no data or listener bindings. The constructor maps five slots, passes
 * the four child views to AbstractUpdateDialogBinding, keeps the root and calls init.
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.R;

public class UpdateDialogBinding extends AbstractUpdateDialogBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_title, 1);
        sViewsWithIds.put(R.id.tv_update_content, 2);
        sViewsWithIds.put(R.id.bt_cancel, 3);
        sViewsWithIds.put(R.id.bt_update, 4);
    }
    // views
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout rootLayout;

    public UpdateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UpdateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: btCancel from slot 3 (bt_cancel), btUpdate
        // from slot 4, content from slot 2 and title from slot 1. This is the reverse of their
        // mapping order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[2]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[1]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        init();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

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
     * Sets the single 0x1 bit and requests a rebind, so hasPendingBindings is true until the empty
     * pass clears it.
     */
    public void init() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
