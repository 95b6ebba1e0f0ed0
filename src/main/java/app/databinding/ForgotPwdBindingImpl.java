/*
 * Binds the password-reset layout: the constructor collects fifteen views through mapBindings and
 * passes them to ForgotPwdBinding in the order its constructor declares. It then creates two click
 * listeners and marks the binding dirty. The first executeBindings pass sees the 0x2 flag and
 * attaches the listeners, one to the send-code button and one to submit. A click reaches
 * onItemClick and is forwarded to the activity set through setActivity. Dirty flags are swapped
 * out under the binding's lock, so a flag raised during a pass survives for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.ForgotPwdActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class ForgotPwdBindingImpl extends ForgotPwdBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 14 come from view ids. Slots 0 to 2 (the root, the send-code button and the
     * submit button) are absent here and are read directly by the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.rl_code, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.rl_pwd1, 8);
        sViewsWithIds.put(R.id.et_pwd1, 9);
        sViewsWithIds.put(R.id.cb_check_pwd1, 10);
        sViewsWithIds.put(R.id.rl_pwd2, 11);
        sViewsWithIds.put(R.id.et_pwd2, 12);
        sViewsWithIds.put(R.id.cb_check_pwd2, 13);
        sViewsWithIds.put(R.id.tv_error_msg, 14);
    }
    // 0x1: activity changed, 0x2: click listeners still to be bound
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, indexes 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two view arguments are in reverse slot order: bindings[2] is the submit button
        // and bindings[1] the send-code button.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[2]
            , (CountDownButton) bindings[1]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[13]
            , (ClearEditText) bindings[7]
            , (ClearEditText) bindings[5]
            , (ClearEditText) bindings[9]
            , (ClearEditText) bindings[12]
            , (QMUIRadiusImageView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (View) bindings[3]
            , (BaseTextView) bindings[14]
            );
        this.submitButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickDelegate(this, 1);
        // Ids 1 and 2 match the cases of the switch in onItemClick. mCallback1 ends up on the
        // send-code button and mCallback2 on submit.
        mCallback2 = new ViewClickDelegate(this, 2);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener flag does work. The 0x1 flag from setActivity is cleared with no view
        // change, because the activity is read when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(mCallback2);
            this.sendCodeButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ForgotPwdActivity activity = mActivity;


        // Both cases forward the clicked view to viewClick, so the activity can tell the two
        // buttons apart only by that view. An id other than 1 or 2 matches no case and the click
        // is ignored.
        switch(callbackId) {
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(callbackArg_0);
                }
                break;
            }
        }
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
    public void markAllDirty() {
        synchronized(this) {
            // Replaces the flags rather than ORing, so a pending 0x1 is discarded; the listeners
            // are attached again on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setActivity(ForgotPwdActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is reported to registered callbacks before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
