/*
 * Reports the player's frame-save result to the user as a toast.
 */
package app.note;

import android.content.Context;

import com.obvario.xiangzhi.widget.DanmakuVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;

import app.util.ToastUtil;

import java.io.File;

/**
 * Tells whether a screenshot of the player's current frame was saved.
 */
public class ScreenshotCallback implements GSYVideoShotSaveListener {

    public final DanmakuVideoPlayer player;
    public final Context context;

    public ScreenshotCallback(DanmakuVideoPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void result(boolean success, File file) {
        // The toast reads only success, and the context given at construction shows either
        // message.
        ToastUtil.showToast(context, success ? "保存成功" : "保存失败");
    }
}
