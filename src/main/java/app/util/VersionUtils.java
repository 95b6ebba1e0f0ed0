package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version, compared with the server's latest version for updates.
 */
public class VersionUtils {

    /**
     * The versionName of this app, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
