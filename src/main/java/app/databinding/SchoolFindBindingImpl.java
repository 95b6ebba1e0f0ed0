/*
 * The constructor maps five view slots, clears the tags on the tag-found views and creates two
 * click delegates, then invalidateAll schedules the pass in which executeBindings attaches them.
 * Taps return through onItemClick, which reads mActivity at that moment and calls its viewClick
 * with the tapped view.
 */
package app.databinding;

import android.view.View;

import app.ui.callback.ViewClickDelegate;

import com.obvario.xiangzhi.R;

/**
 * Sends backButton and searchText clicks to SchoolFindActivity.viewClick. searchEdit and
 * schoolList get no listener.
 */
public class SchoolFindBindingImpl extends SchoolFindBinding implements ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // searchEdit takes slot 3 and schoolList slot 4 by id. Slots 0 to 2 are found by binding
        // tag.
        sViewsWithIds.put(R.id.et_schoool, 3);
        sViewsWithIds.put(R.id.rv_school, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Ids follow slots: 1 is backButton, 2 is searchText.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public SchoolFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0, backButton at 1, searchText at 2, searchEdit at 3 and schoolList
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SchoolFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[2]
            );
        // Only the tag-found views, slots 0 to 2, need their tags cleared; searchEdit and
        // schoolList were found by id.
        this.backButton.setTag(null);
        this.searchText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.callback.ViewClickDelegate(this, 2);
        mCallback1 = new app.ui.callback.ViewClickDelegate(this, 1);
        // Sets flag 0x2 and requests a pass so both listeners get attached.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit from setActivity.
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
    public void setActivity(com.obvario.xiangzhi.activity.account.SchoolFindActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 triggers no work in executeBindings; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any bit set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners go on only when 0x2 is set, normally right after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.searchText.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // Example: a back tap arrives as id 1 and a search tap as id 2; both call viewClick, so
        // the activity separates them by the view passed in.
        switch(callbackId) {

            case 2: {
                // activity
                com.obvario.xiangzhi.activity.account.SchoolFindActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Taps made before setActivity are dropped.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(view);
                }
                break;
            }
            case 1: {
                // activity
                com.obvario.xiangzhi.activity.account.SchoolFindActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.viewClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
