// Stand-in for GSYVideoPlayer's player kernel interface (com.shuyu.gsyvideoplayer.player.IPlayerManager):
// the playhead the player views drive. No media decoder on this machine.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {

    /** Opens the media at url in the background; onPrepared runs on the main thread once it is ready. */
    void prepare(String url, Runnable onPrepared);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    /** 0 while the length of the media is unknown. */
    long getDuration();

    void release();
}
