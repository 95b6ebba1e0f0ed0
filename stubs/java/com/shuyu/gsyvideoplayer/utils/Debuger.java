// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer.utils): logs player messages.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        // Always logs here; the library's Debuger logs only after Debuger.enable().
        Log.e(LOG_TAG, log);
    }
}
