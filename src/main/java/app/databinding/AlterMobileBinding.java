/*
 * Binds a layout with phone and code inputs, an error text and a CountDownButton, and routes the
 * button's clicks to an AlterMobileActivity. Construction maps six view slots, creates one click
 * delegate and marks the listener bit dirty. executeBindings then attaches that delegate to the
 * button, and onItemClick forwards clicks to viewClick once an activity is set. mDirtyFlags is
 * read and written under this object's lock.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.R;

public class AlterMobileBinding extends AlterMobileBindingBase implements app.ui.callback.ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 2 to 5 for mapBindings. Slot 0 is the root, and slot 1, the
     * CountDownButton, is not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.rl_code, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_error_msg, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener onClickListener;

    public AlterMobileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AlterMobileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvario.xiangzhi.widget.CountDownButton) bindings[1]
            , (com.obvario.xiangzhi.widget.ClearEditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[5]
            );
        this.countDownButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new app.ui.callback.ViewClickDelegate(this, 1);
        markDirty();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.obvario.xiangzhi.activity.alter.AlterMobileActivity activity = mActivity;



        // A click before setActivity, or after it was given null, is dropped. mActivity is read at
        // click time, so a later setActivity takes effect without any rebinding.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.viewClick(v);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener; bit 0x1 from setActivity is cleared without view
        // work. For example, flags 0x3 after construction plus setActivity still attach the
        // listener once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.countDownButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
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

    @Override
    public void setActivity(com.obvario.xiangzhi.activity.alter.AlterMobileActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Replaces the all-ones initial flags with just the listener bit 0x2 and requests a rebind, so
     * the next executeBindings sets the button's click listener.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
