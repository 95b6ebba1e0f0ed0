/*
 * Connects the student login layout to LoginStudentActivity: the constructor maps 13 view slots,
 * clears the tags of the tag-found views, creates three click delegates and marks the binding
 * dirty. The following executeBindings puts those delegates on loginButton, schoolNameLayout and
 * linkText, and each tap comes back through onItemClick, which forwards it to viewClick on
 * whatever activity is set at that moment.
 */
package app.databinding;

import android.view.View;

import app.ui.callback.ViewClickDelegate;

import com.obvario.xiangzhi.R;

public class LoginStudentBindingImpl extends LoginStudentBinding implements ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 12 are located by id; slots 0 to 3 are not listed, so mapBindings finds them
        // by binding tag.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_schoolName, 6);
        sViewsWithIds.put(R.id.ll_studentId, 7);
        sViewsWithIds.put(R.id.et_student, 8);
        sViewsWithIds.put(R.id.ll_pwd, 9);
        sViewsWithIds.put(R.id.et_pwd, 10);
        sViewsWithIds.put(R.id.cb_check_pwd, 11);
        sViewsWithIds.put(R.id.tv_error_msg, 12);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public LoginStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, covering indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LoginStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (android.widget.CheckBox) bindings[11]
            , (com.obvario.xiangzhi.widget.ClearEditText) bindings[10]
            , (com.obvario.xiangzhi.widget.ClearEditText) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[3]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[12]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[6]
            );
        // Only the views found by tag, slots 0 to 3, have their tags cleared.
        this.loginButton.setTag(null);
        this.schoolNameLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.callback.ViewClickDelegate(this, 2);
        mCallback3 = new app.ui.callback.ViewClickDelegate(this, 3);
        mCallback1 = new app.ui.callback.ViewClickDelegate(this, 1);
        // Sets flag 0x2 and requests a pass so the listeners get attached.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any bits already set, including 0x1 from setActivity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public void setActivity(com.obvario.xiangzhi.activity.account.LoginStudentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings; it only makes hasPendingBindings report
            // true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Fires property change id 1 to any registered property callbacks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock keeps a bit set by a concurrent
            // setActivity for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on passes where 0x2 is set, normally the first pass after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(mCallback2);
            this.schoolNameLayout.setOnClickListener(mCallback1);
            this.linkText.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // Example: tapping linkText arrives as id 3, schoolNameLayout as 1 and loginButton as 2;
        // every case calls viewClick with the tapped view, so the activity distinguishes them by
        // view.
        switch(callbackId) {

            case 3: {
                // activity
                com.obvario.xiangzhi.activity.account.LoginStudentActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Taps made before setActivity, or after it is given null, are dropped here.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(view);
                }
                break;
            }
            case 1: {
                // activity
                com.obvario.xiangzhi.activity.account.LoginStudentActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(view);
                }
                break;
            }
            case 2: {
                // activity
                com.obvario.xiangzhi.activity.account.LoginStudentActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
