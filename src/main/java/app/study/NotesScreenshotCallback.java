/*
 * Reports the outcome of saving a video frame with a toast on the given fragment's activity,
 * showing one text on success and another on failure.
 */
package app.study;

import app.util.ToastUtil;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;

import java.io.File;

public class NotesScreenshotCallback implements GSYVideoShotSaveListener {

    public final ChapterNotesFragment fragment;

    public NotesScreenshotCallback(ChapterNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void result(boolean success, File file) {
        ToastUtil.showToast(fragment.getActivity(), success ? "保存成功" : "保存失败");
    }
}
