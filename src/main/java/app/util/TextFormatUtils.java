/*
 * Converts server HTML into one line of plain text for compact display, with no state.
 */
package app.util;

import android.text.Html;

/**
 * Turns the server's rich text (HTML) into the plain text shown in list rows and previews.
 */
public class TextFormatUtils {

    /**
     * Tags are dropped, entities decoded and runs of white space joined into one space; null gives "".
     */
    public static String formatText(String html) {
        if (html == null) {
            return "";
        }
        // The \s+ join also folds the line breaks that fromHtml produces for paragraphs and br
        // tags.
        return Html.fromHtml(html).toString().replaceAll("\\s+", " ").trim();
    }
}
