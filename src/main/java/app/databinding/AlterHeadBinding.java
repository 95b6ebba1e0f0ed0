package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.widget.BaseImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Exposes a choose button, a submit button and an avatar image. The activity is supplied through
 * setActivity.
 */
public abstract class AlterHeadBinding extends androidx.databinding.ViewDataBinding {
  public final QMUIRoundButton btChoose;
  public final QMUIRoundButton btSubmit;
  public final BaseImageView imgAvatar;
  /**
   * Assigned by the implementation's setActivity.
   */
  public com.obvario.xiangzhi.activity.alter.AlterHeadActivity mActivity;
  public AlterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btChoose, QMUIRoundButton btSubmit, BaseImageView imgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChoose = btChoose;
    this.btSubmit = btSubmit;
    this.imgAvatar = imgAvatar;
  }
  public abstract void setActivity(com.obvario.xiangzhi.activity.alter.AlterHeadActivity activity);
}
