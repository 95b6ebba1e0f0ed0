/*
 * Binds a trading record layout with a refresh layout, a list and a no-course container under a
 * LinearLayout root; there are no expressions or listeners. The constructor maps four slots,
 * passes the three child views to the parent constructor in its own order, keeps the root and
 * marks the binding dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TradingRecordBinding extends ActivityTradingRecordBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These ids fill slots 1 to 3. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_tradingRecord, 2);
        sViewsWithIds.put(R.id.ll_no_course, 3);
    }

    /**
     * The field holds -1 until markDirty writes 1, so a binding is reported as pending from the
     * start.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;

    public TradingRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public TradingRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in reverse slot order: the container (slot 3), then the list
        // (slot 2), then the refresh layout (slot 1).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // flags everything for rebinding
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which clears the flag again.
        requestRebind();
    }
}
