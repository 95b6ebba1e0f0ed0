/*
 * Reads danmaku XML from the parser's data source into a Danmakus list for the player. parse walks
 * the stream with a pull parser and hands each d element's p attribute and text to createItem.
 * createItem builds one item through the configured danmaku factory and fills in time, text, size
 * and color. Items that can't be built are skipped one at a time, so a bad entry never drops the
 * rest.
 */
package app.util;

import android.graphics.Color;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parses danmaku in the Bilibili XML form, as in res/raw/comments.xml: each
 * {@code <d p="time,type,size,color,...">text</d>} gives one item, time in seconds on the video,
 * type the danmaku type (1 scrolling), size the font size and color an RGB value.
 */
public class DanmakuStreamParser extends BaseDanmakuParser {

    @Override
    public Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // A missing source, or one whose data is not an InputStream, gives an empty list rather
        // than an error.
        if (mDataSource == null || !(mDataSource.data() instanceof InputStream)) {
            return danmakus;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput((InputStream) mDataSource.data(), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "d".equals(parser.getName())) {
                    String p = parser.getAttributeValue(null, "p");
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the loop's next() moves on past it.
                    BaseDanmaku item = createItem(p, parser.nextText());
                    if (item != null) {
                        danmakus.addItem(item);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // The items read before the broken part are kept.
            e.printStackTrace();
        }
        return danmakus;
    }

    /**
     * One item from the "p" attribute and the text, or null when the attribute is unreadable or
     * the type is unknown.
     */
    public final BaseDanmaku createItem(String p, String text) {
        if (p == null) {
            return null;
        }
        String[] values = p.split(",");
        // Only the first four fields are read, and any extra fields are ignored.
        if (values.length < 4) {
            return null;
        }
        try {
            // Converts seconds to milliseconds, e.g. "12.5" gives 12500.
            long time = (long) (Float.parseFloat(values[0]) * 1000);
            int type = Integer.parseInt(values[1]);
            float size = Float.parseFloat(values[2]);
            // Parsed as a long and then narrowed. For example, 16777215 becomes 0xFFFFFF, and
            // ORing in Color.BLACK then gives 0xFFFFFFFF.
            int color = (int) Long.parseLong(values[3]);
            BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(type);
            if (item == null) {
                return null;
            }
            item.setTime(time);
            item.text = text;
            // For example, size 25 at mDispDensity 2.0 gives 25 × 1.4 = 35.
            item.textSize = size * (mDispDensity - 0.6f);
            // The color has no alpha in the file; make it opaque.
            item.textColor = color | Color.BLACK;
            return item;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
