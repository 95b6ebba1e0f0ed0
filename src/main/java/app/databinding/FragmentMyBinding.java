/*
 * Declares the base binding for the personal page. It keeps selected views from a long positional
 * constructor in public final fields and leaves mViewModel for a subclass's setFragment. Of the 31
 * view parameters, only 20 are stored; the rest, such as flTemp, teachCheck and tvOrderSn, are
 * accepted and dropped. Several fields take a parameter with a different name, so the field a
 * caller reads may hold a view whose parameter was named otherwise.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseImageView;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.QMUICommonItemView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import app.fragment.home.MyFragment;

import www.linwg.org.lib.LCardView;

/**
 * Abstract holder for the views of fragment_my. Concrete subclasses build it and decide
 * how setFragment stores the value.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  public final QMUIRoundButton actionButton;

  public final BaseImageView avatar;

  public final BaseTextView countText;

  public final BaseTextView descText;

  public final View divider;

  public final RelativeLayout headerLayout;

  /**
   * itemFifth keeps its parameter name, unlike the other four items.
   */
  public final QMUICommonItemView itemFifth;

  public final QMUICommonItemView civAward;

  public final QMUICommonItemView civSign;

  public final QMUICommonItemView civFeedback;

  public final QMUICommonItemView civSettings;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutTop;

  public final BaseTextView signature;

  public final BaseTextView followCount;

  public final BaseTextView statusText;

  public final BaseTextView subtitleText;

  public final BaseTextView tagText;

  public final BaseTextView nickname;

  public final BaseTextView collectCount;

  public MyFragment mViewModel;

  /**
   * Arguments are positional and not in field order; itemFifth comes after the layout views, for
   * example. Many arguments share a type (QMUICommonItemView, BaseTextView, LinearLayout), so
   * passing two in swapped order still compiles but binds the wrong view.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton actionButton, QMUICommonItemView itemFirst,
      QMUICommonItemView itemSecond, QMUICommonItemView itemThird,
      QMUICommonItemView itemFourth, FrameLayout flTemp, BaseImageView professorAvatar,
      ImageView teachCheck, ImageView teachJiaV, LinearLayout layoutTop, LinearLayout layoutBottom,
      LinearLayout llAdvice, LinearLayout llTemp, LCardView flHeaderImage,
      RelativeLayout headerLayout, RelativeLayout rlStudyHeader, QMUIRoundRelativeLayout rlTeach,
      QMUIRoundFrameLayout rlUserAvatar, QMUICommonItemView itemFifth,
      BaseTextView titleText, BaseTextView subtitleText, BaseTextView priceText,
      BaseTextView timeText, BaseTextView statusText, BaseTextView countText,
      BaseTextView descText, BaseTextView nameText, BaseTextView tagText, BaseTextView tvJiaV,
      BaseTextView tvOrderSn, View divider) {
    // The super constructor receives the component, the root and the local field count unchanged.
    // All field assignments happen after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    // The civ fields follow this mapping, not their declaration order. For example, reading
    // civSign returns the fourth item passed, not the second.
    this.civAward = itemFirst;
    this.civFeedback = itemSecond;
    this.civSettings = itemThird;
    this.civSign = itemFourth;
    // The professorAvatar parameter is exposed under the field name avatar.
    this.avatar = professorAvatar;
    // layoutTop, layoutBottom and headerLayout are kept. llAdvice, llTemp, flHeaderImage,
    // rlStudyHeader and the round layouts listed near them are not.
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.headerLayout = headerLayout;
    this.itemFifth = itemFifth;
    // These text parameters are renamed when stored: titleText is read back as collectCount,
    // priceText as followCount and timeText as nickname. Further down, nameText becomes signature.
    this.collectCount = titleText;
    this.subtitleText = subtitleText;
    this.followCount = priceText;
    this.nickname = timeText;
    this.statusText = statusText;
    this.countText = countText;
    this.descText = descText;
    this.signature = nameText;
    this.tagText = tagText;
    // divider is the last parameter and the last field set. tvJiaV and tvOrderSn, just before it,
    // are dropped like the image and temp views earlier in the list.
    this.divider = divider;
  }

  /**
   * Nothing in this class assigns mViewModel, so it stays null until a subclass implementation
   * sets it.
   */
  public abstract void setFragment(MyFragment viewModel);
}
