/*
 * Concrete feedback binding. It maps view ids to slots, hands the views to FeedbackBinding, and
 * routes submit-button clicks to the activity through a ViewClickDelegate. Two dirty bits drive
 * its work. Bit 0x2 comes from markDirty in the constructor and causes the click listener to be
 * attached once. Bit 0x1 comes from setActivity. The listener reads the activity only at click
 * time, so replacing the activity never needs the listener to be set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.FeedbackActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class FeedbackBindingImpl extends FeedbackBinding implements ViewClickDelegate.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is missing from this table, yet the constructor reads it as the submit button.
        // mapBindings fills that slot from the view's binding tag instead. Slot 12 is the highest,
        // so the array holds 13.
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.rg_issue_type, 3);
        sViewsWithIds.put(R.id.rb_issue_bug, 4);
        sViewsWithIds.put(R.id.rb_feedback, 5);
        sViewsWithIds.put(R.id.rb_banned, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.et_describe, 12);
        sViewsWithIds.put(R.id.tv_etCount, 9);
        sViewsWithIds.put(R.id.gridview_photo, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.et_contactWay, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public final View.OnClickListener mCallback1;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows FeedbackBinding's parameters, not the slot order. The
        // description input comes from slot 12 and the contact input from slot 8.
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1]
            , (ClearEditText) bindings[12]
            , (EditText) bindings[8]
            , (RecyclerView) bindings[10]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[3]
            , (BaseTextView) bindings[9]
            , (QMUIRoundButton) bindings[2]
            ,(QMUIRoundButton) bindings[7]
            ,(QMUIRoundButton) bindings[11]
        );
        // Clears the submit button's binding tag, the same way as for the root layout.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created once here and attached in executeBindings. Passing this makes clicks land in
        // onItemClick.
        mCallback1 = new ViewClickDelegate(this, 1);
        markDirty();
    }
    /**
     * Replaced by 0x2 in the constructor's markDirty call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirty() {
        synchronized(this) {
            // 0x2 is the bit that executeBindings checks before attaching the click listener.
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
    public void setActivity(@Nullable FeedbackActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not test. The rebind that follows
            // therefore clears the flags without attaching the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, and the views are touched outside it. A
        // setActivity call that arrives mid-pass sets a bit that the next pass will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, after construction the flags are 0x2, so the listener is set. After
        // setActivity(a) the flags are 0x1, so this test fails and the pass just clears them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        FeedbackActivity activity = this.activity;

        activityJavaLangObjectNull = (activity) != (null);
        // A click that arrives before setActivity, or after it was given null, is ignored.
        if (activityJavaLangObjectNull) {
            activity.viewClick(v);
        }
    }
}
