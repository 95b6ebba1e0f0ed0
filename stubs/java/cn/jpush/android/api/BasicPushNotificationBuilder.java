// Stand-in for the JPush Android client's BasicPushNotificationBuilder (cn.jpush.android.api); not
// served by any registry. Holds the notification flags and defaults push notifications would use.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    /** Notification.FLAG_* bits. */
    public int notificationFlags;
    /** Notification.DEFAULT_* bits. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
