/*
 * Base binding for the student login screen. The constructor stores eight of the twelve views it
 * receives in final fields, and subclasses implement setActivity to keep the LoginStudentActivity
 * that receives clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LoginStudentBinding extends androidx.databinding.ViewDataBinding {
  public final QMUIRoundButton loginButton;
  /**
   * The subclass reads this at click time; while it is null, taps on the bound views do nothing.
   */
  public com.obvario.xiangzhi.activity.account.LoginStudentActivity mActivity;
  public final CheckBox checkPwd;
  public final ClearEditText studentEdit;
  public final ClearEditText passwordEdit;
  public final BaseTextView schoolName;
  public final LinearLayout schoolNameLayout;
  public final BaseTextView linkText;
  public final BaseTextView errorMsg;
  /**
   * ivIcon, passwordLayout, studentIdLayout and titleBar are accepted but not kept in any field.
   */
  public LoginStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton loginButton, CheckBox checkPwd, ClearEditText studentEdit,
      ClearEditText passwordEdit, QMUIRadiusImageView ivIcon, LinearLayout passwordLayout,
      LinearLayout schoolNameLayout, LinearLayout studentIdLayout, View titleBar,
      BaseTextView linkText, BaseTextView errorMsg, BaseTextView schoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.checkPwd = checkPwd;
    this.studentEdit = studentEdit;
    this.passwordEdit = passwordEdit;
    this.schoolNameLayout = schoolNameLayout;
    this.linkText = linkText;
    this.errorMsg = errorMsg;
    this.schoolName = schoolName;
  }
  public abstract void setActivity(com.obvario.xiangzhi.activity.account.LoginStudentActivity activity);
}
