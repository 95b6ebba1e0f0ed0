/*
 * Supplies one fixed ConstraintLayout.LayoutParams to a QMUI list item view whenever it asks for
 * its layout params.
 */
package app.fragment.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ItemLayoutParamsApplier implements QMUICommonListItemView.LayoutParamConfig {
    /**
     * Kept by reference, so changes made to it later show in every later onConfig result.
     */
    public final ConstraintLayout.LayoutParams target;

    public ItemLayoutParamsApplier(ConstraintLayout.LayoutParams target) {
        this.target = target;
    }

    /**
     * Returns target, never the incoming params instance.
     */
    @Override // com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView.LayoutParamConfig
    public final ConstraintLayout.LayoutParams onConfig(ConstraintLayout.LayoutParams layoutParams) {
        return this.target;
    }
}
