/*
 * Turns millisecond timestamps into minute-precision text.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's epoch-millisecond timestamps for display.
 */
public class DateFormatter {

    public static String formatTime(long millis) {
        // A new formatter is made on each call because a SimpleDateFormat can't be shared across
        // threads; it uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
