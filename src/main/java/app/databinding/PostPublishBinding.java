/*
 * Binds the post list layout, whose root is a RelativeLayout. A static table gives the refresh
 * layout, the post list and the publish button slots 1 to 3, and the constructor passes them to
 * RefreshListBinding. A dirty-flag word tracks pending rebinds. The constructor's markDirty
 * schedules one pass, which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PostPublishBinding extends RefreshListBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so mapBindings is called with a count of 4.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_post, 2);
        sViewsWithIds.put(R.id.bt_publish, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public PostPublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PostPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in reverse slot order, 3, 2, 1, to match the parent's parameters:
        // button, list, refresh layout.
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
        );
        // The cast must match the root of the inflated layout. A different root type would throw
        // ClassCastException here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    /**
     * Replaced by 0x1 in the constructor's markDirty call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
