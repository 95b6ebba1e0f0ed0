/*
 * Base binding whose constructor accepts the text view so that it matches the subclass's call.
 * Nothing here stores that view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;

/**
 * Base binding with no fields of its own. Subclasses call this constructor with the text view.
 */
public abstract class ActivityIntegralExchangeBinding extends ViewDataBinding {
    public ActivityIntegralExchangeBinding(Object bindingComponent, View root, int localFieldCount
        , BaseTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
