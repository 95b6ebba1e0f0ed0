/*
 * Binds the password-login layout and turns three of its clicks into calls on the activity. The
 * constructor fills an eleven-slot view array, builds one click delegate per clickable view and
 * marks the binding dirty. The first executeBindings attaches the delegates, and onItemClick
 * forwards each click, with its view, to activity.viewClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.LoginPwdActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class LoginPwdBindingImpl extends LoginPwdBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 4 to 10. Slots 0 to 3 (root, login button, forgot text, other-login text)
     * are not in this map. The second constructor passes all of them in the base class's parameter
     * order, for example slot 1 as loginButton and slot 10 as errorMessage.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.rl_code, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.cb_check_password, 9);
        sViewsWithIds.put(R.id.tv_error_msg, 10);
    }

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    public final RelativeLayout mainLayout;

    /**
     * Bit 0x1 marks a new activity and bit 0x2 the first listener setup. The starting value of -1
     * sets every bit.
     */
    public long mDirtyFlags = -1L;

    public LoginPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LoginPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (CheckBox) bindings[9], (ClearEditText) bindings[8], (ClearEditText) bindings[6], (QMUIRadiusImageView) bindings[5], (RelativeLayout) bindings[7], (View) bindings[4], (BaseTextView) bindings[2], (BaseTextView) bindings[10], (BaseTextView) bindings[3]);
        this.loginButton.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.forgotPwdText.setTag(null);
        this.otherLoginText.setTag(null);
        setRootTag(root);
        // Delegates 1, 2 and 3 go on the login button, forgot text and other-login text in
        // executeBindings.
        this.mCallback3 = new ViewClickDelegate(this, 3);
        this.mCallback1 = new ViewClickDelegate(this, 1);
        this.mCallback2 = new ViewClickDelegate(this, 2);
        markDirty();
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

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(LoginPwdActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the markDirty bit attaches listeners. Example: construction leaves 2, so the first
        // pass wires all three. A later setActivity leaves 1, and 1 & 0x2 is 0, so no listener
        // changes, yet clicks still reach the new activity because onItemClick reads the field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(mCallback1);
            this.forgotPwdText.setOnClickListener(mCallback2);
            this.otherLoginText.setOnClickListener(mCallback3);
        }
    }

    /**
     * All three ids take the same path, so viewClick must tell the views apart by the view it
     * receives. A click with no activity set, or with an id outside 1 to 3, does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LoginPwdActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
            case 2: {
                LoginPwdActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
            case 3: {
                LoginPwdActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
        }
    }

}
