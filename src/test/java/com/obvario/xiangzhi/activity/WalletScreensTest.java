/*
 * Checks the wallet screens after the seed login: the trading record list with its paging, and the
 * recharge page.
 */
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
        logInAsSeedUser();
        TradingRecordActivity bill = start(TradingRecordActivity.class);
        // Takes texts 1 to 7: the title, then each record's kind, time in milliseconds and amount,
        // with the larger timestamp listed first.
        assertEquals(java.util.List.of("交易记录", "购买课程", "1709337600000", "-30", "账户充值", "1709251200000", "100"),
                texts(bill.getWindow().getDecorView()).subList(1, 8));
        pageAfterPullDown(bill.binding.recyclerView); // 11 records: two pages
        assertEquals(11, bill.records.size());
    }

    @Test
    public void rechargeShowsItsStaticPage() throws Exception {
        logInAsSeedUser();
        RechargeActivity recharge = start(RechargeActivity.class);
        // The recharge page announces in a toast that its data is test data, and shows its title
        // and its button.
        assertEquals("功能开发中，当前数据均为测试数据", toastText());
        assertTrue(texts(recharge.getWindow().getDecorView()).containsAll(java.util.List.of("充值", "立即充值")));
    }
}
