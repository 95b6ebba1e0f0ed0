/*
 * Shows one HTML document in a web view: an extended reading when the type extra is 0 or missing,
 * otherwise a chapter lecture. onCreate reads the type, sets the title, configures the web view
 * and calls one of the two loaders. Each loader fetches its record, widens its images and loads
 * the HTML as page data.
 */
package com.obvario.xiangzhi.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ChapterLecture;
import com.obvario.xiangzhi.bean.CourseExtends;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class CourseExtendsDetailActivity extends BaseActivity {

    public TitleBar titleBar;
    public QMUIWebView webView;
    /**
     * 0 selects loadExtend and any other value selects loadLecture; it also chooses the initial
     * title.
     */
    public int type;

    public final void loadExtend() {
        // The course and reading ids come from the launching intent and are -1 when an extra is
        // missing.
        OkGo.<CourseExtends>get("http://api.learning.example/api/study/courses/" + getIntent().getIntExtra("courseId", -1)
                + "/extends/" + getIntent().getIntExtra("extendId", -1))
                .execute(new JsonCallback<CourseExtends>(new TypeToken<CourseExtends>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<CourseExtends> response) {
                        CourseExtends extend = response.body();
                        // Replaces the initial title with the reading's own title, while the
                        // lecture path keeps its initial title.
                        titleBar.setTitleText(extend.getExtendTitle());
                        // Adds a width of 100 percent to img tags in both upper and lower case, so
                        // pictures scale to the web view width.
                        String html = extend.getChapterExtend()
                                .replaceAll("<IMG", "<img width=\"100%\"")
                                .replaceAll("<img", "<img width=\"100%\"");
                        // With a null base URL the page loads as about:blank, so relative links
                        // and images have no server to resolve against.
                        webView.loadDataWithBaseURL(
                                null, html, "text/html;charset=UTF-8", "UTF-8", null
                        );
                    }
                });
    }


    public final void loadLecture() {
        // Reads the chapterId extra, which is -1 when missing.
        OkGo.<ChapterLecture>get("http://api.learning.example/api/study/chapters//" + getIntent().getIntExtra("chapterId", -1)
                + "/lecture")
                .execute(new JsonCallback<ChapterLecture>(new TypeToken<ChapterLecture>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<ChapterLecture> response) {
                        ChapterLecture lecture = response.body();
                        String html = lecture.getChapterLecture()
                                .replaceAll("<IMG", "<img width=\"100%\"")
                                .replaceAll("<img", "<img width=\"100%\"");
                        webView.loadDataWithBaseURL(
                                null, html, "text/html;charset=UTF-8", "UTF-8", null
                        );
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_extends_detail);
        type = getIntent().getIntExtra("type", 0);
        webView = findViewById(R.id.webView);
        titleBar = TitleBar.create(this);
        titleBar.setTitleText(type == 0 ? "延伸阅读" : "讲稿");
        titleBar.setStatusBarColor(R.color.colorWhite);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        // Text zoom is fixed at 100 percent, so page text does not follow the system font scale.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setLoadWithOverviewMode(true);
        // File access is turned off, so the loaded HTML can't read local files.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loading starts only after the web view is configured, so these settings apply to the
        // page.
        if (type == 0) {
            loadExtend();
        } else {
            loadLecture();
        }
    }
}
