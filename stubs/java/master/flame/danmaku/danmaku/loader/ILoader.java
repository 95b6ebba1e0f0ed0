// Stand-in for DanmakuFlameMaster's ILoader (master.flame.danmaku.danmaku.loader): loads danmaku data into a
// data source for a parser.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface ILoader {

    IDataSource<?> getDataSource();

    void load(InputStream in) throws IllegalDataException;
}
