/*
 * Covers the chapter exercise flow and its edge cases with the same JobTest helpers: course list,
 * chapter list, explain, doing, done, then explain again and a review of the attempt. Other tests
 * check the exit confirmation and time-out, a chapter whose attempts are used up, paging retries
 * after a failed load-more, a review that runs no timer, and question sets that come back empty.
 * server.answer replaces one path's reply with a canned string or FAILED, and answering the same
 * path with null later lets the normal reply through again. That is how a test fails exactly one
 * request and then lets the retry succeed. Submitted attempts are kept between activities, so the
 * remaining-attempts text falls as tests hand in.
 */
package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.robolectric.annotation.Config;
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

public class MyExerciseTest extends JobTest {

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the history card
    public void doesAChapterExerciseThenSeesHistoryAndReview() throws Exception {
        logInAsSeedUser();
        MyExerciseCourseActivity courses = start(MyExerciseCourseActivity.class);
        wait(Duration.ofSeconds(1));
        assertTrue(texts(courses.binding.studyList).containsAll(List.of("HTML与CSS入门", "开始练习")));
        courses.binding.studyList.getChildAt(0).performClick();
        MyExerciseListActivity chapters = (MyExerciseListActivity) follow(courses);
        wait(Duration.ofSeconds(1));
        assertTrue(texts(chapters.binding.list).contains("第一节 认识HTML"));
        chapters.binding.list.getChildAt(0).performClick();
        MyExerciseExplainActivity explain = (MyExerciseExplainActivity) follow(chapters);
        assertTrue(texts(explain.getWindow().getDecorView()).containsAll(List.of("认识HTML 课后练习", "题目数量：2", "剩余次数：3次")));
        explain.findViewById(R.id.btn_start_exercise).performClick();
        MyExerciseDoingActivity doing = (MyExerciseDoingActivity) follow(explain);

        doing.findViewById(R.id.btn_next_question).performClick();
        assertEquals("您还没有完成本题", toastText());
        RecyclerView options = doing.findViewById(R.id.rv_question_choices);
        pick(options, 0); // 超文本标记语言
        // The save button is still hidden on the first of the two questions; it is used below, on
        // the last one, to hand in.
        assertEquals(View.GONE, doing.findViewById(R.id.btn_save_exercise).getVisibility());
        doing.findViewById(R.id.btn_next_question).performClick();
        // The second question takes two options, 0 and 1.
        pick(options, 0); // div and p
        pick(options, 1);
        doing.findViewById(R.id.btn_save_exercise).performClick();
        MyExerciseDoneActivity done = (MyExerciseDoneActivity) follow(doing);
        // Two right out of two questions gives 100% and a score of 100.
        assertEquals("2", done.binding.correctNumText.getText().toString());
        assertEquals("100%", done.binding.correctPercentText.getText().toString());
        assertEquals("100", done.binding.scoreText.getText().toString());

        // Redo finishes the done screen and goes back to explain, where one submission has lowered
        // the remaining attempts from 3 to 2.
        done.findViewById(R.id.btn_redo).performClick();
        explain = (MyExerciseExplainActivity) follow(done);
        assertTrue(done.isFinishing());
        assertTrue(texts(explain.getWindow().getDecorView()).contains("剩余次数：2次"));
        // Lets the score list fill before its first row, this attempt, is tapped to open its
        // review.
        wait(Duration.ofMillis(100));
        explain.binding.scoreList.getChildAt(0).performClick();
        MyExerciseReviewActivity review = (MyExerciseReviewActivity) follow(explain);
        assertTrue(texts(review.getWindow().getDecorView()).containsAll(List.of("HTML的全称是？", "A. 超文本标记语言", "B. 层叠样式表")));
    }

    @Test
    public void chapterWithoutExerciseShowsThePanelAndARunningOneAsksBeforeLeavingAndEndsOnTime() throws Exception {
        logInAsSeedUser();
        // This chapter has no exercise, so the explain screen shows the noExerciseInfo panel
        // instead.
        MyExerciseExplainActivity none = start(MyExerciseExplainActivity.class, new Intent().putExtra("chapterId", 2));
        assertEquals(View.VISIBLE, none.binding.noExerciseInfo.getVisibility());

        MyExerciseDoingActivity doing = start(MyExerciseDoingActivity.class,
                new Intent().putExtra("chapterId", 1).putExtra("exerciseId", 1).putExtra("exerciseTime", 1));
        doing.onBackPressed();
        settle();
        // The exercise dialog uses its own tag, EXIT_EXERCISE, not the exam's.
        DialogFragment confirm = (DialogFragment) doing.getSupportFragmentManager().findFragmentByTag("EXIT_EXERCISE");
        assertTrue(texts(confirm.getDialog().getWindow().getDecorView()).contains("没有交作业将不记录成绩\n确定退出？"));
        confirm.dismiss();
        wait(Duration.ofSeconds(60));
        assertEquals("练习时间到，自动提交", toastText());
        assertEquals(MyExerciseDoneActivity.class.getName(), shadowOf(doing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoAttemptsLeftTheExplainPageOpensTheAnalysis() throws Exception {
        logInAsSeedUser();
        for (int attempt = 0; attempt < 2; attempt++) { // exercise 3 allows two attempts
            // exerciseTime 5 leaves the timer no chance to fire during the quick submit, and
            // following to the done screen ends each attempt before the next starts.
            MyExerciseDoingActivity doing = start(MyExerciseDoingActivity.class,
                    new Intent().putExtra("chapterId", 5).putExtra("exerciseId", 3).putExtra("exerciseTime", 5));
            pick(doing.findViewById(R.id.rv_question_choices), 1);
            doing.findViewById(R.id.btn_save_exercise).performClick();
            follow(doing);
        }
        // Once both attempts are used, remaining attempts read 0 and the start button turns into
        // 查看解析, which opens the review instead of a new attempt.
        MyExerciseExplainActivity explain = start(MyExerciseExplainActivity.class, new Intent().putExtra("chapterId", 5));
        assertTrue(texts(explain.getWindow().getDecorView()).containsAll(List.of("剩余次数：0次", "查看解析")));
        explain.findViewById(R.id.btn_start_exercise).performClick();
        MyExerciseReviewActivity review = (MyExerciseReviewActivity) follow(explain);
        assertTrue(texts(review.getWindow().getDecorView()).contains("new 调用构造方法创建对象。"));
    }

    /**
     * A successful reply whose data array is empty, used to drive both the doing and the review
     * screen with zero questions.
     */
    private static final String NO_QUESTIONS = "{\"success\":true,\"message\":\"获取成功\",\"data\":[]}";

    @Test
    public void aFailedLoadMoreOfCoursesAsksForThatPageAgain() throws Exception {
        String token = logInAsSeedUser();
        // Joins courses 2 to 11 so that, with page size 10, page 1 holds ten courses and page 2
        // holds the eleventh.
        for (int id = 2; id <= 11; id++) { // all 11 courses: two pages
            post("/api/study/courses/" + id, "{}", token);
        }
        server.answer("/api/study/courses?page=2&size=10", FAILED); // before the list can ask for page 2 by itself
        MyExerciseCourseActivity courses = start(MyExerciseCourseActivity.class);
        wait(Duration.ofSeconds(1));
        // The first load-more hits the FAILED reply for page 2 and shows the toast.
        loadMore(courses.binding.refreshLayout);
        assertEquals("服务器繁忙", toastText());
        server.answer("/api/study/courses?page=2&size=10", null);
        // Loading more again must ask for page 2 once more, not page 3; only then does the list
        // reach 10 + 1 = 11 courses.
        wait(Duration.ofSeconds(2)); // the footer shows the failure for a while
        loadMore(courses.binding.refreshLayout);
        assertEquals(11, courses.courses.size());
    }

    @Test
    public void aFailedLoadMoreOfChaptersAsksForThatPageAgain() throws Exception {
        logInAsSeedUser();
        // Chapters page by 20; page 1 gets a canned reply and page 2 fails until it is answered
        // again below.
        String page = "/api/my/exercise/1/chapters?page=";
        server.answer(page + "1&size=20", pageOfTwo("chapter", 1, "第一节 认识HTML"));
        server.answer(page + "2&size=20", FAILED);
        MyExerciseListActivity chapters = start(MyExerciseListActivity.class, new Intent().putExtra("courseId", 1));
        wait(Duration.ofSeconds(1));
        loadMore(chapters.binding.refreshLayout);
        server.answer(page + "2&size=20", pageOfTwo("chapter", 2, "第二节 常用标签"));
        wait(Duration.ofSeconds(2)); // the footer shows the failure for a while
        loadMore(chapters.binding.refreshLayout);
        // Both titles present shows page 2 was requested again after its failure.
        assertTrue(texts(chapters.binding.list).containsAll(List.of("第一节 认识HTML", "第二节 常用标签")));
    }

    @Test
    public void aReviewRunsNoCountdown() throws Exception {
        logInAsSeedUser();
        // reviewMode with no exerciseTime: after two seconds the screen has neither finished nor
        // started another, so no countdown handed anything in.
        MyExerciseDoingActivity doing = start(MyExerciseDoingActivity.class,
                new Intent().putExtra("exerciseId", 1).putExtra("reviewMode", true));
        wait(Duration.ofSeconds(2));
        assertFalse(doing.isFinishing());
        assertNull(shadowOf(doing).getNextStartedActivity());
    }

    @Test
    public void anExerciseWithoutQuestionsShowsNone() throws Exception {
        logInAsSeedUser();
        server.answer("/api/my/exercises/1", NO_QUESTIONS);
        MyExerciseDoingActivity doing = start(MyExerciseDoingActivity.class,
                new Intent().putExtra("exerciseId", 1).putExtra("exerciseTime", 10));
        // The total reads /0 when the question list is empty; the review screen below shows the
        // same for an empty history.
        assertEquals("/0", doing.binding.totalText.getText().toString());
    }

    @Test
    public void aHistoryWithoutQuestionsShowsNone() throws Exception {
        logInAsSeedUser();
        server.answer("/api/my/exercise_histories/1", NO_QUESTIONS);
        MyExerciseReviewActivity review = start(MyExerciseReviewActivity.class, new Intent().putExtra("exerciseHistoryId", 1));
        assertEquals("/0", review.binding.totalText.getText().toString());
    }

    /** Taps an option once the list shows the current question (after a frame, as a person would). */
    private static void pick(RecyclerView options, int index) {
        // getChildAt counts the rows on screen, so index is the option's place in the visible
        // list.
        wait(Duration.ofMillis(100));
        options.getChildAt(index).performClick();
    }
}
