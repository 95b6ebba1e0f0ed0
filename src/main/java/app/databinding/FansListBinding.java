/*
 * Binds the fan list layout. A static table gives the refresh layout slot 1 and the list slot 2,
 * and the constructor hands both to ActivityFansBinding. A dirty-flag word tracks pending rebinds.
 * markDirty runs at the end of construction, and the single binding pass only clears the flags
 * because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FansListBinding extends ActivityFansBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so mapBindings is called with a count of 3.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_fans, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public FansListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FansListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list from slot 2 comes before the refresh layout from slot 1 because that is the
        // parent's parameter order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    /**
     * Overwritten with 0x1 by the constructor's markDirty call.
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
            // Nothing is bound, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
