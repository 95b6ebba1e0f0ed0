/*
 * Displays one of two bundled HTML documents in a WebView, picked by the protocolType int extra
 * that SettingsActivity puts in its intent. The title is set to match whichever document is
 * loaded, and the WebView cache is cleared on destroy.
 */
package com.obvario.xiangzhi.activity.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;

import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ActivityProtocolBinding;

public class ProtocolActivity extends BaseActivity {

    public ActivityProtocolBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_protocol);
        
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);

        // Same WebView setup as the about page: JavaScript on, zoom off, text at 90%, and file
        // access allowed.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(false);
        binding.webView.getSettings().setTextZoom(90);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccess(true);

        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 6625：用户协议，6626：隐私政策
        int protocolType = getIntent().getIntExtra("protocolType", 0);
        // A missing extra reads as 0. That value, or any value other than the two cases, matches
        // nothing, so the title stays unset and the WebView stays blank.
        switch (protocolType) {
            case 6625:
                titleBar.setTitleText("用户协议");
                binding.webView.loadUrl("file:android_asset/obvario_register_protocol.htm");
                break;
            case 6626:
                titleBar.setTitleText("隐私政策");
                binding.webView.loadUrl("file:android_asset/obvario_privacy_policy.htm");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, while the binding is still set.
        binding.webView.clearCache(true);
        super.onDestroy();
    }
}
