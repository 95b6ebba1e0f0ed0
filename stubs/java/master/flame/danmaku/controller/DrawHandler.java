// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku.controller): only its Callback, the
// events a danmaku view reports.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {

        /** The items are parsed and the view can be started. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
