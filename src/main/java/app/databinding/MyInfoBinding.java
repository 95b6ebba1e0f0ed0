package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.activity.alter.MyInfoActivity;
import com.obvario.xiangzhi.widget.QMUICommonItemView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for six info item rows and a save button. All seven views route their clicks to one
 * handler method on the activity.
 */
public abstract class MyInfoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Parameter order differs from field order. The implementation passes views in this parameter
   * order.
   */
  public MyInfoBinding(Object bindingComponent, View root, int localFieldCount,
        QMUIRoundButton saveButton, QMUICommonItemView fragmentMineAddress,
        QMUICommonItemView fragmentMineBirthday, QMUICommonItemView fragmentMineGender,
        QMUICommonItemView fragmentMineIdentity, QMUICommonItemView fragmentMineName,
        QMUICommonItemView fragmentMinePhone) {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.fragmentMineAddress = fragmentMineAddress;
    this.fragmentMineBirthday = fragmentMineBirthday;
    this.fragmentMineGender = fragmentMineGender;
    this.fragmentMineIdentity = fragmentMineIdentity;
    this.fragmentMineName = fragmentMineName;
    this.fragmentMinePhone = fragmentMinePhone;
  }
  public final QMUIRoundButton saveButton;
  public final QMUICommonItemView fragmentMineAddress;
  public final QMUICommonItemView fragmentMineBirthday;
  public final QMUICommonItemView fragmentMineGender;
  public final QMUICommonItemView fragmentMineIdentity;
  public final QMUICommonItemView fragmentMineName;
  public final QMUICommonItemView fragmentMinePhone;
  /**
   * Null until setActivity runs, and clicks before that do nothing.
   */
  public MyInfoActivity mActivity;

  public abstract void setActivity(MyInfoActivity activity);
}
