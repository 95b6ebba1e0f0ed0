/*
 * Wires the daily-reward layout to its activity: the constructor maps 20 view slots, clears the
 * tags of the tag-found views, builds two click delegates and marks the binding dirty, and the
 * next executeBindings attaches them to actionFirst and actionSecond. Each tap comes back through
 * onItemClick, which reads mActivity at that moment and calls its viewClick, so setActivity may
 * come before or after binding.
 */
package app.databinding;

import android.view.View;

import app.ui.callback.ViewClickDelegate;

import com.obvario.xiangzhi.R;

public class DailyRewardActivityBindingImpl extends DailyRewardActivityBinding implements ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 19 are found by view id; slots 0, 1 and 2 are not listed here, so mapBindings
        // finds them by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ll_integral, 4);
        sViewsWithIds.put(R.id.tv_my_integral, 5);
        sViewsWithIds.put(R.id.tv_integral, 6);
        sViewsWithIds.put(R.id.ll_daily_task, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_sign_schedule, 9);
        sViewsWithIds.put(R.id.tv_sign_achieve, 10);
        sViewsWithIds.put(R.id.iv_icon1, 11);
        sViewsWithIds.put(R.id.tv_1, 12);
        sViewsWithIds.put(R.id.bt_1, 13);
        sViewsWithIds.put(R.id.iv_icon2, 14);
        sViewsWithIds.put(R.id.tv_2, 15);
        sViewsWithIds.put(R.id.bt_2, 16);
        sViewsWithIds.put(R.id.iv_icon3, 17);
        sViewsWithIds.put(R.id.tv_3, 18);
        sViewsWithIds.put(R.id.bt_3, 19);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public DailyRewardActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 20 slots, indexes 0 to 19, which the main constructor then
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DailyRewardActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[2] goes in the tvMarquee position and
        // becomes actionFirst, while bindings[1], in the tvMsg position, becomes actionSecond.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[12]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[15]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[18]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[6]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[2]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[1]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[5]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[10]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[9]
            );
        // These three views were found by tag, so their tags are cleared once the mapping is done.
        this.actionFirst.setTag(null);
        this.actionSecond.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.callback.ViewClickDelegate(this, 2);
        mCallback1 = new app.ui.callback.ViewClickDelegate(this, 1);
        // Sets the 0x2 flag and asks for a binding pass, which is the pass that attaches the
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setActivity(com.obvario.xiangzhi.activity.daily_reward.DailyRewardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next pass; executeBindings does
            // nothing for it, because taps read mActivity directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setActivity racing with this
            // pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit, set by invalidateAll, attaches listeners; the listeners are fixed
        // objects, so attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionFirst.setOnClickListener(mCallback2);
            this.actionSecond.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // Example: a tap on actionFirst comes in as id 2 and a tap on actionSecond as id 1; both
        // call viewClick with the tapped view, so the activity tells them apart by that view.
        switch(callbackId) {

            case 2: {
                // activity
                com.obvario.xiangzhi.activity.daily_reward.DailyRewardActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // If no activity has been set yet, the tap is ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(view);
                }
                break;
            }
            case 1: {
                // activity
                com.obvario.xiangzhi.activity.daily_reward.DailyRewardActivity activity = mActivity;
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
