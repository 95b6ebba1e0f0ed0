/*
 * Shows an about page: a version label built from the app's version name, above a WebView that
 * loads a bundled HTML asset. The page loads on every resume, and the WebView cache is cleared on
 * destroy.
 */
package com.obvario.xiangzhi.activity.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;

import app.base.BaseActivity;
import app.databinding.AboutBinding;
import app.data.TitleBar;
import app.util.VersionUtils;

public class AboutActivity extends BaseActivity {

    public AboutBinding binding;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("关于我们");
        titleBar.setStatusBarColor(R.color.colorWhite);
        
        // Prefixes the version name; for example, a version name of 1.2.0 is shown as V.1.2.0.
        binding.setContent("V." + VersionUtils.getVersionName(this));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(false);
        // Text is drawn at 90% of its normal size.
        binding.webView.getSettings().setTextZoom(90);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccess(true);

        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded in onResume, so each return to this screen loads the asset page again.
        binding.webView.loadUrl("file:android_asset/obvario_about.htm");
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the binding still holds the WebView; the true flag
        // also clears the disk cache.
        binding.webView.clearCache(true);
        super.onDestroy();
    }
}
