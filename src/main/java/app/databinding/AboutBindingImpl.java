/*
 * Binds the about layout. The constructor gathers its views into a four-slot array. A dirty-flag
 * word records what must be applied again before the next executeBindings pass: setContent sets
 * bit 0x1 and markDirty sets bit 0x2. executeBindings copies and clears the word under the lock,
 * then writes content into titleText if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AboutBindingImpl extends AboutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to slots 2 and 3 of the bindings array. Slots 0 and 1, the root and the
     * title text, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.wv_about, 3);
    }

    public final LinearLayout rootLayout;

    public final BaseTextView titleText;

    /**
     * Starts as -1, with every bit set, so the binding reports pending work even before markDirty
     * narrows the word.
     */
    public long mDirtyFlags = -1L;

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUIRadiusImageView) bindings[2], (WebView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (BaseTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        markDirty();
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

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = this.content;
        // Example: after construction the word is 2, and setContent makes it 3. Since 3 & 0x3 is
        // nonzero, the text is set and the word is back at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, content);
        }
    }

}
