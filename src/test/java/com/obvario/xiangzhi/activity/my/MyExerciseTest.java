package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.bean.ExerciseReviewDetail;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.util.AppPrefs;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

@Config(qualifiers = "w360dp-h780dp")
public class MyExerciseTest extends JobTest {

    @Test
    public void exerciseFromCourseToReview() throws Exception {
        login();
        MyExerciseCourseActivity courses = start(MyExerciseCourseActivity.class);
        wait(Duration.ofSeconds(2));
        assertTrue(texts(courses.binding.studyList).containsAll(List.of("HTML与CSS入门", "共2讲", "开始练习", "Java编程")));
        click(courses.binding.studyList, 0);
        MyExerciseListActivity chapters = (MyExerciseListActivity) follow(courses);
        wait(Duration.ofSeconds(2));
        assertEquals(List.of("第一节 认识HTML", "去练习"), texts(chapters.binding.list));
        row(chapters.binding.list, 0).findViewById(R.id.ll_question_chapter).performClick();

        MyExerciseExplainActivity explain = (MyExerciseExplainActivity) follow(chapters);
        assertEquals(List.of("认识HTML 课后练习", "题目类型：单选题、多选题", "题目满分：100", "题目数量：2", "题目限时：10分钟",
                "剩余次数：3次"), texts(explain.binding.exerciseInfo));
        explain.binding.actionButton.performClick();
        MyExerciseDoingActivity doing = (MyExerciseDoingActivity) follow(explain);
        assertTrue(texts(doing.binding.getRoot()).containsAll(List.of("单选题", "10:00", "HTML的全称是？", "A. 超文本标记语言", "/2")));
        doing.binding.secondButton.performClick();
        assertEquals("您还没有完成本题", toast());
        click(doing.binding.recyclerView, 0);
        doing.binding.secondButton.performClick();
        View save = doing.findViewById(R.id.btn_save_exercise);
        assertFalse(save.isShown());
        click(doing.binding.recyclerView, 0);
        click(doing.binding.recyclerView, 2);
        save.performClick();

        MyExerciseDoneActivity done = (MyExerciseDoneActivity) follow(doing);
        assertEquals("50", done.binding.scoreText.getText().toString());
        assertEquals("1", done.binding.correctNumText.getText().toString());
        assertEquals("1", done.binding.wrongNumText.getText().toString());
        assertEquals("50%", done.binding.correctPercentText.getText().toString());
        done.findViewById(R.id.btn_redo).performClick();
        assertTrue(done.isFinishing());
        explain = (MyExerciseExplainActivity) follow(done);
        assertTrue(texts(explain.binding.exerciseInfo).contains("剩余次数：2次"));
        assertTrue(texts(explain.binding.scoreList).contains("50"));

        click(explain.binding.scoreList, 0);
        MyExerciseReviewActivity review = (MyExerciseReviewActivity) follow(explain);
        review.binding.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(texts(review.binding.getRoot()).containsAll(List.of("以下哪些是块级元素？", "A. div", "C. span", "2", "/2", "我的习题")));
        ExerciseReviewDetail.ExerciseReviewOption b = review.options.get(1), c = review.options.get(2);
        assertTrue(b.isCorrectAnswer() && !b.isSelected() && c.isSelected() && !c.isCorrectAnswer());
    }

    @Test
    public void noAttemptsLeftShowsTheAnalysis() throws Exception {
        String token = login();
        for (int i = 0; i < 2; i++) {
            post("http://api.example/api/my/exercises/3", "{\"answers\":[{\"questionId\":501,\"options\":[\"A\"]}]}", token);
        }
        MyExerciseExplainActivity explain = start(MyExerciseExplainActivity.class, new Intent().putExtra("chapterId", 5));
        assertTrue(texts(explain.binding.exerciseInfo).contains("剩余次数：0次"));
        assertEquals("查看解析", explain.binding.actionButton.getText().toString());
        explain.binding.actionButton.performClick();
        MyExerciseReviewActivity review = (MyExerciseReviewActivity) follow(explain);
        assertTrue(texts(review.binding.getRoot()).containsAll(List.of("创建对象使用哪个关键字？", "new 调用构造方法创建对象。")));

        // a chapter without an exercise shows the empty panel
        explain = start(MyExerciseExplainActivity.class, new Intent().putExtra("chapterId", 2));
        assertTrue(explain.binding.noExerciseInfo.isShown());
        assertFalse(explain.binding.exerciseInfo.isShown());
    }

    @Test
    public void leavingAndRunningOutOfTime() throws Exception {
        login();
        Intent intent = new Intent().putExtra("chapterId", 3).putExtra("exerciseId", 2).putExtra("exerciseTime", 1);
        MyExerciseDoingActivity doing = start(MyExerciseDoingActivity.class, intent);
        doing.onBackPressed();
        settle();
        ConfirmDialog exit = (ConfirmDialog) doing.getSupportFragmentManager().findFragmentByTag("EXIT_EXERCISE");
        assertEquals("没有交作业将不记录成绩\n确定退出？", exit.binding.messageText.getText().toString());
        exit.binding.cancelButton.performClick();
        settle();
        assertFalse(doing.isFinishing());

        wait(Duration.ofSeconds(61));
        assertEquals("练习时间到，自动提交", toast());
        MyExerciseDoneActivity done = (MyExerciseDoneActivity) follow(doing);
        assertEquals("0", done.binding.scoreText.getText().toString());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastContent)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
    }

    private static String post(String url, String json, String token) throws Exception {
        return OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
    }

    private static String login() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String body = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("http://api.example/api/login/mobile/password")
                .post(new FormBody.Builder().add("mobile", "13800000001").add("password", "123456").build())
                .build()).execute().body().string();
        JSONObject user = new JSONObject(body).getJSONObject("data");
        AppPrefs.setToken(app, user.getString("token"));
        AppPrefs.setUserInfo(app, user.toString());
        ThisApplication.getInstance().onLogin();
        return user.getString("token");
    }
}
