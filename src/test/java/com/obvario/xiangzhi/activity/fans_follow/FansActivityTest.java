package com.obvario.xiangzhi.activity.fans_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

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
        assertTrue(post("/user/attention/getMyFans", "{}", token).contains("\"attention\":1"));

        pageAfterPullDown(list);
        assertEquals(11, FansActivity.getFansList(activity).size());
    }

    private static JSONObject login(String mobile) throws Exception {
        return new JSONObject(post("/api/login/mobile/password", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null))
                .getJSONObject("data");
    }
}
