/*
 * Walks the reward page after a daily sign-in has added points. The page's points-record link
 * opens a list, newest first, that pages on after a pull-down. The exchange link opens a screen
 * with no goods to exchange.
 */
package com.obvario.xiangzhi.activity.daily_reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obvario.xiangzhi.activity.my.DailySignActivity;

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

public class DailyRewardActivityTest extends JobTest {

    @Test
    public void rewardPageLeadsToPointsRecordsAndExchange() throws Exception {
        logInAsSeedUser();
        start(DailySignActivity.class); // the sign-in adds 5 points
        DailyRewardActivity reward = start(DailyRewardActivity.class);
        // The reward page shows a toast as soon as it opens.
        assertEquals("功能开发中，当前数据均为测试数据", toastText());

        reward.findViewById(R.id.tv_integral_record).performClick();
        // The records screen lists the 5-point sign-in above the 10-point registration reward.
        IntegralRecordActivity records = (IntegralRecordActivity) follow(reward);
        java.util.List<String> shown = texts(records.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("积分明细", "每日签到", "+5", "注册奖励", "+10")));
        assertTrue(shown.indexOf("每日签到") < shown.indexOf("注册奖励")); // newest first
        pageAfterPullDown(records.binding.recyclerView); // 11 records: two pages
        // Eleven records in total is one more than a page of ten, so the second page must have
        // loaded.
        assertEquals(11, records.records.size());

        reward.findViewById(R.id.tv_integral_exchange).performClick();
        Activity exchange = follow(reward);
        // The exchange screen shows its title and the empty-list text.
        assertTrue(texts(exchange.getWindow().getDecorView()).containsAll(java.util.List.of("积分兑换", "暂无可兑换的商品")));
    }
}
