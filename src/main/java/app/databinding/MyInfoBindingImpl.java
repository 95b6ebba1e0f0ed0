/*
 * Connects the profile layout to MyInfoActivity: the constructor maps 8 view slots, clears their
 * tags, builds seven click delegates and marks the binding dirty, and the first executeBindings
 * gives each of the seven views its own delegate. Every tap returns through onItemClick, which
 * forwards it to alterInfoClick on the activity stored at that moment. setActivity just replaces
 * that stored reference and sets a flag, so it may come before or after binding.
 */
package app.databinding;

import android.view.View;

import app.ui.callback.ViewClickDelegate;

public class MyInfoBindingImpl extends MyInfoBinding implements ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings has to find every slot, 0 to 7, by binding tag.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each callback id equals its view's slot, e.g. mCallback5 carries 5 and serves
     * itemMobile.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public MyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven clickable views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are wechat 1, sex 2, signature 3, avatar 4, mobile 5, nickname 6 and saveButton 7.
        // Arguments follow MyInfoBinding's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[1]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[2]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[5]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[3]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[4]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[6]
            );
        // Every slot was found by tag, so all eight views, the root included, have their tags
        // cleared.
        this.itemWechat.setTag(null);
        this.itemSex.setTag(null);
        this.itemMobile.setTag(null);
        this.itemSignature.setTag(null);
        this.itemAvatar.setTag(null);
        this.itemNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        // Lets the binding be looked up from its root view.
        setRootTag(root);
        // listeners
        mCallback6 = new app.ui.callback.ViewClickDelegate(this, 6);
        mCallback7 = new app.ui.callback.ViewClickDelegate(this, 7);
        mCallback4 = new app.ui.callback.ViewClickDelegate(this, 4);
        mCallback5 = new app.ui.callback.ViewClickDelegate(this, 5);
        mCallback2 = new app.ui.callback.ViewClickDelegate(this, 2);
        mCallback3 = new app.ui.callback.ViewClickDelegate(this, 3);
        mCallback1 = new app.ui.callback.ViewClickDelegate(this, 1);
        // Sets flag 0x2 and schedules a pass, which attaches all seven listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears any other pending bit, such as 0x1 from an earlier
                // setActivity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including a lone 0x1 from setActivity that triggers no
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(com.obvario.xiangzhi.activity.alter.MyInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings has no branch for 0x1; the bit only keeps hasPendingBindings true
            // until the next pass, because taps read mActivity when they happen.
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
            // Flags are read and reset together under the lock, so a bit set concurrently during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener assignment mirrors slots: itemMobile is slot 5 and gets mCallback5, and
        // saveButton is slot 7 and gets mCallback7.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemWechat.setOnClickListener(mCallback1);
            this.itemSex.setOnClickListener(mCallback2);
            this.itemMobile.setOnClickListener(mCallback5);
            this.itemSignature.setOnClickListener(mCallback3);
            this.itemAvatar.setOnClickListener(mCallback4);
            this.itemNickname.setOnClickListener(mCallback6);
            this.saveButton.setOnClickListener(mCallback7);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // All seven cases do the same thing; for example a tap on itemAvatar arrives as id 4 and
        // calls alterInfoClick with itemAvatar, so the activity must tell the rows apart by the
        // view it receives.
        switch(callbackId) {

            case 1: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Taps made while no activity is set are ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
                }
                break;
            }
            case 2: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
                }
                break;
            }
            case 3: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
                }
                break;
            }
            case 4: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
                }
                break;
            }
            case 5: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
                }
                break;
            }
            // Id 6 is itemNickname, the last of the profile rows.
            case 6: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
                }
                break;
            }
            // Id 7 is saveButton; it goes to the same alterInfoClick handler as the six rows.
            case 7: {
                // activity
                com.obvario.xiangzhi.activity.alter.MyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.alterInfoClick(view);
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
