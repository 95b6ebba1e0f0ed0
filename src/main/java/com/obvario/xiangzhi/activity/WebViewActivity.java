/*
 * Shows a page whose address comes from the "url" intent extra in a WebView with JavaScript on,
 * zoom off, text zoom fixed at 100 and file access off; the back button either opens NaviActivity
 * or goes back, depending on the "toMain" extra.
 */
package com.obvario.xiangzhi.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.home.NaviActivity;

import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity {

	private TitleBar titleBar;

	private ActivityWebviewBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

		titleBar = TitleBar.create(this);
		titleBar.setTitleText("网页");
		titleBar.setStatusBarColor(R.color.colorWhite);

		titleBar.getBackButton().setOnClickListener(view -> {

			// WelcomeActivity sets toMain when opening this page from its banner; it finishes
			// itself right after, so there is no screen to go back to and NaviActivity is started
			// instead.
			if (getIntent().getBooleanExtra("toMain", false)) {
				Intent intent = new Intent(this, NaviActivity.class);
				startActivity(intent);
				finish();
			} else {
				onBackPressed();
			}
		});

		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.getSettings().setSupportZoom(false);//是否支持缩放
		binding.webView.getSettings().setBuiltInZoomControls(false);
		binding.webView.getSettings().setUseWideViewPort(false);
		// Text zoom at 100 keeps page text at its own size regardless of the system font scale.
		binding.webView.getSettings().setTextZoom(100);
		binding.webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

		binding.webView.getSettings().setAllowFileAccess(false);//文件访问

		binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");

		// A missing extra passes null to loadUrl.
		binding.webView.loadUrl(getIntent().getStringExtra("url"));

	}
}
