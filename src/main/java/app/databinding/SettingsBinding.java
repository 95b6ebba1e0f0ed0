/*
 * Binds the settings layout's eight QMUICommonItemView rows to click listeners that forward to a
 * SettingsActivity. The constructor maps nine slots (the root and eight rows), builds eight
 * ViewClickDelegate objects numbered 1 to 8 with this binding as callback, and marks the listener
 * bit dirty. executeBindings gives each row the delegate whose number equals the row's slot.
 * onItemClick passes clicks numbered 1 to 8 to settingsClick.
 */
package app.databinding;

import android.view.View;

public class SettingsBinding extends AbstractSettingsBinding implements app.ui.callback.ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id here, so the nine slots mapBindings fills come from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListenerTwo;
    public final android.view.View.OnClickListener clickListenerThree;
    public final android.view.View.OnClickListener clickListenerOne;
    public final android.view.View.OnClickListener clickListenerSeven;
    public final android.view.View.OnClickListener clickListenerEight;
    public final android.view.View.OnClickListener clickListenerFour;
    public final android.view.View.OnClickListener clickListenerFive;
    public final android.view.View.OnClickListener clickListenerSix;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parameter reads a fixed slot: themeItem 3, itemProtocol 2, itemModifyLogin 6,
        // itemModifyName 7, itemModifyHeader 8, itemFontSize 4, itemModifyPsw 1, itemFollowSystem
        // 5. AbstractSettingsBinding stores them as itemFirst to itemEighth in parameter order.
        super(bindingComponent, root, 0
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[3]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[2]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[6]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[7]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[8]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[4]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[1]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[5]
            );
        // Clears the tags mapBindings used to find the rows and root, now that every view sits in
        // its slot.
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.itemFourth.setTag(null);
        this.itemFifth.setTag(null);
        this.itemSixth.setTag(null);
        this.itemSeventh.setTag(null);
        this.itemEighth.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new app.ui.callback.ViewClickDelegate(this, 2);
        clickListenerThree = new app.ui.callback.ViewClickDelegate(this, 3);
        clickListenerOne = new app.ui.callback.ViewClickDelegate(this, 1);
        clickListenerSeven = new app.ui.callback.ViewClickDelegate(this, 7);
        clickListenerEight = new app.ui.callback.ViewClickDelegate(this, 8);
        clickListenerFour = new app.ui.callback.ViewClickDelegate(this, 4);
        clickListenerFive = new app.ui.callback.ViewClickDelegate(this, 5);
        clickListenerSix = new app.ui.callback.ViewClickDelegate(this, 6);
        markDirty();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // activity
        com.obvario.xiangzhi.activity.settings.SettingsActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The activity field is read once per click, so an activity set after binding still gets
        // later clicks. Every case from 1 to 8 does the same thing: skip when no activity is set,
        // otherwise call settingsClick with the clicked view, so the activity must tell rows apart
        // by v. Other positions do nothing.
        switch(position) {
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 3: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 4: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 5: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 6: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 7: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
            case 8: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.settingsClick(v);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners, and each row gets the delegate numbered like its slot.
        // For example, itemFirst came from slot 3 and gets clickListenerThree, and itemSeventh
        // came from slot 1 and gets clickListenerOne.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemFirst.setOnClickListener(clickListenerThree);
            this.itemSecond.setOnClickListener(clickListenerTwo);
            this.itemThird.setOnClickListener(clickListenerSix);
            this.itemFourth.setOnClickListener(clickListenerSeven);
            this.itemFifth.setOnClickListener(clickListenerEight);
            this.itemSixth.setOnClickListener(clickListenerFour);
            this.itemSeventh.setOnClickListener(clickListenerOne);
            this.itemEighth.setOnClickListener(clickListenerFive);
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
    public void setActivity(com.obvario.xiangzhi.activity.settings.SettingsActivity Activity) {
        // Sets bit 0x1, notifies property id 1 and requests a rebind. executeBindings ignores 0x1,
        // so the views stay unchanged, and the new activity is seen at the next click.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Replaces the all-ones initial value with just the listener bit 0x2 and requests a rebind, so
     * the next executeBindings attaches all eight listeners.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
