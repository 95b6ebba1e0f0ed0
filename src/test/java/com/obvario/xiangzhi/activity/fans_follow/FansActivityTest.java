package com.obvario.xiangzhi.activity.fans_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;

import app.util.AppPrefs;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FansActivityTest extends JobTest {

    @Test
    public void fanIsListedAndFollowedBack() throws Exception {
        for (int i = 0; i < 10; i++) { // ten older fans, so the fans take two pages
            post("/user/attention/save", "{\"targetId\":1,\"targetType\":1}",
                    new JSONObject(post("/api/login/wechat", "{\"code\":\"fan" + i + "\"}", null)).getJSONObject("data").getString("token"));
        }
        post("/user/attention/save", "{\"targetId\":1,\"targetType\":1}", login("13800000002").getString("token"));
        JSONObject user = login("13800000001");
        AppPrefs.setToken(ThisApplication.getInstance(), user.getString("token"));
        AppPrefs.setUserInfo(ThisApplication.getInstance(), user.toString());
        ThisApplication.getInstance().onLogin();

        FansActivity activity = start(FansActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_fans);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("小红"));
        assertTrue(texts(row).contains("+关注"));

        row.findViewById(R.id.bt_is_follow).performClick();
        settle();
        assertEquals("关注成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("已关注"));
        assertTrue(post("/user/attention/getMyFans", "{}", user.getString("token")).contains("\"attention\":1"));

        pageAfterPullDown(list);
        assertEquals(11, FansActivity.getFansList(activity).size());
    }

    private static JSONObject login(String mobile) throws Exception {
        return new JSONObject(post("/api/login/mobile/password", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null))
                .getJSONObject("data");
    }

    private static String post(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url("http://api.example" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        return OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute().body().string();
    }
}
