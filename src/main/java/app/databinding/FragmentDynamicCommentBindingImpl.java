/*
 * Wires the comment fragment's views to its presenter. mapBindings gathers six views, and the
 * second constructor hands five to the superclass and keeps the root RelativeLayout. It then
 * clears the tags on the root and publish text, creates one ViewClickDelegate and calls
 * markAllDirty. The first executeBindings pass attaches that delegate to publishText. A tap then
 * reaches onItemClick, which forwards the view to whatever presenter setClickListener last stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.f.a.e.dynamic.interact.CommentFragment;
import app.ui.callback.ViewClickDelegate;

/**
 * Binds the comment layout. The root container is bindings[0], the TextView argument is
 * bindings[1], and indices 2 to 5 are the views listed in sViewsWithIds. Clicks on the title text
 * are passed to the presenter.
 */
public class FragmentDynamicCommentBindingImpl extends FragmentDynamicCommentBinding implements ViewClickDelegate.ItemClickCallback {

    /**
     * Null means the layout has no include tags to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.rv_comment, 3);
        sViewsWithIds.put(R.id.ll_, 4);
        sViewsWithIds.put(R.id.et_comment, 5);
    }
    // 0x1: presenter changed, 0x2: click listener still to be bound
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    /**
     * A delegate with id 1 that calls back into onItemClick. onItemClick ignores the id because
     * only one view uses it.
     */
    public final View.OnClickListener mCallback1;

    public FragmentDynamicCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 matches indices 0 to 5, which the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order. Index 4, the LinearLayout, goes into a
     * parameter the superclass does not store. Index 1, the only view besides the root that is
     * found by tag, becomes publishText.
     */
    public FragmentDynamicCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        // Both views were found through tags. Clearing them after mapping and then calling
        // setRootTag links the root view to this binding.
        this.publishText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickDelegate(this, 1);
        // Called last, after mCallback1 exists, because the pass it schedules attaches mCallback1.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A bit that setClickListener sets
        // while the listener is being attached stays in place for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from the start value or markAllDirty. setClickListener sets just 0x1, so
        // a presenter change does not attach the listener again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.publishText.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        CommentFragment presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        // A click that arrives before a presenter is set, or after it is set to null, is dropped.
        if (presenterJavaLangObjectNull) {




            // The clicked view is passed through unchanged, so the presenter's onClick receives
            // publishText itself.
            presenter.onClick(view);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit in mDirtyFlags is set, including a pending 0x1 from
        // setClickListener.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Run from the constructor; the rebind it requests is what first attaches the listener.
     */
    public void markAllDirty() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 from an earlier setClickListener is
            // cleared here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Example: with the flags at 0 after the first pass, this call leaves them at 0x1.
     * hasPendingBindings turns true, and the next pass clears the bit without touching
     * publishText.
     */
    @Override
    public void setClickListener(CommentFragment presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // The presenter is stored before the bit is set, so a reader that sees 0x1 also sees
            // the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
