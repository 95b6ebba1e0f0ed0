/*
 * Sets up a reward screen with a transparent title bar, white title text and the status bar in
 * dark mode, shows a notice toast, and hands the activity to its layout binding. After that,
 * viewClick opens one of two other screens depending on which text view was tapped.
 */
package com.obvario.xiangzhi.activity.daily_reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.DailyRewardActivityBinding;
import app.util.ToastUtil;

/**
 * 名称：每日奖励页
 */
public class DailyRewardActivity
        extends BaseActivity {

    /**
     * Assigned in onCreate; viewClick builds its Intent from it, so it must be set before the
     * first click arrives.
     */
    public Context context;

    public DailyRewardActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_reward);

        TitleBar titleBar = TitleBar.create(this);
        // The status bar, the title bar background and the title text colour are set together so
        // the bar reads as transparent with white text on top.
        titleBar.setStatusBarColor(R.color.transparent);
        titleBar.setTitleText("\u6bcf\u65e5\u5956\u52b1");
        titleBar.setDividerVisibility(View.GONE);
        titleBar.getTitleBarLayout()
                .setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        titleBar.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        // Status bar dark mode is applied after the title bar is configured, so it is not
        // overridden by the colour set just above.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        context = this;
        // Runs on every onCreate, so the toast appears again whenever the activity is recreated.
        ToastUtil.showToast(this, "\u529f\u80fd\u5f00\u53d1\u4e2d\uff0c\u5f53\u524d\u6570\u636e\u5747\u4e3a\u6d4b\u8bd5\u6570\u636e");
        // The binding is given the activity last, once context and the title bar are ready.
        binding.setActivity(this);
    }

    /**
     * Picks the target screen from the tapped view's ID; any other view returns early and starts
     * nothing.
     */
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_integral_record:
                intent = new Intent(context, IntegralRecordActivity.class);
                break;

            case R.id.tv_integral_exchange:
                intent = new Intent(context, IntegralExchangeActivity.class);
                break;

            default:
                return;
        }
        startActivity(intent);
    }

}
