/*
 * Binds a login-mode layout in which two buttons, a title text and an image forward their clicks
 * to the activity's viewClick. The constructor maps 7 slots, clears the tags on the root and the
 * four clickable views, builds four click delegates with ids 1 to 4, and sets dirty bit 0x2. When
 * that bit is set, executeBindings attaches each delegate to its view. onItemClick then passes the
 * clicked view to the activity, if one is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;

public class LoginModeBinding extends LoginModeBaseBinding implements app.ui.callback.ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.iv_icon, 5);
            sViewsWithIds.put(R.id.tv_error_msg, 6);
    }
    public final android.widget.RelativeLayout rootLayout;

    @Override
    public void setActivity(LoginModeActivity activity) {
        // onItemClick reads this at click time, so an activity set later is used without
        // re-attaching the listeners.
        this.activity = activity;
        synchronized(this) {
                    // The OR preserves a pending 0x2 bit, so the first listener attachment is not
                    // lost.
                    mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // bit 0x1: activity changed, bit 0x2: full rebind
    public long mDirtyFlags = -1L;

    public LoginModeBinding(DataBindingComponent bindingComponent, View root) {
        // The array needs 7 slots: slot 0 is the root, 1 to 4 are the tagged clickable views, and
        // 5 and 6 are the ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, which is not slot order: slot 5
        // comes third and slot 3 comes fifth.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.obvario.xiangzhi.widget.BaseImageView) bindings[5]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[6]
            );
        this.mobileButton.setTag(null);
        this.studentButton.setTag(null);
        this.titleText.setTag(null);
        this.wechatImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Delegate ids pair with views in executeBindings: 1 mobileButton, 2 studentButton, 3
        // wechatImage, 4 titleText. The creation order does not matter.
        mCallback1 = new app.ui.callback.ViewClickDelegate(this, 1);
        mCallback4 = new app.ui.callback.ViewClickDelegate(this, 4);
        mCallback2 = new app.ui.callback.ViewClickDelegate(this, 2);
        mCallback3 = new app.ui.callback.ViewClickDelegate(this, 3);
        markDirty();
    }
    public void markDirty() {
        synchronized (this) {
            // Replaces the initial -1 with only the full-rebind bit.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per 0x2 request; when only 0x1 is set, the flags are cleared and no listener
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mobileButton.setOnClickListener(mCallback1);
            this.studentButton.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback4);
            this.wechatImage.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onItemClick(int id, android.view.View view){

        // Every case calls viewClick the same way, so the view argument, not the id, tells the
        // activity which control was tapped; unknown ids do nothing.
        switch (id){

            case 1:
                if (activity != null) {
                    activity.viewClick(view);
                }
                break;
            case 4:
                if (activity != null) {
                    activity.viewClick(view);
                }
                break;
            case 2:
                if (activity != null) {
                    activity.viewClick(view);
                }
                break;
            case 3:
                if (activity != null) {
                    activity.viewClick(view);
                }
                break;
        }
    }
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;


}
