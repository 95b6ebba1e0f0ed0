/*
 * Binds the alarm settings layout to its parent binding. A static table gives each of four item
 * views a slot in the bindings array. The constructor casts those slots into the parent's fields.
 * A dirty-flag word records whether a rebind is pending. Creation runs through mapBindings and
 * then the three-argument constructor, which ends in markDirty so that one binding pass is
 * scheduled. That pass only clears the flags, because no expressions are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.QMUICommonItemView;

/**
 * Maps the alarm settings screen's four item rows onto the fields of ActivitySettingsPromptBinding.
 */
public class AlarmSettingBinding extends ActivitySettingsPromptBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root layout. The ids take slots 1 to 4, which is why mapBindings
        // is asked for an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_study_prompt, 1);
        sViewsWithIds.put(R.id.civ_alarm, 2);
        sViewsWithIds.put(R.id.civ_shake, 3);
        sViewsWithIds.put(R.id.civ_alarm_shake, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public AlarmSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AlarmSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order is not the slot order: slots 2, 4, 3, 1. Swapping them would
        // put the wrong row into a field.
        super(bindingComponent, root, 0, (QMUICommonItemView) bindings[2]
            , (QMUICommonItemView) bindings[4]
            , (QMUICommonItemView) bindings[3]
            , (QMUICommonItemView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag now that mapBindings has read it to locate the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    /**
     * Starts all ones, but the constructor's markDirty replaces it with 0x1 before any binding
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirty() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true.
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
            // There is nothing to apply, so the pass only resets the flags. hasPendingBindings
            // then stays false until markDirty runs again.
            mDirtyFlags = 0;
        }
    }
}
