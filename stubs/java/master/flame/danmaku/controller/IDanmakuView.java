// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku.controller): the danmaku view as the
// app drives it.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    boolean isPaused();

    void setCallback(DrawHandler.Callback callback);

    void addDanmaku(BaseDanmaku item);

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    void pause();

    void resume();

    void seekTo(Long ms);

    void show();

    void hide();

    boolean isShown();

    long getCurrentTime();

    void release();
}
