package app.fragment.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ItemLayoutParamsApplierK implements QMUICommonListItemView.a_2 {
    public final ConstraintLayout.b_2 target;

    public ItemLayoutParamsApplierK(ConstraintLayout.b_2 target) {
        this.target = target;
    }

    /**
     * Hands target and the incoming params to MyFragment.keepFirstC, then returns target, never
     * the incoming params instance.
     */
    @Override // com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView.a_2
    public final ConstraintLayout.b_2 a(ConstraintLayout.b_2 layoutParams) {
        MyFragment.keepFirstC(this.target, layoutParams);
        return this.target;
    }
}
