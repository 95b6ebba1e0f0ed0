package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

import app.util.AppPrefs;

public class WalletScreensTest extends JobTest {

    @Test
    public void billListsTheTradingRecordsNewestFirst() throws Exception {
        login();
        TradingRecordActivity bill = start(TradingRecordActivity.class);
        assertEquals(java.util.List.of("交易记录", "购买课程", "-30", "账户充值", "100"), texts(bill.getWindow().getDecorView()).subList(1, 6));
    }

    @Test
    public void rechargeShowsItsStaticPage() throws Exception {
        login();
        RechargeActivity recharge = start(RechargeActivity.class);
        assertEquals("功能开发中，当前数据均为测试数据", toast());
        assertTrue(texts(recharge.getWindow().getDecorView()).containsAll(java.util.List.of("充值", "立即充值")));
    }

    /** Logs in as the seed user 13800000001 and keeps what the login screens keep. */
    private static void login() throws Exception {
        Request request = new Request.Builder().url("https://api.service.example/api/login/mobile/password")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"mobile\":\"13800000001\",\"password\":\"123456\"}")).build();
        String body = OkGo.getInstance().getOkHttpClient().newCall(request).execute().body().string();
        JsonObject user = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        Context app = ThisApplication.getInstance();
        AppPrefs.setToken(app, user.get("token").getAsString());
        AppPrefs.setUserInfo(app, user.toString());
        ThisApplication.getInstance().onLogin();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString();
    }
}
