/*
 * Exercises the course detail screen as a logged-in seed user: the outline, favourites, following
 * the professor, comments with replies and likes, and paging. Each test logs in through login,
 * which also sets the static token, then builds the screen with start. call talks to the server
 * directly with that token, to set up data or read state back. Dialog confirmations go through
 * confirm, and each action that sends a call is followed by settle before asserting.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CourseInfoActivityTest extends JobTest {

    /** Calls the server as seed user 1; the token of the last login. */
    private static String token;

    /**
     * Unlike post, this takes any method, and a null json gives a request with no body, as GET
     * needs. The whole envelope is parsed and returned.
     */
    private static JSONObject call(String method, String path, String json) throws Exception {
        Request.Builder req = new Request.Builder().url("http://api.example" + path);
        if (token != null) {
            req.header("token", token);
        }
        req.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        return new JSONObject(OkGo.getInstance().getOkHttpClient().newCall(req.build()).execute().body().string());
    }

    /** Logs in as a seed user the way the login screens do: token and user stored, then onLogin. */
    private static void login(String mobile) throws Exception {
        token = logIn("/api/login/mobile/password", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}");
    }

    private static void confirm(String action) {
        // Finds the button by its label in the latest dialog's window, so that dialog must still
        // be showing; if the label isn't found, withText returns null and the click throws.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action).performClick();
        settle();
    }

    private static CourseInfoActivity open(int courseId) throws Exception {
        login("13800000001");
        // Course ids travel as the "id" extra.
        return start(CourseInfoActivity.class, new Intent().putExtra("id", courseId));
    }

    @Test
    public void viewCourse() throws Exception {
        CourseInfoActivity info = open(1);
        View root = info.getWindow().getDecorView();
        // Searches the whole window, so the header, the outline and the counts are checked at
        // once.
        assertTrue(texts(root).containsAll(List.of("学习课堂", "HTML与CSS入门", "王教授", "计算机学院教授", "已有561人学习",
                "HTML标签速查", "更多", "课程大纲", "课程评论", "第一节 认识HTML", "第二节 CSS样式")));
        TextView describe = info.findViewById(R.id.tv_course_describe);
        info.findViewById(R.id.ll_expand).performClick();
        assertEquals("收起", ((TextView) info.findViewById(R.id.btn_expand)).getText().toString());
        // Expanding lifts the description's line limit entirely.
        assertEquals(Integer.MAX_VALUE, describe.getMaxLines());

        RecyclerView list = info.findViewById(R.id.course_comment);
        // The same list shows the outline here, so row 1 is the second chapter; it opens video
        // playback with chapter 2 of course 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chapter = shadowOf(info).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(2, chapter.getIntExtra("chapterId", 0));
        assertEquals(1, chapter.getIntExtra("courseId", 0));

        info.findViewById(R.id.more_read).performClick();
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra("courseId", 0));
        info.findViewById(R.id.ll_extanded_course).performClick();
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra("extendId", 0));

        // opened from the splash ad: back goes to the main tabs
        info = start(CourseInfoActivity.class, new Intent().putExtra("id", 5).putExtra("toMain", true));
        assertEquals(View.GONE, info.findViewById(R.id.ll_extanded_course).getVisibility());
        info.findViewById(R.id.appBack).performClick();
        assertEquals(NaviActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favourite() throws Exception {
        CourseInfoActivity info = open(1);
        ImageView heart = info.findViewById(R.id.iv_course_fav);
        assertEquals(R.mipmap.ic_collect_white, shadowOf(heart.getDrawable()).getCreatedFromResId());
        info.findViewById(R.id.fl_course_fav).performClick();
        settle();
        assertEquals(R.mipmap.ic_collect_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Reads the user's attention list straight from the server to show the favourite was
        // stored.
        assertEquals(2, call("GET", "/api/my/attention/courses", null).getJSONArray("data").length());

        info.findViewById(R.id.fl_course_fav).performClick();
        // Taking the favourite back asks for confirmation first.
        confirm("确认");
        assertEquals(R.mipmap.ic_collect_white, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void followProfessor() throws Exception {
        login("13800000001");
        // The professor screen stays open so its follow button can be checked after unfollowing
        // from the course screen.
        ProfessorDetailActivity professor = start(ProfessorDetailActivity.class, new Intent().putExtra("professorId", 1));
        CourseInfoActivity info = start(CourseInfoActivity.class, new Intent().putExtra("id", 1));
        TextView follow = info.findViewById(R.id.jia_guanzhu);
        assertEquals("已关注", follow.getText().toString());
        info.findViewById(R.id.fl_jia_guanzhu).performClick();
        confirm("确认");
        assertEquals("+关注", follow.getText().toString());
        assertEquals("+关注", professor.binding.followButton.getText().toString());
        // Following again asks for no confirmation.
        info.findViewById(R.id.fl_jia_guanzhu).performClick();
        settle();
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void commentReplyLike() throws Exception {
        CourseInfoActivity info = open(1);
        withText(info.getWindow().getDecorView(), "课程评论").performClick();
        settle();
        RecyclerView list = info.findViewById(R.id.course_comment);
        EditText input = info.findViewById(R.id.et_reply_content);
        // Whitespace only counts as empty and ends in a toast.
        input.setText("  ");
        info.findViewById(R.id.send_reply).performClick();
        assertEquals("请输入评论", toastText());

        input.setText("老师讲得真好");
        info.findViewById(R.id.send_reply).performClick();
        settle();
        // A sent comment clears the input and becomes row 0.
        assertEquals("", input.getText().toString());
        assertEquals("老师讲得真好", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());

        // reply to the seed comment of 小明, which has one reply
        View seed = list.findViewHolderForAdapterPosition(1).itemView;
        // Tapping a comment's reply count makes the next send a reply to that comment, as the hint
        // shows.
        seed.findViewById(R.id.tv_comment).performClick();
        assertEquals("回复小明", input.getHint().toString());
        input.setText("同意");
        info.findViewById(R.id.send_reply).performClick();
        settle();
        // The row is looked up again after each change, since the list may rebind its rows after
        // the update.
        seed = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", ((TextView) seed.findViewById(R.id.tv_comment)).getText().toString());
        assertTrue(texts(seed.findViewById(R.id.rv_commentReply)).containsAll(List.of("小红:", "同感，老师讲得好。", "小明:", "同意")));

        // like: count up and red thumb; again: back
        seed.findViewById(R.id.ll_praise).performClick();
        settle();
        seed = list.findViewHolderForAdapterPosition(1).itemView;
        // One like lifts the count from 1 to 2; a second tap takes it back to 1.
        assertEquals("2", ((TextView) seed.findViewById(R.id.tv_praise)).getText().toString());
        assertEquals(R.mipmap.ic_post_praise_red, shadowOf(((ImageView) seed.findViewById(R.id.iv_praise)).getDrawable()).getCreatedFromResId());
        seed.findViewById(R.id.ll_praise).performClick();
        settle();
        seed = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) seed.findViewById(R.id.tv_praise)).getText().toString());

        // tapping a row goes back to commenting on the course
        seed.findViewById(R.id.tv_comment).performClick();
        // Tapping the row itself after picking a reply target drops the target.
        seed.performClick();
        assertEquals("请输入评论", input.getHint().toString());
    }

    @Test
    public void tapsBeforeTheCourseLoads() throws Exception {
        login("13800000001");
        // Built without settle, so the three taps come before the course has answered. Only the
        // professor tap made after settle is checked, opening the professor with professorId 1.
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, new Intent().putExtra("id", 1)).create().start().resume().get();
        info.findViewById(R.id.fl_course_fav).performClick();
        info.findViewById(R.id.fl_jia_guanzhu).performClick();
        info.findViewById(R.id.rl_professor_info).performClick();
        settle();
        info.findViewById(R.id.rl_professor_info).performClick();
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra("professorId", 0));
    }

    @Test
    public void tapARowWhileAReplySends() throws Exception {
        CourseInfoActivity info = open(1);
        withText(info.getWindow().getDecorView(), "课程评论").performClick();
        settle();
        RecyclerView list = info.findViewById(R.id.course_comment);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment).performClick();
        ((EditText) info.findViewById(R.id.et_reply_content)).setText("同意");
        info.findViewById(R.id.send_reply).performClick();
        // The row is tapped while the reply is still on its way, and the reply still lands on row
        // 0, whose count goes to 2.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void commentsPageAfterTheChapters() throws Exception {
        login("13800000002");
        for (int i = 1; i <= 10; i++) { // 11 comments: two pages; the 2 chapters take one
            // Posted as the second seed user, before the first one opens the screen.
            call("POST", "/api/study/course_detail/1/comments", "{\"commentContent\":\"评论" + i + "\"}");
        }
        CourseInfoActivity info = open(1);
        withText(info.getWindow().getDecorView(), "课程评论").performClick();
        ((SmartRefreshLayout) info.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        wait(Duration.ofSeconds(1));
        assertEquals(11, info.getComments().size());
    }

    @Test
    public void expandReplies() throws Exception {
        login("13800000002");
        // Eleven replies, 2 to 12, join the seed reply for 12 in all.
        for (int i = 2; i <= 12; i++) {
            call("POST", "/api/study/course_detail/1/comments/1/replies", "{\"sendUserId\":1,\"replyContent\":\"回复" + i + "\"}");
        }
        CourseInfoActivity info = open(1);
        withText(info.getWindow().getDecorView(), "课程评论").performClick();
        settle();
        View row = ((RecyclerView) info.findViewById(R.id.course_comment)).findViewHolderForAdapterPosition(0).itemView;
        RecyclerView replies = row.findViewById(R.id.rv_commentReply);
        // The row shows 10 replies and offers the rest: 12 - 10 = 2.
        assertEquals(10, replies.getAdapter().getItemCount());
        assertEquals("展开2条评论", ((TextView) row.findViewById(R.id.tv_reply_count)).getText().toString());
        row.findViewById(R.id.ll_show_all_reply).performClick();
        settle();
        // Expanding shows all 12 and hides the expand control.
        assertEquals(12, replies.getAdapter().getItemCount());
        assertEquals(View.GONE, row.findViewById(R.id.ll_show_all_reply).getVisibility());
    }
}
