/*
 * Binds the registration layout and forwards four clicks to the activity. The constructor fills an
 * eighteen-slot view array, creates one click delegate per clickable view and marks the binding
 * dirty. The first executeBindings attaches the send-code, submit, privacy and protocol listeners,
 * and onItemClick passes each click on to activity.viewClick. Because the activity is read at
 * click time, setActivity needs no rebind for clicks to reach the new activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.RegisterActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class RegisterBindingImpl extends RegisterBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 5 to 17. Slots 0 to 4 (root, send-code button, submit button, protocol
     * text, privacy text) are outside this map. The second constructor reorders the slots into the
     * base class's parameter order: 1, 2, 12, 15, 17 for the buttons and check boxes, then 9, 7,
     * 11, 14 for code, phone and the two passwords.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.rl_code, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.rl_pwd, 10);
        sViewsWithIds.put(R.id.et_pwd1, 11);
        sViewsWithIds.put(R.id.cb_check_pwd1, 12);
        sViewsWithIds.put(R.id.rl_pwd2, 13);
        sViewsWithIds.put(R.id.et_pwd2, 14);
        sViewsWithIds.put(R.id.cb_check_pwd2, 15);
        sViewsWithIds.put(R.id.tv_error_msg, 16);
        sViewsWithIds.put(R.id.cb_read_and_agree, 17);
    }

    public final RelativeLayout mainLayout;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback4;

    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback3;

    /**
     * setActivity sets bit 0x1 and markDirty sets bit 0x2. The starting value of -1 sets every bit
     * until markDirty replaces the word with 2.
     */
    public long mDirtyFlags = -1L;

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: the root, four views outside the map and thirteen mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CountDownButton) bindings[1], (QMUIRoundButton) bindings[2], (CheckBox) bindings[12], (CheckBox) bindings[15], (CheckBox) bindings[17], (ClearEditText) bindings[9], (ClearEditText) bindings[7], (ClearEditText) bindings[11], (ClearEditText) bindings[14], (QMUIRadiusImageView) bindings[6], (RelativeLayout) bindings[8], (RelativeLayout) bindings[10], (RelativeLayout) bindings[13], (View) bindings[5], (BaseTextView) bindings[16], (BaseTextView) bindings[4], (BaseTextView) bindings[3]);
        this.sendCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.privacyText.setTag(null);
        this.protocolText.setTag(null);
        setRootTag(root);
        // The number given to each delegate is the id onItemClick receives. Id 3 ends up on
        // protocolText and id 4 on privacyText.
        this.mCallback1 = new ViewClickDelegate(this, 1);
        this.mCallback4 = new ViewClickDelegate(this, 4);
        this.mCallback2 = new ViewClickDelegate(this, 2);
        this.mCallback3 = new ViewClickDelegate(this, 3);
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
    public void setActivity(RegisterActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The activity change is recorded in bit 0x1, which executeBindings does not test, so this
        // request leaves the listeners as they are.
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
        // Example: after construction the word is 2, so the first pass attaches all four
        // delegates. After setActivity the word is 1, and that pass only clears it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendCodeButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            this.privacyText.setOnClickListener(mCallback4);
            this.protocolText.setOnClickListener(mCallback3);
        }
    }

    /**
     * Ids 1 to 4 all run the same null check and call with the clicked view. viewClick must
     * therefore tell send code, submit, protocol and privacy apart by that view. With no activity
     * set the click is dropped, and any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                RegisterActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
            case 2: {
                RegisterActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
            case 3: {
                RegisterActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
            case 4: {
                RegisterActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
        }
    }

}
