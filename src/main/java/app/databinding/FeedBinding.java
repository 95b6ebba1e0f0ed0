/*
 * Binds a feed item layout with a LinearLayout root and fourteen id-mapped child views, with no
 * data or listener bindings. Construction maps fifteen slots and casts slots 1 to 14 into the
 * order AbstractFeedBinding's constructor expects. It keeps slot 0 as rootLayout and calls init;
 * executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.R;

public class FeedBinding extends AbstractFeedBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers decide where each view lands in the bindings array. The constructor reads
     * the array by the same numbers, so changing a mapping means changing the matching cast.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.ll_images, 7);
        sViewsWithIds.put(R.id.ll_praise, 8);
        sViewsWithIds.put(R.id.iv_praise, 9);
        sViewsWithIds.put(R.id.tv_praise, 10);
        sViewsWithIds.put(R.id.tv_comment, 11);
        sViewsWithIds.put(R.id.tv_transpond, 12);
        sViewsWithIds.put(R.id.magicIndicator, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 15 covers the root in slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. ivCollect comes from slot 4 (iv_collect),
        // ivHead from slot 1 (iv_head), and the last argument, viewPager, from slot 14
        // (view_pager).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[11]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[6]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[2]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[10]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[3]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[5]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[12]
            , (com.obvario.xiangzhi.widget.NoScrollViewPager) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        init();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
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
    /**
     * Sets only bit 0x1 and requests a rebind. The bit just marks a pending pass for
     * hasPendingBindings, since executeBindings clears it without touching views.
     */
    public void init() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
