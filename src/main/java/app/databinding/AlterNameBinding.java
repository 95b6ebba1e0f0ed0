/*
 * Binds a layout whose LinearLayout root holds one ClearEditText, mapped to slot 1, with no
 * variable or listener bindings. The constructor maps two slots, stores the views and calls init,
 * which sets one dirty bit and requests a rebind. executeBindings only clears the flags, after
 * which hasPendingBindings reports false.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.R;

public class AlterNameBinding extends AbstractAlterNameBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_alterName, 1);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public AlterNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AlterNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvario.xiangzhi.widget.ClearEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
     * Overwrites the all-ones initial flags with 0x1, so hasPendingBindings stays true until the
     * first pass clears it.
     */
    public void init() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
