/*
 * Base binding for the profile screen. It keeps the save button and six profile rows in final
 * fields, and subclasses implement setActivity to store the MyInfoActivity that handles their
 * clicks.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.activity.alter.MyInfoActivity;
import com.obvario.xiangzhi.widget.QMUICommonItemView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class MyInfoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Parameter order is saveButton, then wechat, sex, mobile, signature, avatar and nickname;
   * callers must keep this order, since the six item-view parameters share one type and would
   * compile in any position.
   */
  public MyInfoBinding(Object bindingComponent, View root, int localFieldCount,
        QMUIRoundButton saveButton, QMUICommonItemView itemWechat,
        QMUICommonItemView itemSex, QMUICommonItemView itemMobile,
        QMUICommonItemView itemSignature, QMUICommonItemView itemAvatar,
        QMUICommonItemView itemNickname) {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.itemWechat = itemWechat;
    this.itemSex = itemSex;
    this.itemMobile = itemMobile;
    this.itemSignature = itemSignature;
    this.itemAvatar = itemAvatar;
    this.itemNickname = itemNickname;
  }
  public final QMUIRoundButton saveButton;
  public final QMUICommonItemView itemWechat;
  public final QMUICommonItemView itemSex;
  public final QMUICommonItemView itemMobile;
  public final QMUICommonItemView itemSignature;
  public final QMUICommonItemView itemAvatar;
  public final QMUICommonItemView itemNickname;
  public MyInfoActivity mActivity;

  public abstract void setActivity(MyInfoActivity activity);
}
