/*
 * Reads this app's versionName from the package manager and compares two dotted version strings
 * part by part, so a caller can tell whether a server version is newer than the installed one.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigInteger;

/**
 * The installed app's version, compared with the server's latest version for updates.
 */
public class VersionUtils {

    /**
     * The versionName of this app, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for the basic package info only, which already carries versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Negative when version a is older than b, 0 when the same, positive when newer. Dot-separated
     * parts compare as numbers when both are digits ("1.9.0" is older than "1.10.0"), else as text;
     * when one version is the other with parts added ("1.0" and "1.0.0"), the longer is newer.
     */
    public static int compareVersions(String a, String b) {
        // Both arguments must be non-null. split takes a regex, so the dot is escaped, and
        // trailing empty parts are dropped, so "1.2." splits as "1" and "2".
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            // BigInteger keeps long digit runs from overflowing. Text parts compare by character
            // codes, so "1.2" against "1.beta" is negative because '2' sorts before 'b'.
            int c = x[i].matches("\\d+") && y[i].matches("\\d+")
                    ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) {
                return c;
            }
        }
        // Reached only when all shared parts are equal: "1.0" against "1.0.0" gives compare(2, 3),
        // which is negative.
        return Integer.compare(x.length, y.length);
    }
}
