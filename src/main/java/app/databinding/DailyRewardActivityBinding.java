/*
 * Base binding for the daily-reward screen. The constructor receives every view of the layout but
 * keeps only two of them, and subclasses supply setActivity to store the DailyRewardActivity that
 * click handling needs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public abstract class DailyRewardActivityBinding extends androidx.databinding.ViewDataBinding {
  public com.obvario.xiangzhi.activity.daily_reward.DailyRewardActivity mActivity;
  public final BaseTextView actionFirst;
  public final BaseTextView actionSecond;
  /**
   * Of the nineteen views passed in, only tvMarquee and tvMsg are stored, as actionFirst and
   * actionSecond; the other seventeen are not kept in any field.
   */
  public DailyRewardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btDailyRewardBuy, QMUIRoundButton btDailyRewardBuy1,
      QMUIRoundButton btDailyRewardBuy2, ImageView ivIcon, ImageView ivIcon1, ImageView ivIcon2,
      ImageView ivIcon3, QMUIRoundLinearLayout llDailyTask, QMUIRoundRelativeLayout llIntegral,
      View titleBar, BaseTextView tv1, BaseTextView tv2, BaseTextView tv3, BaseTextView tvIntegral,
      BaseTextView tvMarquee, BaseTextView tvMsg, BaseTextView tvMyIntegral,
      BaseTextView tvSignAchieve, BaseTextView tvSignSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFirst = tvMarquee;
    this.actionSecond = tvMsg;
  }

  public abstract void setActivity(com.obvario.xiangzhi.activity.daily_reward.DailyRewardActivity activity);
}
