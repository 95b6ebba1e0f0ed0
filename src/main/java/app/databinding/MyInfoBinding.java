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
    this.itemAddress = fragmentMineAddress;
    this.itemBirthday = fragmentMineBirthday;
    this.itemGender = fragmentMineGender;
    this.itemSchool = fragmentMineIdentity;
    this.itemName = fragmentMineName;
    this.itemPhone = fragmentMinePhone;
  }
  public final QMUIRoundButton saveButton;
  public final QMUICommonItemView itemAddress;
  public final QMUICommonItemView itemBirthday;
  public final QMUICommonItemView itemGender;
  public final QMUICommonItemView itemSchool;
  public final QMUICommonItemView itemName;
  public final QMUICommonItemView itemPhone;
  /**
   * Null until setActivity runs, and clicks before that do nothing.
   */
  public MyInfoActivity mActivity;

  public abstract void setActivity(MyInfoActivity activity);
}
