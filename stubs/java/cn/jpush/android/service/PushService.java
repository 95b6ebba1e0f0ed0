// Stand-in for the JPush push service on the device (cn.jpush.android.service); not served by any registry.
// No push server is reached: a notification handed to deliver() goes to the app as JPush hands one over,
// a broadcast with action NOTIFICATION_RECEIVED and the notification's extras, to the app's own receivers.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

public class PushService {
    private static int notificationId;

    /** Shows a notification with this title, text and extras JSON, and tells the app it arrived. */
    public static void deliver(Context context, String title, String alert, String extras) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        intent.putExtra("cn.jpush.android.ALERT", alert);
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", ++notificationId);
        context.sendBroadcast(intent);
    }
}
