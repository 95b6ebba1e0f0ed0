/*
 * Binds the complaint layout. The constructor maps five slots, keeps the three images and the
 * root, creates three click delegates and marks the binding dirty. executeBindings then attaches
 * one delegate to each image, and every click ends in onItemClick, which hands the view to the
 * activity that setActivity last stored. All methods share dirtyFlags under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.ComplainActivity;
import com.obvario.xiangzhi.widget.BaseImageView;

import app.ui.callback.ViewClickDelegate;

public class ComplainBindingImpl extends ComplainBinding implements ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the title bar has an id entry here, at slot 4. Slots 0 to 3 (the root and the three
     * images) are located by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 4);
    }

    /**
     * -1 keeps hasPendingBindings() true until markDirty stores 0x2. setActivity later ORs in 0x1.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerOne;
    public final View.OnClickListener clickListenerThree;

    public ComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public ComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image slots are not in order: firstImage comes from slot 2, secondImage from slot 1
        // and thirdImage from slot 3.
        super(bindingComponent, root, 0
            , (BaseImageView) bindings[2]
            , (BaseImageView) bindings[1]
            , (BaseImageView) bindings[3]
            , (View) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find the images and the root.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerThree = new ViewClickDelegate(this, 3);
        this.clickListenerOne = new ViewClickDelegate(this, 1);
        this.clickListenerTwo = new ViewClickDelegate(this, 2);
        // The listeners already exist here, so they are non-null whenever executeBindings() acts on the 0x2 bit.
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
        // The flags are snapshotted and cleared under the lock, then the work binds from the copy.
        // Bits set concurrently therefore survive for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit 0x2 attaches the listeners. Bit 0x1 from setActivity needs
        // nothing here, because onItemClick reads mActivity on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstImage.setOnClickListener(this.clickListenerTwo);
            this.secondImage.setOnClickListener(this.clickListenerOne);
            this.thirdImage.setOnClickListener(this.clickListenerThree);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        ComplainActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // All three source ids call complainClick with the clicked view, so the tapped image can
        // only be told from that argument. An unknown id or a null activity leads to no call.
        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.complainClick(view);
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.complainClick(view);
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.complainClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(ComplainActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            // This overwrites rather than ORs, clearing both the -1 start value and any pending
            // 0x1 bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
