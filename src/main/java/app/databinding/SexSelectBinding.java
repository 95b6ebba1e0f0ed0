/*
 * Binds the sex selection layout. A static table gives the radio group and its two buttons slots 1
 * to 3, and the constructor passes them to SexRadioBinding. A dirty-flag word tracks pending
 * rebinds. markDirty in the constructor schedules one pass, which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvario.xiangzhi.R;

public class SexSelectBinding extends SexRadioBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so mapBindings is called with a count of 4.
        sViewsWithIds.put(R.id.rg_sex, 1);
        sViewsWithIds.put(R.id.rb_sex_man, 2);
        sViewsWithIds.put(R.id.rb_sex_girl, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public SexSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SexSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is girl button (slot 3), man button (slot 2), then group
        // (slot 1), which is the reverse of the table.
        super(bindingComponent, root, 0, (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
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
