/*
 * Abstract data-binding base for a message list with four tab texts (comment, praise, system and
 * teacher) and three rounded badge frames. It also holds the RecyclerView, an empty-state layout
 * and a status bar view. A MessageListFragment presenter, supplied through setPresenter by
 * concrete subclasses, receives the screen's events.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.home.MessageListFragment;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class MessageListBaseBinding extends ViewDataBinding {

    public final BaseTextView commentTab;

    public final QMUIRoundFrameLayout commentBadge;

    public final LinearLayout noMessageLayout;

    public final RecyclerView messageList;

    public final BaseTextView praiseTab;

    public final QMUIRoundFrameLayout praiseBadge;

    public final BaseTextView systemTab;

    public final QMUIRoundFrameLayout systemBadge;

    public final View statusBar;

    public final BaseTextView teacherTab;

    /**
     * Public and mutable; it stays null until setPresenter is called, so anything reading it must
     * tolerate null.
     */
    public MessageListFragment presenter;

    /**
     * Parameter names differ from the field names, so the mapping matters when changing the order:
     * leaveMessage goes to commentTab, praiseContent to praiseTab, systemMessage to systemTab, and
     * the three qmuiNew frames to the comment, praise and system badges. The fields are only valid
     * after super() returns.
     */
    public MessageListBaseBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton button, LinearLayout
            noMessageLayout, RecyclerView messageList, BaseTextView leaveMessage, BaseTextView praiseContent, BaseTextView systemMessage, BaseTextView teacherTab, BaseTextView tvTeacher, QMUIRoundFrameLayout qmuiNewCommentNotifcation, QMUIRoundFrameLayout qmuiNewPraiseNotifcation, QMUIRoundFrameLayout qmuiNewSystemNotifcation, View statusBar) {
        super(bindingComponent, root, localFieldCount);

        this.noMessageLayout = noMessageLayout;
        this.messageList = messageList;
        this.commentTab = leaveMessage;
        this.praiseTab = praiseContent;
        this.systemTab = systemMessage;
        this.teacherTab = teacherTab;
        this.commentBadge = qmuiNewCommentNotifcation;
        this.praiseBadge = qmuiNewPraiseNotifcation;
        this.systemBadge = qmuiNewSystemNotifcation;
        this.statusBar = statusBar;
    }

    /**
     * The concrete binding stores the fragment and schedules a rebind.
     */
    public abstract void setPresenter(MessageListFragment presenter);
}
