package app.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.ChapterLecture;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import d.e.c.w.a_2;
import app.base.BaseFragment;
import app.base.JsonCallback;
import d.g.a.k.d_2;

public class ChapterLectureFragment extends BaseFragment{

    public final Chapter chapter;
    public QMUIWebView webView;

    public ChapterLectureFragment(Chapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_chapter_lecture, viewGroup, false);

        webView = root.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false); // 不支持手势缩放
        webView.getSettings().setBuiltInZoomControls(false); // 不显示缩放按钮
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setTextZoom(100);//避免网页字体大小随系统字体大小变化
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        loadLecture();

        return root;
    }

    public final void loadLecture() {
        String url = "http://service.example/api/study/chapters//" + chapter.getChapterId() + "/lecture";
        d.g.a.a_2.d(url).d(new JsonCallback<ChapterLecture>(new a_2<ChapterLecture>(){}.e()) {

            @Override
            public void handleSuccess(String s, d_2<ChapterLecture> response) {
                String Content = response.a().getChapterLecture();
                String data = Content.replaceAll("<IMG", "<img width=\"100%\"")
                        .replaceAll("<img", "<img width=\"100%\"");
                webView.loadDataWithBaseURL(null, data, "text/html;charset=UTF-8", "UTF-8", null);
            }
        });
    }
}
