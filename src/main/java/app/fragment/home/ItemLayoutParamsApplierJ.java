package app.fragment.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ItemLayoutParamsApplierJ implements QMUICommonListItemView.a_2 {
    public final ConstraintLayout.b_2 target;

    public ItemLayoutParamsApplierJ(ConstraintLayout.b_2 target) {
        this.target = target;
    }

    /**
     * Hands target and the incoming params to MyFragment.keepFirstD, then returns target, never
     * the incoming params instance.
     */
    @Override // com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView.a_2
    public final ConstraintLayout.b_2 a(ConstraintLayout.b_2 layoutParams) {
        MyFragment.keepFirstD(this.target, layoutParams);
        return this.target;
    }
}
