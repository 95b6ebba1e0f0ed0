/*
 * Binds the reading list layout. A static table gives a button, a text view and a list slots 1 to
 * 3, and the constructor passes them to AbstractMyReadBinding. A dirty-flag word tracks pending
 * rebinds, and markDirty runs at the end of construction. The binding pass only clears the flags,
 * and setActivity changes nothing.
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
import com.obvario.xiangzhi.activity.my.MyReadActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyReadBinding extends AbstractMyReadBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so mapBindings is called with a count of 4.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.read, 2);
        sViewsWithIds.put(R.id.rv_my_reads, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public MyReadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MyReadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is slot 2 (text view), slot 3 (list), then slot 1 (button).
        super(bindingComponent, root, 0, (BaseTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (QMUIRoundButton) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirty() {
        synchronized(this) {
            // This value ends up in the flags, but executeBindings only clears them and never
            // tests a bit.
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only resets the flags and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setActivity(MyReadActivity activity) {}
}
