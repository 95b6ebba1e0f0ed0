// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener): the player events the
// app listens to. objects[0] is the title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library interface declares many more events than these five.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
