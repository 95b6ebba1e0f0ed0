/*
 * Makes file Uris for new photos under external storage.
 */
package app.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Output places for the photos picked or taken while publishing or changing the avatar.
 */
public class PublishSession {

    /**
     * A new file Uri under external storage's temp directory, named by the current time; the
     * directory is made when missing.
     */
    public static Uri createImageUri() {
        // Files are named by the current millisecond, so two calls in the same millisecond give
        // the same path; only the directory is created, not the file.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(file);
    }
}
