// Stand-in for GSYVideoPlayer's exo2 module kernel (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): no ExoPlayer
// here, so it is a playhead that runs on the clock while started and keeps the seek parameters it is given.
package tv.danmaku.ijk.media.exo2;

import android.os.SystemClock;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {

    private SeekParameters seekParameters;
    private long position;
    private long startedAt = -1;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }

    @Override
    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    @Override
    public void seekTo(long time) {
        position = time;
        if (startedAt >= 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getCurrentPosition() {
        return startedAt < 0 ? position : position + SystemClock.elapsedRealtime() - startedAt;
    }

    @Override
    public long getDuration() {
        // nothing is decoded, so the length stays unknown
        return 0;
    }

    @Override
    public void release() {
        position = 0;
        startedAt = -1;
    }
}
