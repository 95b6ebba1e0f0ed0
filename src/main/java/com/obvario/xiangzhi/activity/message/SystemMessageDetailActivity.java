/*
 * Shows one system message passed in the intent. The title and time appear as text, and the image
 * sits in a card whose height is 16:9 of the screen width less its side margins. The message body
 * is shown as HTML in a WebView. populateViews reads the message field, so onCreate must set it
 * from the msg extra before calling it.
 */
package com.obvario.xiangzhi.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SystemMessage;

import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.WebContentBinding;
import app.util.ScreenUtils;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 系统消息详情
 */
public class SystemMessageDetailActivity extends BaseActivity {

    public Context                 context;
    public WebContentBinding       binding;
    public SystemMessage           message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_message_detail);
        TitleBar titleBar = TitleBar.create(this);
        // The title bar stays blank; the message title goes into titleText instead.
        titleBar.setTitleText("");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;
        message = (SystemMessage) getIntent().getSerializableExtra("msg");
        populateViews();
    }

    public final void populateViews() {
        binding.titleText.setText(message.getTitle());
        binding.timeText.setText(message.getCreateTime());
        // 图片区域按 16:9 计算高度
        int height = (int) ((ScreenUtils.getScreenWidth(this) - UIUtil.dip2px(context, 20.0)) * 1f * 9 / 16);
        // For a 1080 px wide screen where 20 dp converts to 60 px, the height is (1080 - 60) * 9 /
        // 16 = 573.75, cast to 573 px. The 10 dp left and right margins together make up that 20
        // dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.topMargin = UIUtil.dip2px(context, 10.0);
        layoutParams.leftMargin = UIUtil.dip2px(context, 10.0);
        layoutParams.rightMargin = UIUtil.dip2px(context, 10.0);
        binding.cardView.setLayoutParams(layoutParams);
        // Shows default_img while loading and R.mipmap.test when the load fails.
        Glide.with(context).load(message.getImage())
                .placeholder(R.drawable.default_img)
                .error(R.mipmap.test)
                .placeholder(R.drawable.default_img)
                .into(binding.iconImage);
        WebSettings webSettings = binding.webView.getSettings();
        // 启用Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        //页面用百分比缩小
        webSettings.setTextZoom(90);
        // 页面加载模式
        webSettings.setLoadWithOverviewMode(true);
        // 是否可以从文件系统访问内容
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        String content = message.getMessage();
        // Image tags are given a 100% width so images fit the WebView's width; both casings are
        // replaced because replaceAll is case-sensitive.
        content = content.replaceAll("<IMG", "<img width=\"100%\"");
        content = content.replaceAll("<img", "<img width=\"100%\"");
        // With a null base URL, relative links in the HTML have no page to resolve against.
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

}
