// Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku.danmaku.parser): creates items of
// the known types; null for any other type.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_SCROLL_LR:
            case BaseDanmaku.TYPE_SPECIAL:
                // This stub makes a plain item with no duration; the library makes a type-specific
                // subclass with its display duration.
                return new BaseDanmaku(type);
            default:
                return null;
        }
    }
}
