/*
 * Sets up the recharge screen. It inflates the layout through data binding, sets the title text
 * and white status bar color, and shows a toast saying the feature is in development with test
 * data.
 */
package com.obvario.xiangzhi.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;

import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ActivityRechargeBinding;
import app.util.ToastUtil;

public class RechargeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is held only in this local variable, and nothing else is wired to it here.
        ActivityRechargeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("充值");
        titleBar.setStatusBarColor(R.color.colorWhite);
        ToastUtil.showToast(this,"功能开发中，当前数据均为测试数据");
    }
}
