/*
 * debug forwards to log, whose body is empty, so no call ever produces output.
 */
package app.util;

/**
 * <pre>
 *     desc   : log 调试工具类
 * </pre>
 */
public class LogUtil {

    public static void debug(String tag,String msg) {
        log("d", tag, msg);
    }

    /**
     * 空实现，不输出任何内容
     */
    public static void log(String type, String tag, String msg) {
    }
}
