/*
 * Shows an exchange screen that only inflates its layout and sets a title and a white status bar;
 * no data is loaded here.
 */
package com.obvario.xiangzhi.activity.daily_reward;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ActivityIntegralExchangeBinding;

/**
 * 名称：积分兑换页
 */
public class IntegralExchangeActivity
        extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a local variable, so no other method can reach the layout's
        // views.
        ActivityIntegralExchangeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_integral_exchange);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("\u79ef\u5206\u5151\u6362");
        titleBar.setStatusBarColor(R.color.colorWhite);
    }
}
