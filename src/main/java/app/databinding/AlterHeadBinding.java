/*
 * Holds typed references to the three views of the avatar-change screen and declares the setter a
 * subclass implements to receive its AlterHeadActivity. The constructor hands the root to
 * ViewDataBinding and keeps both buttons and the image in final fields.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.widget.BaseImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AlterHeadBinding extends androidx.databinding.ViewDataBinding {
  public final QMUIRoundButton pickButton;
  public final QMUIRoundButton confirmButton;
  public final BaseImageView avatarImage;
  public com.obvario.xiangzhi.activity.alter.AlterHeadActivity activity;
  public AlterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btChoose, QMUIRoundButton btSubmit, BaseImageView imgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickButton = btChoose;
    this.confirmButton = btSubmit;
    this.avatarImage = imgAvatar;
  }
  public abstract void setActivity(com.obvario.xiangzhi.activity.alter.AlterHeadActivity activity);
}
