/*
 * Stores small app settings and session values in one private SharedPreferences file. Every static
 * getter and setter opens that file by name and touches one key, so callers hold no shared
 * instance. Sets and lists are written as JSON array text with Gson and read back with org.json,
 * so whatever the setters write is exactly what the getters parse. Boolean switches read as true
 * until written; strings read as "" when absent, except local messages, which read as null. Every
 * setter uses commit, which writes synchronously on the calling thread.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class AppPrefs {

    /**
     * Every method opens this file name, so changing it, or any key string below, makes values
     * already stored unreachable.
     */
    private static final String DATA_STORAGE = "xz_save_info";
    private static final String USER_INFO_KEY = "user_info";
    private static final String TOKEN_KEY = "token";
    private static final String J_PUSH_TAGS = "jpush_tags";
    private static final String IS_SHOW_AGREEMENT = "show_agreement";
    private static final String SEARCH_HISTORY = "search_history_new";
    private static final String VIBRATE_SWITCH = "vibrate_switch";
    private static final String SOUND_SWITCH = "sound_switch";
    private static final String ALARM_SWITCH = "alarm_switch";
    private static final String LOCAL_MESSAGES_INFO = "local_messages";


    public static boolean isAlarmEnabled(Context context){
        SharedPreferences storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE);
        // Reads as true until setAlarmEnabled(false) has been stored; the sound and vibrate
        // switches follow the same rule.
        return storage.getBoolean(ALARM_SWITCH, true);
    }

    public static Set<String> getJpushTags(Context context){
        SharedPreferences prefs = context.getSharedPreferences(DATA_STORAGE,
                Context.MODE_PRIVATE);
        // The empty default makes new JSONArray throw JSONException, which is caught below, so an
        // unset key gives an empty set rather than null.
        String pushString = prefs.getString(J_PUSH_TAGS, "");
        // A HashSet drops duplicate tags and does not keep the stored order.
        Set<String> tags = new HashSet<>();
        try {
            JSONArray jsonArray = new JSONArray(pushString);
            for (int i = 0; i < jsonArray.length(); i++) {
                String tag = jsonArray.getString(i);
                tags.add(tag);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return tags;
    }

    public static String getLocalMessages(Context context){
        SharedPreferences prefs = context.getSharedPreferences(DATA_STORAGE, Context.MODE_PRIVATE);
        // The null default lets callers tell a key that was never set from a stored empty string.
        return prefs.getString(LOCAL_MESSAGES_INFO, null);
    }

    public static List<String> getSearchHistory(Context context){
        SharedPreferences prefs = context.getSharedPreferences(DATA_STORAGE,
                Context.MODE_PRIVATE);
        // The parsing works as in getJpushTags: a missing key gives an empty list. An ArrayList
        // keeps the order in which setSearchHistory wrote the entries.
        String historyArray = prefs.getString(SEARCH_HISTORY, "");
        List<String> history = new ArrayList<String>();
        try {
            JSONArray jsonArray = new JSONArray(historyArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                String tag = jsonArray.getString(i);
                history.add(tag);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    public static boolean isSoundEnabled(Context context){
        SharedPreferences storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE);
        return storage.getBoolean(SOUND_SWITCH, true);
    }

    public static String getToken(Context context) {
        SharedPreferences storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE);
        // Returns "" rather than null when no token has been stored, so callers must test for
        // emptiness.
        return storage.getString(TOKEN_KEY, "");
    }

    public static String getUserInfo(Context context) {
        SharedPreferences storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE);
        return storage.getString(USER_INFO_KEY, "");
    }

    public static boolean isVibrateEnabled(Context context){
        SharedPreferences storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE);
        return storage.getBoolean(VIBRATE_SWITCH, true);
    }

    // 判断是否需要显示协议
    public static boolean isAgreementShown(Context context) {
        SharedPreferences storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE);
        // Reads as true until setAgreementShown(false) is stored, so a fresh install reports true.
        return storage.getBoolean(IS_SHOW_AGREEMENT, true);
    }

    public static void setAlarmEnabled(Context context, boolean isEnabled){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putBoolean(ALARM_SWITCH, isEnabled);
        // commit blocks until the value is written to disk, and its boolean success result is
        // ignored.
        storage.commit();
    }

    public static void setJpushTags(Context context, Set<String> set){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Gson writes the set as a JSON array string, the format getJpushTags parses. A null set
        // is stored as the text null, which the getter then turns into an empty set.
        storage.putString(J_PUSH_TAGS, gson.toJson(set));
        storage.commit();
    }

    public static void setLocalMessages(Context context, String localMessages){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putString(LOCAL_MESSAGES_INFO, localMessages);
        storage.commit();
    }

    public static void setAgreementShown(Context context, boolean isShown) {
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putBoolean(IS_SHOW_AGREEMENT, isShown);
        storage.commit();
    }

    public static void setSoundEnabled(Context context, boolean isEnabled){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putBoolean(SOUND_SWITCH, isEnabled);
        storage.commit();
    }

    public static void setToken(Context context, String token){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putString(TOKEN_KEY, token);
        storage.commit();
    }

    public static void setUserInfo(Context context, String userInfo){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putString(USER_INFO_KEY, userInfo);
        storage.commit();
    }

    public static void setVibrateEnabled(Context context, boolean isEnabled){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        storage.putBoolean(VIBRATE_SWITCH, isEnabled);
        storage.commit();
    }

    public static void setSearchHistory(Context context, List<String>history){
        SharedPreferences.Editor storage = context.getSharedPreferences(
                DATA_STORAGE, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // The list order is kept in the JSON array, so getSearchHistory returns the entries in the
        // same order.
        storage.putString(SEARCH_HISTORY, gson.toJson(history));
        storage.commit();
    }
}
