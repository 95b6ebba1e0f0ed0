/*
 * Abstract base for the message binding that keeps the activity list and four clickable texts, and
 * declares setActivity for the subclass to store the activity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.message.MessageActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class MessageBindingBase extends ViewDataBinding {
    public final RecyclerView activityList;
    /**
     * Numbered by constructor position, these match binding slots 4, 3, 1 and 2 in MessageBinding.
     */
    public final BaseTextView clickableTextOne;
    public final BaseTextView clickableTextTwo;
    public final BaseTextView clickableTextThree;
    public final BaseTextView clickableTextFour;

    /**
     * Mutable and possibly null; MessageBinding.onItemClick checks it on every tap.
     */
    public MessageActivity activity;

    public MessageBindingBase(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton clearButton, RecyclerView activityList, BaseTextView activityNotice, BaseTextView clickableTextOne, BaseTextView clickableTextTwo, BaseTextView clickableTextThree, BaseTextView clickableTextFour) {
        super(bindingComponent, root, localFieldCount);
        this.activityList = activityList;
        this.clickableTextOne = clickableTextOne;
        this.clickableTextTwo = clickableTextTwo;
        this.clickableTextThree = clickableTextThree;
        this.clickableTextFour = clickableTextFour;
    }

    public abstract void setActivity(MessageActivity activity);
}
