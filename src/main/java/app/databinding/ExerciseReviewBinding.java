/*
 * Binds an exercise review layout whose two round buttons forward their clicks to the activity.
 * The constructor maps 12 slots, creates one click delegate per button with ids 1 and 2, and marks
 * the binding dirty with 0x2; executeBindings then attaches the delegates as listeners. A click
 * reaches onItemClick with the delegate's id, which calls the activity's myClick with the clicked
 * view, so setActivity can come before or after binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExerciseReviewActivity;

public class ExerciseReviewBinding extends ExerciseReviewBaseBinding implements app.ui.callback.ViewClickDelegate.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.titleBar, 3);
            sViewsWithIds.put(R.id.v_status_bar, 4);
            sViewsWithIds.put(R.id.tv_question_type, 5);
            sViewsWithIds.put(R.id.tv_question_title, 6);
            sViewsWithIds.put(R.id.rv_question_choices, 7);
            sViewsWithIds.put(R.id.lcv_question_analyzing, 8);
            sViewsWithIds.put(R.id.tv_question_analyzing, 9);
            sViewsWithIds.put(R.id.tv_done_question, 10);
            sViewsWithIds.put(R.id.tv_total_question, 11);
    }
    public final android.widget.LinearLayout rootLayout;

    @Override
    public void setActivity(MyExerciseReviewActivity activity) {
        // onItemClick reads this field at click time, so replacing the activity takes effect
        // without re-attaching the listeners.
        this.activity = activity;
        synchronized(this) {
                    // The OR keeps a pending 0x2 full-rebind bit instead of overwriting it.
                    mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // bit 0x1: activity changed, bit 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ExerciseReviewBinding(DataBindingComponent bindingComponent, View root) {
        // The array needs slots 0 to 11: the table's highest slot is 11, and slots 0 to 2 are the
        // tagged root and the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ExerciseReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (www.linwg.org.lib.LCardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        // firstButton and secondButton come from slots 1 and 2, and their tags are cleared once
        // mapBindings has located them.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The final callback fields must be assigned here. The id given to each delegate is the
        // case onItemClick takes for that button.
        mCallback1 = new app.ui.callback.ViewClickDelegate(this, 1);
        mCallback2 = new app.ui.callback.ViewClickDelegate(this, 2);
        markDirty();
    }
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the 0x2 bit set by markDirty is present. A 0x1 from
        // setActivity alone clears the flags without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onItemClick(int id, android.view.View view){

        // Both cases call the same handler and any id other than 1 or 2 is ignored, so the
        // activity tells the buttons apart by the view passed in.
        switch (id){

            case 1:
                // Clicks that arrive before setActivity, or after it is given null, are dropped.
                if (activity != null) {
                    activity.myClick(view);
                }
                break;
            case 2:
                if (activity != null) {
                    activity.myClick(view);
                }
                break;
        }
    }
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;


}
