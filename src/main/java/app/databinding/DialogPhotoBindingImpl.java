/*
 * Concrete binding for the photo picker dialog. mapBindings finds the LinearLayout root and the
 * three buttons by tag, the buttons are passed up as camera, album and cancel, and their tags are
 * cleared. Three ViewClickDelegate listeners feed onItemClick, which sends the clicked view to
 * mHandler.onButtonClick when a handler is set. Every method reads and writes mDirtyFlags under
 * the instance lock: invalidateAll sets 0x2 so executeBindings attaches the listeners, while
 * setHandler only ORs in 0x1.
 */
package app.databinding;

import android.view.View;

import app.ui.callback.ViewClickDelegate;

/**
 * Routes camera, album and cancel clicks to PhotoPickDialog.onButtonClick. The handler is looked
 * up per click.
 */
public class DialogPhotoBindingImpl extends DialogPhotoBinding implements ViewClickDelegate.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every slot is located by binding tag, and nothing is mapped by id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Field numbers do not match callback ids: mCallback10 carries 2 (camera), mCallback8 carries
     * 3 (album), mCallback9 carries 1 (cancel). Each id equals the button's slot.
     */
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;

    public DialogPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: root at 0, cancelButton 1, cameraButton 2, albumButton 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes camera, album, cancel while the slots hold cancel 1, camera 2, album 3,
        // so the slots are read as 2, 3, 1; swapping two indexes still compiles and mixes up the
        // fields.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            );
        // Clears the binding tags mapBindings used to locate the buttons, then the root's.
        this.cameraButton.setTag(null);
        this.albumButton.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new app.ui.callback.ViewClickDelegate(this, 2);
        mCallback8 = new app.ui.callback.ViewClickDelegate(this, 3);
        mCallback9 = new app.ui.callback.ViewClickDelegate(this, 1);
        // Runs last so the listeners exist when the scheduled pass attaches them; the initial
        // all-ones value is replaced by 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits. Only 0x2 attaches listeners.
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
    public void setHandler(app.dialog.PhotoPickDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Listeners are not reattached, because onItemClick reads mHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Notifies property id 1 so observers of this binding learn of the new handler, then
        // requests a pass that finds only 0x1 unless 0x2 is still pending.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped out under the lock so a concurrent setHandler schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with only 0x1 set, as after setHandler, ends here without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cameraButton.setOnClickListener(mCallback10);
            this.albumButton.setOnClickListener(mCallback8);
            this.cancelButton.setOnClickListener(mCallback9);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View view) {
        // All ids make the same call. The dialog tells the buttons apart by view.
        switch(callbackId) {

            // Reached by camera clicks; an id outside 1 to 3 would match no case and do nothing.
            case 2: {
                // handler
                app.dialog.PhotoPickDialog handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // Clicks before setHandler, or with a null handler, are dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onButtonClick(view);
                }
                break;
            }
            // Album button clicks take this branch, with the same null check as case 2.
            case 3: {
                // handler
                app.dialog.PhotoPickDialog handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onButtonClick(view);
                }
                break;
            }
            // Cancel button clicks take this branch, with the same check and call.
            case 1: {
                // handler
                app.dialog.PhotoPickDialog handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onButtonClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
