package app.study;

import app.util.ToastUtil;
import d.j.a.m.g_2;

import java.io.File;

public class NotesScreenshotCallback implements g_2 {

    public final ChapterNotesFragment fragment;

    public NotesScreenshotCallback(ChapterNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void result(boolean success, File file) {
        ToastUtil.showToast(fragment.getActivity(), "保存成功");
    }
}
