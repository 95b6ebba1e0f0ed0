/*
 * Declares the confirm-dialog binding, which exposes the cancel and confirm buttons and the
 * message text for callers to fill and wire. It has no variable setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public final QMUIRoundButton cancelButton;

    public final QMUIRoundButton confirmButton;

    public final BaseTextView messageText;

    public ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btCancel, QMUIRoundButton btConfirm, BaseTextView tvConfimMessage) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = btCancel;
        this.confirmButton = btConfirm;
        this.messageText = tvConfimMessage;
    }

}
