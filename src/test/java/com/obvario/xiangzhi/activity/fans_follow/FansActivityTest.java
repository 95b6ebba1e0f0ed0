/*
 * Checks seed user 1's fans list. Other accounts are created through the wechat login and made to
 * follow user 1. The list then shows the newest fan first with a follow-back button, and following
 * back flips both the row and the server record. A pull-down and paging load the rest. A second
 * test makes the fans call fail while paging, and expects the refresh header to return to None and
 * the load-more footer to show Fail.
 */
package com.obvario.xiangzhi.activity.fans_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FansActivityTest extends JobTest {

    @Test
    public void fanIsListedAndFollowedBack() throws Exception {
        // Each iteration logs a new account in by wechat code and uses the returned token to
        // follow target 1.
        for (int i = 0; i < 10; i++) { // ten older fans, so the fans take two pages
            post("/user/attention/save", "{\"targetId\":1,\"targetType\":1}",
                    new JSONObject(post("/api/login/wechat", "{\"code\":\"fan" + i + "\"}", null)).getJSONObject("data").getString("token"));
        }
        // The account 13800000002 (小红) follows last, so it is the newest fan and is expected at
        // adapter position 0.
        post("/user/attention/save", "{\"targetId\":1,\"targetType\":1}", login("13800000002").getString("token"));
        String token = logInAsSeedUser();

        FansActivity activity = start(FansActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_fans);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("小红"));
        assertTrue(texts(row).contains("+关注"));

        row.findViewById(R.id.bt_is_follow).performClick();
        settle();
        assertEquals("关注成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("已关注"));
        // The server's own fans answer now carries attention 1, showing the follow-back reached
        // the back end and not only the row.
        assertTrue(post("/user/attention/getMyFans", "{}", token).contains("\"attention\":1"));

        pageAfterPullDown(list);
        // Ten wechat fans plus 小红 make 11, so both pages were loaded.
        assertEquals(11, activity.getFansList().size());
    }

    @Test
    public void aFailedLoadMoreOrRefreshIsFinished() throws Exception {
        for (int i = 0; i < 11; i++) { // two pages of fans
            post("/user/attention/save", "{\"targetId\":1,\"targetType\":1}",
                    new JSONObject(post("/api/login/wechat", "{\"code\":\"fan" + i + "\"}", null)).getJSONObject("data").getString("token"));
        }
        logInAsSeedUser();
        FansActivity activity = start(FansActivity.class);
        // The failure is set up after the first page has loaded, so only the refresh and load-more
        // inside pageAfterPullDown meet it.
        server.answer("/user/attention/getMyFans", FAILED);
        RecyclerView list = activity.findViewById(R.id.rv_fans);
        pageAfterPullDown(list);
        assertEquals(RefreshState.None, ((SmartRefreshLayout) list.getParent()).getState());
        assertEquals(LoadMoreStatus.Fail, activity.getAdapter().getLoadMoreModule().getLoadMoreStatus());
    }

    /**
     * Logs in by mobile and the shared password 123456 and returns the answer's data object, whose
     * token field the caller uses.
     */
    private static JSONObject login(String mobile) throws Exception {
        return new JSONObject(post("/api/login/mobile/password", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null))
                .getJSONObject("data");
    }
}
