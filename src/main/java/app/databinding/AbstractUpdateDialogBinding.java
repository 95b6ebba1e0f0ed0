/*
 * Base binding for a dialog with a title text, a content text and two QMUIRoundButtons, stored as
 * public final fields that a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AbstractUpdateDialogBinding extends ViewDataBinding {
    // views
    public final QMUIRoundButton cancelButton;
    public final QMUIRoundButton updateButton;
    public final BaseTextView contentText;
    public final BaseTextView titleText;

    public AbstractUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btCancel
        , QMUIRoundButton btUpdate
        , BaseTextView tvUpdateContent
        , BaseTextView tvUpdateTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are renamed from the parameters: btCancel becomes cancelButton, btUpdate becomes
        // updateButton, and the two text views become contentText and titleText.
        this.cancelButton = btCancel;
        this.updateButton = btUpdate;
        this.contentText = tvUpdateContent;
        this.titleText = tvUpdateTitle;
    }
}
