/*
 * Tests the settings screen and the screens it opens: protocol and about pages loading bundled
 * asset files, the update check against the app's versionName, prompt switches stored in AppPrefs
 * and passed on to the JPush notification builder, cache size and clearing, closing the account
 * and logging out. Confirmation dialogs are taken from ShadowDialog.getLatestDialog and answered
 * through clickText. The account tests then call the server directly through OkGo's OkHttp client,
 * so they check that the account or token has stopped working on the server and not just in local
 * state.
 */
package com.obvario.xiangzhi.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.ComplainActivity;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.bean.UpdateBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.UpdateDialog;
import app.util.AppPrefs;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.Request;

public class SettingsActivityTest extends JobTest {

    @Test
    public void protocolPages() {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.civ_user_protocol).performClick();
        ProtocolActivity protocol = (ProtocolActivity) follow(settings);
        assertTrue(texts(protocol.getWindow().getDecorView()).contains("用户协议"));
        // Both pages reuse ProtocolActivity, and the last loaded asset URL tells which one was
        // opened.
        assertEquals("file:android_asset/obvario_register_protocol.htm", shadowOf(protocol.binding.webView).getLastLoadedUrl());
        settings.findViewById(R.id.civ_privacy_policy).performClick();
        protocol = (ProtocolActivity) follow(settings);
        assertTrue(texts(protocol.getWindow().getDecorView()).contains("隐私政策"));
        assertEquals("file:android_asset/obvario_privacy_policy.htm", shadowOf(protocol.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void updateCheck() {
        SettingsActivity settings = start(SettingsActivity.class);
        // The detail text already offers an update when the screen opens, before any tap; tapping
        // the row then shows the UpdateDialog tagged APP_UPDATE with the UpdateBean under
        // updateBean.
        assertEquals("有新版本可用", settings.binding.itemSecond.getDetailText().toString());
        settings.findViewById(R.id.civ_check_update).performClick();
        settle();
        UpdateDialog update = (UpdateDialog) settings.getSupportFragmentManager().findFragmentByTag("APP_UPDATE");
        assertEquals("1.0.0", ((UpdateBean) update.getArguments().getSerializable("updateBean")).getVersion());
    }

    @Test
    public void updateCheckComparesVersionsByTheirNumbers() {
        Context app = RuntimeEnvironment.getApplication();
        // With installed version 1.9.0 and server version 1.10.0, comparing text would put 1.9
        // after 1.10; comparing numbers gives 10 > 9, so an update is offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        server.answer("/api/common/app/checkUpdate/1", "{\"success\":true,\"message\":\"\",\"data\":{\"version\":\"1.10.0\"}}");
        assertEquals("有新版本可用", start(SettingsActivity.class).binding.itemSecond.getDetailText().toString());
    }

    @Test
    public void updateCheckWithoutDataOffersNothing() {
        server.answer("/api/common/app/checkUpdate/1", "{\"success\":true,\"message\":\"\",\"data\":null}");
        // A reply whose data is null leaves updateBean null, so no update is offered.
        assertNull(start(SettingsActivity.class).updateBean);
    }

    @Test
    public void promptSwitches() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.civ_push_prompt).performClick();
        ComplainActivity prompt = (ComplainActivity) follow(settings);
        assertTrue(texts(prompt.getWindow().getDecorView()).containsAll(List.of("提示音", "消息提醒", "震动")));
        prompt.findViewById(R.id.iv_sound_switch).performClick();
        prompt.findViewById(R.id.iv_vibrate_switch).performClick();
        prompt.findViewById(R.id.iv_vibrate_switch).performClick();
        // Sound toggled once is off, vibrate toggled twice is back on, and the untouched alarm
        // stays on, which gives false, true, true.
        assertEquals(List.of(false, true, true), List.of(AppPrefs.isSoundEnabled(app), AppPrefs.isAlarmEnabled(app), AppPrefs.isVibrateEnabled(app)));
        // icon() compares the drawable's source resource id, so the switch state is read without
        // comparing bitmaps.
        assertEquals(R.mipmap.icon_switch_off, icon(prompt, R.id.iv_sound_switch));
        assertEquals(R.mipmap.icon_switch_on, icon(prompt, R.id.iv_alarm_switch));
        // the next visit shows the kept choices
        prompt = start(ComplainActivity.class);
        assertEquals(R.mipmap.icon_switch_off, icon(prompt, R.id.iv_sound_switch));
    }

    @Test
    public void vibrationWithoutMessageAlertsBuzzesAndLightsButIsSilent() throws Exception {
        ComplainActivity prompt = start(ComplainActivity.class);
        prompt.findViewById(R.id.iv_alarm_switch).performClick();
        // The builder is read by reflection from JPushInterface's static notificationBuilders map
        // under key 1; with the alarm switch off, its defaults must be vibrate and lights with no
        // sound.
        Field builders = JPushInterface.class.getDeclaredField("notificationBuilders");
        builders.setAccessible(true);
        BasicPushNotificationBuilder builder = (BasicPushNotificationBuilder) ((java.util.Map<?, ?>) builders.get(null)).get(1);
        assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, builder.notificationDefaults);
    }

    @Test
    public void clearCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            // 3 × 1024 = 3072 bytes of cache shows as 3.0KB; after clearing, the text reads 0K and
            // the cache directory is empty.
            out.write(new byte[3 * 1024]);
        }
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals("3.0KB", settings.binding.itemThird.getDetailText().toString());
        settings.findViewById(R.id.civ_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定清除缓存吗？"));
        clickText(confirm.getWindow().getDecorView(), "确认");
        assertEquals("0K", settings.binding.itemThird.getDetailText().toString());
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void closeAccount() throws Exception {
        logInAsSeedUser();
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.civ_close_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定注销此账号？"));
        clickText(confirm.getWindow().getDecorView(), "确认");
        // Closing the account sends the user to LoginModeActivity, clears the token and the
        // logged-in flag, and a phone login with the same credentials now reports 该手机号未注册.
        assertEquals(LoginModeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppPrefs.getToken(settings));
        assertTrue(!ThisApplication.isLoggedIn);
        assertTrue(post("http://api.example/api/login/mobile/password").contains("该手机号未注册"));
    }

    @Test
    public void logOut() throws Exception {
        String token = logInAsSeedUser();
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.civ_log_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定退出登录吗？"));
        clickText(confirm.getWindow().getDecorView(), "确认");
        assertEquals(LoginModeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("", AppPrefs.getToken(settings));
        assertEquals("", AppPrefs.getUserInfo(settings));
        assertTrue(!ThisApplication.isLoggedIn);
        // Verifying the old token directly against the server must fail after logout.
        String answer = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("http://api.example/api/login/verify/token/" + token).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"success\":false"));
    }

    @Test
    public void aboutUs() {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.civ_about_us).performClick();
        AboutActivity about = (AboutActivity) follow(settings);
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(List.of("关于我们", "V.1.0")));
        assertEquals("file:android_asset/obvario_about.htm", shadowOf(about.binding.webView).getLastLoadedUrl());
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, for comparison with
     * R.mipmap ids.
     */
    private static int icon(ComplainActivity prompt, int id) {
        return shadowOf(((ImageView) prompt.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals text, then climbs to the
     * nearest ancestor with a click listener, clicks it and settles. The return ends only the
     * current branch, so every matching TextView in the tree is clicked.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            settle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The phone login, as LoginMobileActivity sends it. */
    private static String post(String url) throws Exception {
        // Sends the mobile and password as a form body and returns the raw response body, so
        // callers can look for the server's message in it.
        return OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("mobile", "13800000001").add("password", "123456").build())
                .build()).execute().body().string();
    }
}
