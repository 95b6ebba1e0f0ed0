/*
 * Binds the phone-binding layout. The constructor maps the inflated tree into nine slots, keeps
 * the views, creates two click delegates and marks everything dirty. executeBindings then attaches
 * the delegates to the countdown and submit buttons, and each click comes back through onItemClick
 * to the activity that setActivity last stored. dirtyFlags is the state every method shares,
 * guarded by locking on this: markDirty sets bit 0x2 and setActivity sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.BindPhoneActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class BindPhoneBindingImpl extends BindPhoneBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slot indices in the array that mapBindings fills. Slots 0 to 2 (the root
     * and the two buttons) have no entry here; mapBindings finds those views by their binding tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.rl_code, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_error_msg, 8);
    }

    /**
     * The field starts at -1 so that hasPendingBindings reports true even before the constructor's
     * markDirty call overwrites it with 2.
     */
    public long dirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListenerOne;
    public final View.OnClickListener clickListenerTwo;

    public BindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count is 9, covering indices 0 to 8, which matches the highest value stored in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    public BindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence:
        // phoneInput is slot 7 and codeInput slot 5.
        super(bindingComponent, root, 0
            , (CountDownButton) bindings[1]
            , (QMUIRoundButton) bindings[2]
            , (ClearEditText) bindings[7]
            , (ClearEditText) bindings[5]
            , (QMUIRadiusImageView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (View) bindings[3]
            , (BaseTextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.countDownButton.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new ViewClickDelegate(this, 2);
        this.clickListenerOne = new ViewClickDelegate(this, 1);
        // markDirty has to run after both listeners are assigned, because the 0x2 bit it sets
        // makes executeBindings read them.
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
        // The flags are copied and cleared under the lock, and the work uses the copy. A
        // setActivity call that arrives mid-pass therefore sets fresh bits for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners. Bit 0x1 alone needs no work here, because
        // onItemClick reads mActivity at click time. For example, flags of 0x3 after construction
        // plus setActivity wire both buttons once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.countDownButton.setOnClickListener(this.clickListenerOne);
            this.submitButton.setOnClickListener(this.clickListenerTwo);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        BindPhoneActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // Both cases make the same call, so the two buttons differ only in the view argument that
        // viewClick receives. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                // With a null activity the click is dropped without any effect.
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.viewClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(BindPhoneActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, and does so before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            // This is an assignment, not an OR. It replaces the initial -1 and any pending 0x1 bit
            // with the single 0x2 bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
