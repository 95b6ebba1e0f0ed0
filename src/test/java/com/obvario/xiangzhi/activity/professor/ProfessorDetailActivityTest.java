package com.obvario.xiangzhi.activity.professor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.CourseInfoActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppPrefs;

public class ProfessorDetailActivityTest extends JobTest {

    /** Logs in as seed user 1 the way the login screens do: token and user stored, then onLogin. */
    private static void login() throws Exception {
        Request req = new Request.Builder().url("http://api.example/api/login/mobile/password")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"mobile\":\"13800000001\",\"password\":\"123456\"}")).build();
        JSONObject user = new JSONObject(OkGo.getInstance().getOkHttpClient().newCall(req).execute().body().string()).getJSONObject("data");
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setToken(app, user.getString("token"));
        AppPrefs.setUserInfo(app, user.toString());
        ThisApplication.getInstance().onLogin();
    }

    @Test
    public void viewAndFollow() throws Exception {
        login();
        ProfessorDetailActivity detail = start(ProfessorDetailActivity.class, new Intent().putExtra("professorId", 2));
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("李老师", "资深前端工程师", "多年大型网站开发经验。", "+关注", "JavaScript基础")));

        detail.binding.backButton.performClick();
        settle();
        assertEquals("已关注", detail.binding.backButton.getText().toString());

        // unfollowing asks first; 取消 keeps the follow
        detail.binding.backButton.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要取消关注该老师吗？"));
        withText(dialog, "取消").performClick();
        settle();
        assertEquals("已关注", detail.binding.backButton.getText().toString());
        detail.binding.backButton.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        settle();
        assertEquals("+关注", detail.binding.backButton.getText().toString());

        detail.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
    }
}
