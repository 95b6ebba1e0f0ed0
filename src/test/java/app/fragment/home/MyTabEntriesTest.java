package app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.FeedbackActivity;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.my.MyCourseActivity;
import com.obvario.xiangzhi.activity.my.StudyRecordActivity;
import com.obvario.xiangzhi.activity.settings.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;

import app.util.AppPrefs;
import okhttp3.FormBody;
import okhttp3.Request;

/** The 我的 tab's entries to the study statistics, my courses, feedback and settings. */
public class MyTabEntriesTest extends JobTest {
    private static final int[] ENTRIES = {R.id.tv_study_data, R.id.tv_course, R.id.civ_feedback, R.id.civ_settings};

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        login();
        NaviActivity navi = start(NaviActivity.class);
        MyFragment my = showMyTab(navi);
        Class<?>[] screens = {StudyRecordActivity.class, MyCourseActivity.class, FeedbackActivity.class, SettingsActivity.class};
        for (int i = 0; i < ENTRIES.length; i++) {
            my.getView().findViewById(ENTRIES[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutOnlySettingsOpens() {
        ThisApplication.getInstance().clearUserState();
        NaviActivity navi = start(NaviActivity.class);
        MyFragment my = showMyTab(navi);
        for (int id : ENTRIES) {
            my.getView().findViewById(id).performClick();
            Class<?> expected = id == R.id.civ_settings ? SettingsActivity.class : LoginModeActivity.class;
            assertEquals(expected.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static MyFragment showMyTab(NaviActivity navi) {
        navi.binding.viewPager.setCurrentItem(3, false);
        settle();
        return (MyFragment) navi.fragments.get(3);
    }

    private static void login() throws Exception {
        Context app = ThisApplication.getInstance();
        String body = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("http://api.example/api/login/mobile/password")
                .post(new FormBody.Builder().add("mobile", "13800000001").add("password", "123456").build())
                .build()).execute().body().string();
        JSONObject user = new JSONObject(body).getJSONObject("data");
        AppPrefs.setToken(app, user.getString("token"));
        AppPrefs.setUserInfo(app, user.toString());
        ThisApplication.getInstance().onLogin();
    }
}
