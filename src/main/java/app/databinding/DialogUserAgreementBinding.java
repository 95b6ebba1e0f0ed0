/*
 * Abstract base for a confirm dialog layout that stores cancel and confirm round buttons and a
 * message TextView as public final fields. ViewDataBinding receives component, root and field
 * count first, then the three views are assigned once; there is no flag or binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Shared view holder for a message dialog with cancel and confirm buttons.
 */
public abstract class DialogUserAgreementBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton cancelButton;
    @NonNull
    public final QMUIRoundButton confirmButton;
    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional: cancel, then confirm, then message. Both buttons share a type, so
     * swapping them compiles and exchanges the fields.
     */
    public DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton cancelButton, QMUIRoundButton confirmButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }
}
