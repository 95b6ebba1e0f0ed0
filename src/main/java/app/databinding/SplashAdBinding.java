/*
 * Resolves a splash-ad layout into typed views without binding any expressions. The constructor
 * maps 6 slots, hands slots 1 to 5 to the base and keeps slot 0 as rootFrame. markDirty sets 0x1,
 * and hasPendingBindings reports it until executeBindings zeroes the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;

public class SplashAdBinding extends CardBaseBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
            // Slots 1 to 5 are found by id; only the root at slot 0 has no entry here.
            sViewsWithIds.put(R.id.start_icon, 1);
            sViewsWithIds.put(R.id.ll_advertisement, 2);
            sViewsWithIds.put(R.id.iv_advertisement, 3);
            sViewsWithIds.put(R.id.fl_skip_advertisement, 4);
            sViewsWithIds.put(R.id.tv_skip_ad, 5);
    }
    public final android.widget.FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public SplashAdBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[5]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            // There is nothing to apply, so zeroing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
