// Stand-in for GSYVideoPlayer's exo2 module kernel (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): no ExoPlayer
// here, so it is a playhead that runs on the clock while started, takes the media's length from the movie header
// (moov/mvhd) of the MP4 it reads from the URL as it prepares, and keeps the seek parameters it is given.
package tv.danmaku.ijk.media.exo2;

import android.os.SystemClock;

import com.google.android.exoplayer2.SeekParameters;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.DataInputStream;
import java.io.IOException;

public class Exo2PlayerManager implements IPlayerManager {

    private SeekParameters seekParameters;
    private long position;
    private long startedAt = -1;
    private long duration;

    /**
     * The value is only stored here and affects no seek. GSYVideoPlayer's exo2 kernel passes it on
     * to the ExoPlayer it wraps.
     */
    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }

    @Override
    public void prepare(String url, Runnable onPrepared) {
        OkGo.<Long>get(url).execute(new AbsCallback<Long>() {
            @Override
            public Long convertResponse(okhttp3.Response response) throws IOException {
                return mvhdDuration(new DataInputStream(response.body().byteStream()));
            }

            @Override
            public void onSuccess(Response<Long> response) {
                duration = response.body();
            }

            @Override
            public void onFinish() {
                onPrepared.run();
            }
        });
    }

    /** The length in ms that the stream's movie header gives, reading box by box until it. */
    private static long mvhdDuration(DataInputStream in) throws IOException {
        while (true) {
            int size = in.readInt();
            int type = in.readInt();
            if (type == 0x6d6f6f76) { // moov: its boxes follow
                continue;
            }
            if (type == 0x6d766864) { // mvhd
                int version = in.readInt() >>> 24;
                in.skipBytes(version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xffffffffL;
                return (version == 1 ? in.readLong() : in.readInt() & 0xffffffffL) * 1000 / timescale;
            }
            in.skipBytes(size - 8);
        }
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
        return duration;
    }

    @Override
    public void release() {
        position = 0;
        startedAt = -1;
        duration = 0;
    }
}
