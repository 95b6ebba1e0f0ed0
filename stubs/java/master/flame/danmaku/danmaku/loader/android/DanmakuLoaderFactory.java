// Stand-in for DanmakuFlameMaster's DanmakuLoaderFactory (master.flame.danmaku.danmaku.loader.android): gives
// the loader for a danmaku data format; only the Bilibili format is here.
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;

public class DanmakuLoaderFactory {

    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            // This stub returns a new loader on each call, unlike DanmakuFlameMaster, which
            // returns one shared BiliDanmakuLoader instance.
            return new BiliDanmakuLoader();
        }
        return null;
    }
}
