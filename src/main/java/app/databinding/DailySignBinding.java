/*
 * Binds the daily sign-in layout and routes taps on its left and right icons to the activity. The
 * constructor maps eight slots, clears the icons' and root's tags, builds two numbered click
 * delegates and calls requestUpdate, whose flag 2 makes the next executeBindings attach them.
 * onItemClick forwards the tapped view to myClick and skips the call while no activity is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.DailySignActivity;

import app.ui.callback.ViewClickDelegate;
import www.linwg.org.lib.LCardView;

public class DailySignBinding extends DailySignBindingBase implements ViewClickDelegate.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending before requestUpdate narrows it
     * to 2.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        // Ids here fill slots 3 to 7; the icons in slots 1 and 2 are found by mapBindings from
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.tv_sign_day, 4);
        sViewsWithIds.put(R.id.ll_integral, 5);
        sViewsWithIds.put(R.id.tv_year_month, 6);
        sViewsWithIds.put(R.id.rv_calendar, 7);
    }

    public DailySignBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public DailySignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LCardView) bindings[5], (RecyclerView) bindings[7], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[6]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Numbers 1 and 2 are the values onItemClick switches on; delegate 1 goes to the left icon
        // and delegate 2 to the right.
        this.firstClickListener = new ViewClickDelegate(this, 1);
        this.secondClickListener = new ViewClickDelegate(this, 2);
        requestUpdate();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both cases read activity once into a local and call myClick only when it is non-null;
        // any other position is ignored.
        switch (position) {
            case 1:
                DailySignActivity localDailySignActivity1 = this.activity;
                boolean flag1 = localDailySignActivity1 != null ? true : false;
                if (flag1) {
                    localDailySignActivity1.myClick(view);
                }
                break;
            case 2:
                DailySignActivity localDailySignActivity2 = this.activity;
                boolean flag2 = localDailySignActivity2 != null ? true : false;
                if (flag2) {
                    localDailySignActivity2.myClick(view);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags = 0;

        // Copy-and-clear under the lock means a flag set by setActivity or requestUpdate during
        // this pass stays for the next one.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Flag 2 is set by requestUpdate(); listeners are attached on that pass.
        if ((localDirtyFlags & 2) != 0) {
            this.leftIcon.setOnClickListener(this.firstClickListener);
            this.rightIcon.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(DailySignActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // executeBindings tests only bit 2, so dirtyFlags 1 alone gives 1 & 2 = 0 and no listener
        // is reattached; clicks read the new activity at tap time instead.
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
