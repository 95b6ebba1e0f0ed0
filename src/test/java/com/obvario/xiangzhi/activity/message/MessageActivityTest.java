/*
 * Opens the message center and checks its title, the 学习小助手 entry, the four activity rows and the
 * toast saying the data is test data. It then taps the system message entry and expects
 * SystemMessageActivity next.
 */
package com.obvario.xiangzhi.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageActivityTest extends JobTest {

    @Test
    public void showsTheMessageKindsAndTestActivitiesAndOpensSystemMessages() {
        MessageActivity activity = start(MessageActivity.class);
        List<String> shown = texts(activity.binding.getRoot());
        assertTrue(shown.contains("消息中心"));
        assertTrue(shown.contains("学习小助手"));
        assertEquals(4, activity.binding.activityList.getAdapter().getItemCount());
        // The toast text is read from the toastContent view inside the toast's custom layout.
        assertEquals("功能开发中，当前数据均为测试数据",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString());

        activity.findViewById(R.id.tv_systemMessage).performClick();
        // The tap on tv_systemMessage is expected to lead to SystemMessageActivity.
        assertTrue(follow(activity) instanceof SystemMessageActivity);
    }
}
