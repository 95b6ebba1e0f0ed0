/*
 * Records each JPush notification or message as a LocalMessage. onReceive takes the text from the
 * alert or the title and the type from the extras JSON, stamps the current time, and marks the
 * message as a new arrival only for type 0, 1 or 2. It then puts the message first in the JSON
 * list stored in AppPrefs, writes the whole list back, and posts the event so screens reread the
 * list.
 */
package com.obvario.xiangzhi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.bean.LocalMessage;
import com.obvario.xiangzhi.bean.events.NotifcationArrivalMessage;

import app.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes a push as JPush hands it over, puts it first in the LocalMessage list in AppPrefs (a new
 * arrival when it has one of the types below) and posts NotifcationArrivalMessage, so
 * MessageListFragment and NaviActivity reload it.
 * The push type ("0" system, "1" praise, "2" comment reply) is the extras JSON's pushType.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        // Other actions, and intents without extras, are ignored, so nothing is stored for them.
        if (extras == null || !("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)
                || "cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action))) {
            return;
        }
        String content = extras.getString("cn.jpush.android.ALERT");
        if (TextUtils.isEmpty(content)) {
            // Falls back to the title when the alert is missing or empty; content can still be
            // null.
            content = extras.getString("cn.jpush.android.TITLE");
        }
        String pushType = "";
        String extra = extras.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extra)) {
            try {
                // optString returns an empty string when the key is absent, so pushType is never
                // null.
                pushType = new JSONObject(extra).optString("pushType");
            } catch (JSONException e) {
                // without a type the message is listed but lights no badge
            }
        }
        LocalMessage message = new LocalMessage();
        message.setNotificationContent(content);
        message.setPushType(pushType);
        // this form sorts by time as a string, the way MessageListFragment orders the list
        message.setMessageTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // The pattern must match the whole string: "1" counts, while "10" and "" do not.
        message.setNewArrival(pushType.matches("[012]"));

        List<LocalMessage> messages = new ArrayList<>();
        String stored = AppPrefs.getLocalMessages(context);
        if (!TextUtils.isEmpty(stored)) {
            List<LocalMessage> storedMessages = new Gson().fromJson(stored, new TypeToken<List<LocalMessage>>(){}.getType());
            messages.addAll(storedMessages);
        }
        // Index 0 keeps the newest message first.
        messages.add(0, message);
        AppPrefs.setLocalMessages(context, new Gson().toJson(messages));
        // Posted after the write, so subscribers that reload from AppPrefs see the new entry.
        EventBus.getDefault().post(new NotifcationArrivalMessage());
    }
}
