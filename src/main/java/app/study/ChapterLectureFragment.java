/*
 * Shows a chapter's lecture as HTML in a web view: onCreateView reads the chapter from the
 * arguments and sets up the web view, then loadLecture fetches the lecture text, gives image tags
 * a full-width attribute and loads the result.
 */
package app.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.ChapterLecture;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import com.google.gson.reflect.TypeToken;
import app.base.BaseFragment;
import app.base.JsonCallback;
import com.lzy.okgo.model.Response;

public class ChapterLectureFragment extends BaseFragment{

    public Chapter chapter;
    public QMUIWebView webView;

    public ChapterLectureFragment() {
    }

    /** The chapter goes in the arguments, which the framework keeps when it recreates the fragment. */
    public ChapterLectureFragment(Chapter chapter) {
        Bundle args = new Bundle();
        args.putSerializable("chapter", chapter);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_chapter_lecture, viewGroup, false);
        // Read from the arguments so that the fragment also works after the framework recreates it
        // through the empty constructor.
        chapter = (Chapter) getArgs().getSerializable("chapter");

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
        com.lzy.okgo.OkGo.<ChapterLecture>get(url).execute(new JsonCallback<ChapterLecture>(new TypeToken<ChapterLecture>(){}.getType()) {

            @Override
            public void handleSuccess(String s, Response<ChapterLecture> response) {
                String content = response.body().getChapterLecture();
                // Image tags in upper or lower case get a width attribute of 100%, so pictures are
                // scaled to the web view's width instead of overflowing it.
                String data = content.replaceAll("<IMG", "<img width=\"100%\"")
                        .replaceAll("<img", "<img width=\"100%\"");
                // The HTML is rendered straight from the string, with UTF-8 given both in the MIME
                // type and as the encoding, so non-ASCII lecture text displays correctly.
                webView.loadDataWithBaseURL(null, data, "text/html;charset=UTF-8", "UTF-8", null);
            }
        });
    }
}
