/*
 * Drives the exam screens end to end under Robolectric with the JobTest helpers: each test logs in
 * as the seed user, starts an activity, and hands each click that opens a screen to follow() to
 * get the next activity, then asserts on visible texts and toasts. The first test walks list,
 * explain, doing and done, then restarts the list to see the stored score. The second checks the
 * refusal toast for a course that can't be started, the EXIT_EXAM confirmation on back, and the
 * automatic hand-in once the time limit runs out.
 */
package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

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

public class MyExamTest extends JobTest {

    @Test
    public void takesAnExamAndSeesTheScore() throws Exception {
        logInAsSeedUser();
        MyExamActivity exams = start(MyExamActivity.class);
        // Gives the list's request time to be answered before its rows are read; reading earlier
        // can find an empty RecyclerView.
        wait(Duration.ofSeconds(1));
        RecyclerView rows = exams.binding.listView;
        assertTrue(texts(rows).toString(), texts(rows).containsAll(List.of("HTML与CSS入门", "参加考试")));
        rows.getChildAt(0).performClick();
        MyExamExplainActivity explain = (MyExamExplainActivity) follow(exams);
        assertTrue(texts(explain.getWindow().getDecorView()).containsAll(List.of("HTML与CSS入门 期末考试", "题目满分：100", "题目数量：3", "题目限时：30分钟")));
        explain.findViewById(R.id.btn_start_exam).performClick();
        MyExamDoingActivity doing = (MyExamDoingActivity) follow(explain);
        assertEquals("HTML中表示段落的标签是？", doing.binding.questionText.getText().toString());
        // With no option chosen, the next button must refuse with a toast and stay on the first
        // question.
        doing.findViewById(R.id.btn_next_question).performClick();
        assertEquals("您还没有完成本题", toastText());

        RecyclerView options = doing.findViewById(R.id.rv_question_choices);
        pick(options, 1); // <p>
        doing.findViewById(R.id.btn_next_question).performClick();
        pick(options, 0); // color
        doing.findViewById(R.id.btn_next_question).performClick();
        // The third question takes two options, 0 and 2, and only after both does the next button
        // read 交卷, the hand-in label.
        pick(options, 0); // margin and padding
        pick(options, 2);
        assertEquals("交卷", doing.binding.nextButton.getText().toString());
        doing.findViewById(R.id.btn_next_question).performClick();
        MyExamDoneActivity done = (MyExamDoneActivity) follow(doing);
        // Three right and none wrong out of three questions gives 100%, and the score is the 100
        // full marks shown on the explain page.
        assertEquals("3", done.binding.correctNumText.getText().toString());
        assertEquals("0", done.binding.wrongNumText.getText().toString());
        assertEquals("100%", done.binding.percentText.getText().toString());
        assertEquals("100", done.binding.scoreText.getText().toString());
        // This button finishes the done screen instead of opening a new list, so the list is
        // started again below to check that the score was kept.
        done.findViewById(R.id.btn_show_my_exams).performClick();
        assertTrue(done.isFinishing());

        exams = start(MyExamActivity.class);
        wait(Duration.ofSeconds(1));
        assertTrue(texts(exams.binding.listView).contains("得分：100"));
    }

    @Test
    public void closedExamCannotStartAndARunningOneAsksBeforeLeavingAndEndsOnTime() throws Exception {
        logInAsSeedUser();
        Intent closed = new Intent().putExtra("courseId", 3);
        start(MyExamExplainActivity.class, closed).findViewById(R.id.btn_start_exam).performClick();
        assertEquals("暂时无法参加考试", toastText());

        // exerciseTime 1 is read in minutes, like the 30分钟 limit on the explain page, so it runs
        // out inside the 60-second wait below.
        MyExamDoingActivity doing = start(MyExamDoingActivity.class, new Intent().putExtra("paperId", 1).putExtra("exerciseTime", 1));
        doing.onBackPressed();
        // The back press shows a dialog instead of leaving, and settle() lets the fragment be
        // added before it is looked up by tag.
        settle();
        DialogFragment confirm = (DialogFragment) doing.getSupportFragmentManager().findFragmentByTag("EXIT_EXAM");
        assertTrue(texts(confirm.getDialog().getWindow().getDecorView()).contains("考试未结束，确定现在退出？"));
        // Dismissing the dialog keeps the exam running, so the countdown can still expire and hand
        // the paper in.
        confirm.dismiss();
        wait(Duration.ofSeconds(60));
        assertEquals("练习时间到，自动提交", toastText());
        assertEquals(MyExamDoneActivity.class.getName(), shadowOf(doing).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps an option once the list shows the current question (after a frame, as a person would). */
    private static void pick(RecyclerView options, int index) {
        // getChildAt counts the rows on screen, so index is the option's place in the visible
        // list.
        wait(Duration.ofMillis(100));
        options.getChildAt(index).performClick();
    }
}
