package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.util.AppPrefs;
import okhttp3.FormBody;
import okhttp3.Request;

public class MyExamTest extends JobTest {

    @Test
    public void examFromListToResult() throws Exception {
        login();
        MyExamActivity list = start(MyExamActivity.class);
        wait(Duration.ofSeconds(2));
        List<String> rows = texts(list.binding.listView);
        assertTrue(rows.toString(), rows.containsAll(List.of("HTML与CSS入门", "参加考试", "Java编程", "考试已结束")));

        click(list.binding.listView, 0);
        MyExamExplainActivity explain = (MyExamExplainActivity) follow(list);
        assertTrue(texts(explain.binding.getRoot()).containsAll(List.of("HTML与CSS入门 期末考试", "题目类型：单选题、多选题",
                "题目满分：100", "题目数量：3", "题目限时：30分钟", "截止时间：2099-12-31 23:59:59")));
        explain.binding.startExamButton.performClick();
        MyExamDoingActivity doing = (MyExamDoingActivity) follow(explain);
        assertTrue(texts(doing.binding.getRoot()).containsAll(List.of("单选题", "30:00", "HTML中表示段落的标签是？", "/3")));

        doing.binding.nextButton.performClick();
        assertEquals("您还没有完成本题", toast());
        click(doing.binding.questionRecycler, 1);
        doing.binding.nextButton.performClick();
        click(doing.binding.questionRecycler, 0);
        doing.binding.nextButton.performClick();
        click(doing.binding.questionRecycler, 0);
        click(doing.binding.questionRecycler, 2);
        assertEquals("交卷", doing.binding.nextButton.getText().toString());
        doing.binding.nextButton.performClick();
        MyExamDoneActivity done = (MyExamDoneActivity) follow(doing);
        assertEquals("100", done.binding.scoreText.getText().toString());
        assertEquals("3", done.binding.correctNumText.getText().toString());
        assertEquals("0", done.binding.wrongNumText.getText().toString());
        assertEquals("100%", done.binding.percentText.getText().toString());

        done.binding.showExamsButton.performClick();
        assertTrue(done.isFinishing());
        list = start(MyExamActivity.class);
        wait(Duration.ofSeconds(2));
        assertTrue(texts(list.binding.listView).contains("得分：100"));
    }

    @Test
    public void closedExamCannotStart() throws Exception {
        login();
        // The ended exam's row opens nothing; its explanation refuses to start.
        MyExamActivity list = start(MyExamActivity.class);
        wait(Duration.ofSeconds(2));
        click(list.binding.listView, 1);
        assertNull(shadowOf(list).getNextStartedActivity());
        MyExamExplainActivity explain = start(MyExamExplainActivity.class, new Intent().putExtra("courseId", 3));
        explain.binding.startExamButton.performClick();
        assertEquals("暂时无法参加考试", toast());
        assertNull(shadowOf(explain).getNextStartedActivity());
    }

    @Test
    public void leavingAndRunningOutOfTime() throws Exception {
        login();
        Intent intent = new Intent().putExtra("paperId", 1).putExtra("exerciseTime", 1);
        MyExamDoingActivity doing = start(MyExamDoingActivity.class, intent);
        doing.onBackPressed();
        settle();
        ConfirmDialog exit = (ConfirmDialog) doing.getSupportFragmentManager().findFragmentByTag("EXIT_EXAM");
        assertEquals("考试未结束，确定现在退出？", exit.binding.messageText.getText().toString());
        exit.binding.cancelButton.performClick();
        settle();
        assertTrue(!doing.isFinishing());

        wait(Duration.ofSeconds(61));
        assertEquals("练习时间到，自动提交", toast());
        MyExamDoneActivity done = (MyExamDoneActivity) follow(doing);
        assertEquals("0", done.binding.scoreText.getText().toString());
        assertEquals("3", done.binding.wrongNumText.getText().toString());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastContent)).getText().toString();
    }

    private static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static void login() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String body = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("http://api.example/api/login/mobile/password")
                .post(new FormBody.Builder().add("mobile", "13800000001").add("password", "123456").build())
                .build()).execute().body().string();
        JSONObject user = new JSONObject(body).getJSONObject("data");
        AppPrefs.setToken(app, user.getString("token"));
        AppPrefs.setUserInfo(app, user.toString());
        ThisApplication.getInstance().onLogin();
    }
}
