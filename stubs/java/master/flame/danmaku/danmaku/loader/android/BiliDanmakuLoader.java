// Stand-in for DanmakuFlameMaster's BiliDanmakuLoader (master.flame.danmaku.danmaku.loader.android): holds a
// stream of Bilibili danmaku XML as the data source; the app's parser reads it.
package master.flame.danmaku.danmaku.loader.android;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.android.AndroidFileSource;

public class BiliDanmakuLoader implements ILoader {

    private AndroidFileSource dataSource;

    @Override
    public AndroidFileSource getDataSource() {
        return dataSource;
    }

    @Override
    public void load(InputStream stream) throws IllegalDataException {
        if (stream == null) {
            throw new IllegalDataException("no danmaku stream");
        }
        dataSource = new AndroidFileSource(stream);
    }
}
