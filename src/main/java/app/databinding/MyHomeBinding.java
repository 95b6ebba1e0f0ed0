/*
 * Binds the layout of the "my" home page. It collects the layout's views into numbered slots and
 * hands them to the base binding. It also sends fifteen clickable views to a single click handler.
 * The constructor creates one ViewClickDelegate per clickable view and calls invalidateAll, which
 * sets dirty bit 0x4; the next executeBindings sees that bit and attaches each delegate to its
 * view. A tap reaches onItemClick with the delegate's number and is passed on to the fragment held
 * in mViewModel, which setFragment assigns. mDirtyFlags is the state shared between the setters
 * and executeBindings, and every access to it synchronizes on this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fragment.home.MyFragment;

public class MyHomeBinding extends FragmentMyBinding implements app.ui.callback.ViewClickDelegate.ItemClickCallback {

    /**
     * No other layouts are included in this one, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag. Each id maps to its slot, 16 through 32, in the
     * 33-slot array that the second constructor reads; slots 0 to 15 hold the views that get tags
     * cleared and listeners attached.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indexes the second constructor casts. For example,
        // v_status_bar goes to slot 16, which is passed as the last view to the base class
        // constructor.
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.v_status_bar, 16);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.rl_my_title, 17);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.ll_my_homepage, 18);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.iv_head, 19);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.tv_nickname, 20);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.tv_signature, 21);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.iv_info, 22);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.ll_fs, 23);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.tv_follow_num, 24);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.tv_collect_num, 25);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.fl_zhi_feature, 26);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.rl_zhi_money, 27);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.rl_zhi_feature, 28);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.iv_zhi_money, 29);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.tv_zhi_money_lable, 30);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.tv_zhi_money, 31);
        sViewsWithIds.put(com.obvario.xiangzhi.R.id.ll_my_study, 32);
    }
    /**
     * Bit set of pending work: 0x1 after setFragment changes the fragment, 0x4 when everything
     * must be rebound. Starting at -1, with all bits set, makes hasPendingBindings true until the
     * first pass. The constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView scrollRoot;
    @NonNull
    public final com.obvario.xiangzhi.widget.BaseTextView titleView;
    // listeners
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener15;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener14;
    public final android.view.View.OnClickListener clickListener10;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener11;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener12;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener13;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener9;

    /**
     * Inflation entry point. mapBindings walks root once and fills a 33-slot array from the tags
     * of bound views and the sViewsWithIds table, then the other constructor unpacks that array.
     */
    public MyHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a fixed slot, so the order of views here must follow the base class
     * constructor and the slot numbers must follow the layout. A view of the wrong type in a slot
     * fails with ClassCastException at runtime.
     */
    public MyHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[12]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[13]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[15]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (com.obvario.xiangzhi.widget.BaseImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (www.linwg.org.lib.LCardView) bindings[32]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[28]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[27]
            , (com.obvario.xiangzhi.widget.QMUICommonItemView) bindings[14]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[25]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[8]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[24]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[20]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[6]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[7]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[9]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[21]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[10]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[31]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[30]
            , (android.view.View) bindings[16]
            );
        // Slots 0 to 15 were located through their tags; once each view sits in its field, the tag
        // is no longer needed and is cleared.
        this.actionButton.setTag(null);
        this.civAward.setTag(null);
        this.civFeedback.setTag(null);
        this.civSettings.setTag(null);
        this.civSign.setTag(null);
        this.layoutTop.setTag(null);
        this.layoutBottom.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleView = (com.obvario.xiangzhi.widget.BaseTextView) bindings[1];
        this.titleView.setTag(null);
        this.headerLayout.setTag(null);
        this.itemFifth.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.descText.setTag(null);
        this.tagText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener7 = new app.ui.callback.ViewClickDelegate(this, 7);
        // Listeners are created once here and reused for the binding's lifetime; they reach the
        // views only in executeBindings, not in this constructor.
        clickListener15 = new app.ui.callback.ViewClickDelegate(this, 15);
        clickListener2 = new app.ui.callback.ViewClickDelegate(this, 2);
        clickListener14 = new app.ui.callback.ViewClickDelegate(this, 14);
        clickListener10 = new app.ui.callback.ViewClickDelegate(this, 10);
        clickListener4 = new app.ui.callback.ViewClickDelegate(this, 4);
        clickListener3 = new app.ui.callback.ViewClickDelegate(this, 3);
        clickListener11 = new app.ui.callback.ViewClickDelegate(this, 11);
        clickListener5 = new app.ui.callback.ViewClickDelegate(this, 5);
        clickListener12 = new app.ui.callback.ViewClickDelegate(this, 12);
        clickListener8 = new app.ui.callback.ViewClickDelegate(this, 8);
        clickListener6 = new app.ui.callback.ViewClickDelegate(this, 6);
        clickListener13 = new app.ui.callback.ViewClickDelegate(this, 13);
        clickListener1 = new app.ui.callback.ViewClickDelegate(this, 1);
        clickListener9 = new app.ui.callback.ViewClickDelegate(this, 9);
        // Sets bit 0x4 and requests a rebind, so the first executeBindings attaches all fifteen
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step. Bits set by another thread after the
        // snapshot survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. A fragment change alone (bit 0x1) leaves
        // them untouched, because the fragment is read in onItemClick at tap time, not here.
        if ((dirtyFlags & 0x4L) != 0) {
            // batch finished
            this.actionButton.setOnClickListener(this.clickListener5);
            this.civAward.setOnClickListener(this.clickListener12);
            this.civFeedback.setOnClickListener(this.clickListener13);
            this.civSettings.setOnClickListener(this.clickListener15);
            this.civSign.setOnClickListener(this.clickListener11);
            this.layoutTop.setOnClickListener(this.clickListener4);
            this.layoutBottom.setOnClickListener(this.clickListener3);
            this.titleView.setOnClickListener(this.clickListener1);
            this.headerLayout.setOnClickListener(this.clickListener2);
            this.itemFifth.setOnClickListener(this.clickListener14);
            this.subtitleText.setOnClickListener(this.clickListener8);
            this.statusText.setOnClickListener(this.clickListener6);
            this.countText.setOnClickListener(this.clickListener7);
            this.descText.setOnClickListener(this.clickListener9);
            this.tagText.setOnClickListener(this.clickListener10);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
         // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MyFragment viewModel = mViewModel;



        // Every case does the same work: it reads mViewModel afresh and hands the tapped view to
        // its handleClick. handleClick therefore has to tell the views apart itself, and a
        // sourceId with no case does nothing.
        switch(sourceId) {
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                // With no fragment set, or after setFragment(null), the tap is dropped without any
                // error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The fragment receives the tapped view, never the sourceId.
                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the fragment that onItemClick forwards taps to. Null is accepted and makes later taps
     * do nothing.
     */
    @Override
    public void setFragment(@Nullable MyFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed; executeBindings only clears it and acts on
            // 0x4 alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules a rebind pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is replaced. Nothing is
                // lost, because executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
