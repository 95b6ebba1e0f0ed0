/*
 * Holds a binding's one ClearEditText input as a public final field, passed in by a subclass that
 * also gives ViewDataBinding its component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.ClearEditText;

public abstract class AbstractAlterNameBinding extends ViewDataBinding {
    // views
    public final ClearEditText nameInput;

    public AbstractAlterNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText nameInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
    }
}
