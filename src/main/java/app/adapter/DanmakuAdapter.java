/*
 * Gives the danmaku view's cache stuffer empty prepare and release hooks. The view is kept in
 * danmakuView, which neither hook reads.
 */
package app.adapter;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * The player's drawing hooks for danmaku items. The items are plain text, so there is nothing to
 * load before drawing or to free afterwards.
 */
public class DanmakuAdapter extends BaseCacheStuffer.Proxy {

    public final IDanmakuView danmakuView;

    public DanmakuAdapter(IDanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    /**
     * fromWorkerThread says whether the call comes from off the main thread. The body is empty, so
     * the flag changes nothing.
     */
    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
    }
}
