/*
 * Connects the change-avatar layout to AlterHeadActivity. mapBindings fills four slots, and two
 * ViewClickDelegate listeners with ids 1 and 2 call back into onItemClick, which forwards the
 * clicked view to the activity's onClick. dirtyFlags, read and written under the instance lock,
 * links the steps: requestUpdate sets bit 2 so the next executeBindings attaches the listeners,
 * while setActivity sets bit 1, which executeBindings ignores. The activity is read on each click,
 * so clicks before setActivity are dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.alter.AlterHeadActivity;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

/**
 * Routes taps on the pick and confirm buttons to the bound AlterHeadActivity. Both buttons are
 * found by layout tag into slots 1 and 2, and the head image by id into slot 3.
 */
public class AlterHeadBindingImpl extends AlterHeadBinding implements ViewClickDelegate.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, which hasPendingBindings reports as pending; the constructor's
     * requestUpdate then sets it to exactly 2.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        sViewsWithIds.put(R.id.iv_head, 3);
    }

    public AlterHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 must exceed the highest slot index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    public AlterHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[1], (QMUIRoundButton) bindings[2], (BaseImageView) bindings[3]);
        // The buttons were located through their binding tags, so those tags are cleared once
        // mapping is done.
        this.pickButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1 and 2 come back as the position in onItemClick. Both listeners exist before
        // requestUpdate schedules the pass that attaches them.
        this.firstClickListener = new ViewClickDelegate(this, 1);
        this.secondClickListener = new ViewClickDelegate(this, 2);
        requestUpdate();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both ids lead to the same onClick call with the clicked view, so any difference between
        // the two buttons rests on the view passed; an id other than 1 or 2 does nothing.
        switch (position) {
            case 1:
                AlterHeadActivity localAlterHeadActivity1 = this.activity;
                boolean flag1 = localAlterHeadActivity1 != null ? true : false;
                if (flag1) {
                    localAlterHeadActivity1.onClick(view);
                }
                break;
            case 2:
                AlterHeadActivity localAlterHeadActivity2 = this.activity;
                boolean flag2 = localAlterHeadActivity2 != null ? true : false;
                if (flag2) {
                    localAlterHeadActivity2.onClick(view);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Swapping the flags out under the lock means a setActivity or requestUpdate that arrives
        // during the view work leaves fresh bits and schedules another pass.
        long localDirtyFlags = 0;

        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Flag 2 is set by requestUpdate(); listeners are attached on that pass.
        if ((localDirtyFlags & 2) != 0) {
            this.pickButton.setOnClickListener(this.firstClickListener);
            this.confirmButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(AlterHeadActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 needs no view work in executeBindings, because the listeners read the activity
            // on each click.
            dirtyFlags |= 1;
        }
        // Property id 1 is passed to notifyPropertyChanged so observers of this binding hear of
        // the change; requestRebind then schedules a pass.
        notifyPropertyChanged(1);
        requestRebind();
    }

    public void requestUpdate() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped here.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
