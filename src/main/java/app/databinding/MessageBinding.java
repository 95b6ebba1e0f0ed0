/*
 * Binds the message layout and sends taps on four clickable texts to the activity's messageClick.
 * The constructor maps eight slots, clears the texts' and root's tags, creates four numbered click
 * delegates and calls requestUpdate, whose flag 2 makes the next executeBindings attach the
 * delegates. setActivity only stores the activity and sets flag 1, since taps look the activity up
 * when they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.message.MessageActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.callback.ViewClickDelegate;

public class MessageBinding extends MessageBindingBase implements ViewClickDelegate.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at first; requestUpdate overwrites it with 2 before the first pass.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        // Only slots 5 to 7 are listed; the four texts in slots 1 to 4 are located by mapBindings
        // through their binding tags.
        sViewsWithIds.put(R.id.bt_view, 5);
        sViewsWithIds.put(R.id.tv_activity_notice, 6);
        sViewsWithIds.put(R.id.rv_activity, 7);
    }

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUIRoundButton) bindings[5], (RecyclerView) bindings[7], (BaseTextView) bindings[6], (BaseTextView) bindings[4], (BaseTextView) bindings[3], (BaseTextView) bindings[1], (BaseTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.clickableTextOne.setTag(null);
        this.clickableTextTwo.setTag(null);
        this.clickableTextThree.setTag(null);
        this.clickableTextFour.setTag(null);
        setRootTag(root);
        // Each delegate's number is a case in onItemClick; they are created in the order 3, 4, 1,
        // 2, and that order has no effect.
        this.thirdClickListener = new ViewClickDelegate(this, 3);
        this.fourthClickListener = new ViewClickDelegate(this, 4);
        this.firstClickListener = new ViewClickDelegate(this, 1);
        this.secondClickListener = new ViewClickDelegate(this, 2);
        requestUpdate();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // All four cases read activity into a local, skip the call when it is null and pass the
        // tapped view to messageClick, so which number reaches a given text does not change the
        // outcome; other positions do nothing.
        switch (position) {
            case 1:
                MessageActivity localMessageActivity1 = this.activity;
                boolean flag1 = localMessageActivity1 != null ? true : false;
                if (flag1) {
                    localMessageActivity1.messageClick(view);
                }
                break;
            case 2:
                MessageActivity localMessageActivity2 = this.activity;
                boolean flag2 = localMessageActivity2 != null ? true : false;
                if (flag2) {
                    localMessageActivity2.messageClick(view);
                }
                break;
            case 3:
                MessageActivity localMessageActivity3 = this.activity;
                boolean flag3 = localMessageActivity3 != null ? true : false;
                if (flag3) {
                    localMessageActivity3.messageClick(view);
                }
                break;
            case 4:
                MessageActivity localMessageActivity4 = this.activity;
                boolean flag4 = localMessageActivity4 != null ? true : false;
                if (flag4) {
                    localMessageActivity4.messageClick(view);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags = 0;

        // Copy-and-clear under the lock keeps a flag written during this pass for the following
        // pass.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Flag 2 is set by requestUpdate(); listeners are attached on that pass.
        if ((localDirtyFlags & 2) != 0) {
            // Pairing is crossed, e.g. text one gets delegate 4 and text three delegate 1; since
            // every case calls messageClick, only the view passed along differs between taps.
            this.clickableTextOne.setOnClickListener(this.fourthClickListener);
            this.clickableTextTwo.setOnClickListener(this.thirdClickListener);
            this.clickableTextThree.setOnClickListener(this.firstClickListener);
            this.clickableTextFour.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(MessageActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // dirtyFlags 1 alone fails the (flags & 2) test, so the next pass clears the flag without
        // touching listeners.
        notifyPropertyChanged(1);
        requestRebind();
    }

    public void requestUpdate() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
