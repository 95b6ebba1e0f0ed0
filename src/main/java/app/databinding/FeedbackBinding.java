/*
 * Abstract binding for the feedback screen. It holds the description and contact inputs, the
 * character-count text, the photo list, the issue-type radio group and the submit button. A
 * concrete subclass passes these from its bindings array and implements setActivity to attach the
 * activity that handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.FeedbackActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FeedbackBinding extends ViewDataBinding {
    public FeedbackActivity activity;
    @NonNull
    public final ClearEditText describeInput;
    @NonNull
    public final BaseTextView countText;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final QMUIRoundButton submitButton;
    @NonNull
    public final RadioGroup typeGroup;

    /**
     * Only the submit button, both inputs, the photo list, the type group and the count text are
     * assigned to fields.
     */
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton submitButton, ClearEditText describeInput, EditText contactInput, RecyclerView photoList, RadioButton rbBanned, RadioButton rbFeedback, RadioButton rbIssueBug, RadioGroup typeGroup, BaseTextView countText, QMUIRoundButton clearImage, QMUIRoundButton qrcodeScan, QMUIRoundButton view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.describeInput = describeInput;
        this.contactInput = contactInput;
        this.photoList = photoList;
        this.typeGroup = typeGroup;
        this.countText = countText;
    }

    /**
     * The implementation stores the activity that onItemClick later calls. Null is allowed.
     */
    public abstract void setActivity(@Nullable FeedbackActivity activity);

}
