/*
 * Static helpers used around input fields: a whole-string mobile number check, formatting for
 * counts, durations and percentages, and showing or hiding the soft keyboard through
 * InputMethodManager.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers for input fields (keyboard, mobile number check) and for the numbers shown next to them.
 */
public class InputUtils {

    // 中国大陆手机号：1开头，第二位3-9，共11位
    public static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidMobile(String mobile) {
        // Null gives false, and matches() needs the whole string to fit, so spaces or a +86 prefix
        // fail.
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * A count as shown on course cards: below 10000 as is, else in 万 with one decimal, e.g.
     * 12345 gives "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            // Counts below 10000, negatives included, are shown unchanged.
            return String.valueOf(count);
        }
        // For example, 10000 gives "1万" because "0.#" drops a zero decimal, and 99999 rounds to
        // "10万".
        return new DecimalFormat("0.#").format(count / 10000.0) + "万";
    }

    /**
     * Seconds as "ss", "mm:ss" or "h:mm:ss": parts are added only when needed, so callers can
     * split on ":" and show hours and minutes only when present.
     */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        // For example, 3725 gives h 1, m 2, s 5, so "1:02:05"; 125 gives "02:05"; 5 gives "05".
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s);
        }
        if (m > 0) {
            return String.format(Locale.CHINA, "%02d:%02d", m, s);
        }
        return String.format(Locale.CHINA, "%02d", s);
    }

    /**
     * A percentage with at most one decimal and no "%" sign, e.g. 12.5f gives "12.5", 50f gives "50".
     */
    public static String formatPercent(float percent) {
        return new DecimalFormat("0.#").format(percent);
    }

    public static void showKeyboard(EditText editText) {
        // Focus comes first, since showSoftInput acts on the view that holds focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so the field must be attached to a window for this to
            // hide anything.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
