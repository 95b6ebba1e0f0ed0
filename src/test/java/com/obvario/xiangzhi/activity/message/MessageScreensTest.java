/*
 * Reaches the four message screens as a user does, through the messages tab of the main screen,
 * and checks what each lists and where its rows lead. Comment replies open the course, likes open
 * the video chapter, and system notices open a detail page whose HTML body goes into a WebView.
 * Likes are made by calling the toggle endpoint directly with USER1's token before logging in as
 * USER2. Other tests tap a row during a pull-down to show the row count survives. They also fail
 * both list calls to see the refresh header return to None.
 */
package com.obvario.xiangzhi.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.VideoPlayActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

import app.fragment.home.MessageListFragment;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Jobs 33 to 36: the screens the messages tab opens, each opening what its rows point at. */
public class MessageScreensTest extends JobTest {
    /**
     * USER1 is the 小明 account and USER2 the 小红 account; both share password 123456.
     */
    private static final String USER1 = "{\"mobile\":\"13800000001\",\"password\":\"123456\"}";
    private static final String USER2 = "{\"mobile\":\"13800000002\",\"password\":\"123456\"}";

    @Test
    public void repliesToMyCommentsOpenTheCourse() throws Exception {
        logIn("/api/login/mobile/password", USER1);
        CommentReplyActivity replies = (CommentReplyActivity) open(1);
        List<String> row = texts(replies.binding.recyclerView);
        // The row carries the replier, the reply time, the reply text and the comment it answers.
        assertTrue(row.containsAll(List.of("小红", "2024-03-02 13:00:00", "同感，老师讲得好。", "课程讲得很清楚！")));

        Intent opened = tapRow(replies, replies.binding.recyclerView, 0);
        assertEquals(CourseInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id", 0));
    }

    @Test
    public void likesOnMyCommentsOpenTheChapter() throws Exception {
        // 小明 likes 小红's comment on chapter 1
        String token = logIn("/api/login/mobile/password", USER1);
        // The like is sent synchronously as a PUT through OkGo's OkHttp client, so it is stored
        // before USER2 logs in and opens the praise screen.
        Request like = new Request.Builder().url("http://api.learning.example/api/study/comment/2/like/toggle")
                .header("token", token).put(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        OkGo.getInstance().getOkHttpClient().newCall(like).execute().close();
        logIn("/api/login/mobile/password", USER2);
        PraiseMyActivity praises = (PraiseMyActivity) open(2);
        List<String> row = texts(praises.binding.recyclerView);
        // The liker's name is the first text of the row and the action text second; the liked
        // comment text appears among the rest.
        assertEquals("小明", row.get(0));
        assertTrue(row.get(1).startsWith("赞了我的评论"));
        assertTrue(row.contains("第一节很实用。"));

        Intent opened = tapRow(praises, praises.binding.recyclerView, 0);
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        // A like row points at the chapter, so the tap opens VideoPlayActivity with chapterId 1
        // rather than the course screen.
        assertEquals(1, opened.getIntExtra("chapterId", 0));
    }

    @Test
    public void aRowTappedWhileAPullDownIsOnItsWayIsLeftAlone() throws Exception {
        String token = logIn("/api/login/mobile/password", USER1);
        CommentReplyActivity replies = (CommentReplyActivity) open(1);
        // The reply screen is checked first; the like is then created so the praise screen has a
        // row to tap.
        tapDuringRefresh(replies.binding.refreshLayout, replies.binding.recyclerView);

        Request like = new Request.Builder().url("http://api.learning.example/api/study/comment/2/like/toggle")
                .header("token", token).put(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        OkGo.getInstance().getOkHttpClient().newCall(like).execute().close();
        logIn("/api/login/mobile/password", USER2);
        PraiseMyActivity praises = (PraiseMyActivity) open(2);
        tapDuringRefresh(praises.binding.refreshLayout, praises.binding.recyclerView);
    }

    @Test
    public void aFailedPullDownIsFinished() throws Exception {
        logIn("/api/login/mobile/password", USER1);
        server.answer("/api/message/commentsReply", FAILED);
        server.answer("/api/message/commentsLike", FAILED);
        // With both list calls failing, RefreshState.None shows the failure path still finished
        // the refresh instead of leaving the header spinning.
        assertEquals(RefreshState.None, ((CommentReplyActivity) open(1)).binding.refreshLayout.getState());
        assertEquals(RefreshState.None, ((PraiseMyActivity) open(2)).binding.refreshLayout.getState());
    }

    @Test
    public void systemNoticesOpenTheirDetail() throws Exception {
        SystemMessageActivity notices = (SystemMessageActivity) open(0);
        List<String> rows = texts(notices.binding.recyclerView);
        // Each notice row shows its time before its title.
        assertEquals(List.of("2024-03-10 09:00:00", "系统维护通知"), rows.subList(0, 2));
        assertEquals(3, notices.systemMessages.size());

        tapRow(notices, notices.binding.recyclerView, 0);
        SystemMessageDetailActivity detail = (SystemMessageDetailActivity) follow(notices);
        assertEquals("系统维护通知", detail.binding.titleText.getText().toString());
        assertEquals("2024-03-10 09:00:00", detail.binding.timeText.getText().toString());
        // The notice body is loaded as HTML data, not as a URL, and the shadow keeps the last
        // loadDataWithBaseURL call.
        assertEquals("<p>本周日凌晨进行系统维护。</p>", shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void studyHelperListsItsItems() {
        StudyHelperActivity helper = (StudyHelperActivity) open(3);
        assertEquals(4, helper.binding.recyclerView.getAdapter().getItemCount());
    }

    /** Opens the messages tab of the main screen and taps its entry: 系统消息, 评论回复, 赞我的 or 学习小助手. */
    private static Activity open(int entry) {
        NaviActivity navi = start(NaviActivity.class);
        // Page 2 is the messages tab; passing false switches at once without smooth scrolling, so
        // settle can attach its fragment.
        navi.binding.viewPager.setCurrentItem(2, false);
        settle();
        MessageListFragment tab = (MessageListFragment) navi.fragments.get(2);
        // Entry index order is 0 system, 1 comment reply, 2 praise, 3 study helper, and callers
        // cast the result by this order.
        int[] ids = {com.obvario.xiangzhi.R.id.tv_systemMessage, com.obvario.xiangzhi.R.id.tv_commentReply,
                com.obvario.xiangzhi.R.id.tv_praiseMy, com.obvario.xiangzhi.R.id.tv_studyHelper};
        tab.getView().findViewById(ids[entry]).performClick();
        Activity screen = follow(navi);
        // One second lets the opened screen finish its first load before rows are read.
        wait(Duration.ofSeconds(1));
        return screen;
    }

    /** Pulls the list down and taps its first row before the refresh has answered; the rows come back. */
    private static void tapDuringRefresh(RefreshLayout refresh, RecyclerView list) {
        // The row count and the first row view are taken before the refresh, so the tap hits a row
        // from the old data.
        int rows = list.getAdapter().getItemCount();
        View row = list.getChildAt(0);
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        refresh.autoRefresh();
        // Runs main-looper tasks one at a time until OkHttp reports a call queued or running, so
        // the refresh request has been sent but not yet answered; the 1000 bound ends the loop if
        // no call ever appears.
        for (int i = 0; i < 1000 && calls.runningCallsCount() + calls.queuedCallsCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        row.performClick();
        settle();
        // After the refresh answers, the list holds as many rows as before the tap.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    private static Intent tapRow(Activity screen, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // peek leaves the intent queued, so follow can still start it afterwards, as
        // systemNoticesOpenTheirDetail relies on.
        return shadowOf(screen).peekNextStartedActivity();
    }
}
