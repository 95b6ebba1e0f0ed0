/*
 * Abstract base for a layout with a divider and two round buttons; its constructor takes them only
 * to forward component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityRechargeBinding extends ViewDataBinding {

    /**
     * None of the three views is stored. This class keeps no view references.
     */
    public ActivityRechargeBinding(Object bindingComponent, View root, int localFieldCount,
                                   View dividerBar, QMUIRoundButton btFirst, QMUIRoundButton btSecond) {
        super(bindingComponent, root, localFieldCount);
    }
}
