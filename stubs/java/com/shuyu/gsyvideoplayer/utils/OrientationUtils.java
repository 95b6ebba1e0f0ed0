// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): follows the device
// orientation sensor in the library; here no sensor is read and the screen is not rotated, it only keeps
// whether it is enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Returns the delay before the activity may act after turning back to portrait: none here. */
    public int backToProtVideo() {
        return 0;
    }

    public void resolveByClick() {
    }

    public void releaseListener() {
        enable = false;
    }
}
