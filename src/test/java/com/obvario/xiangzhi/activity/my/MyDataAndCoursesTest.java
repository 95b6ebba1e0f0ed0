/*
 * Exercises the study statistics and my-courses screens on a fixed 360x780dp screen. Study data
 * comes from posting one chapter's progress and one exercise answer set through the API. The test
 * then checks the record screen's figures, its seven-day line chart, and the x-axis label for an
 * empty record list. The courses test enrolls in more courses to fill two pages, then opens the
 * first course's detail and walks its notes, exercises and exam tabs. Finally it pages the course
 * list to its full 11.
 */
package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.study.ExamFragment;
import com.app.core.study.ExerciseFragment;
import com.app.core.study.NoteFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The study statistics and my courses, as MyFragment opens them. */
@Config(qualifiers = "w360dp-h780dp")
public class MyDataAndCoursesTest extends JobTest {

    @Test
    public void studyStatistics() throws Exception {
        String token = logInAsSeedUser();
        // studyDuration 1800000 ms is 30 minutes, so today shows 30 and the total 30/60 = 0.5
        // hours.
        post("/api/study/chapters/1/process", "{\"watchDuration\":60000,\"studyDuration\":1800000}", token);
        // Two answers, both option A; the expected 50 percent below means one of questions 301 and
        // 302 is answered right.
        post("/api/my/exercises/1",
                "{\"answers\":[{\"questionId\":301,\"options\":[\"A\"]},{\"questionId\":302,\"options\":[\"A\"]}]}", token);
        StudyRecordActivity record = start(StudyRecordActivity.class);
        assertEquals("30", record.binding.todayDurationText.getText().toString());
        assertEquals("0.5", record.binding.totalHoursText.getText().toString());
        assertEquals("2", record.binding.totalCourseCountText.getText().toString());
        assertEquals("1", record.binding.continueDaysText.getText().toString());
        assertEquals("1", record.binding.completeExerciseCountText.getText().toString());
        assertEquals("50", record.binding.correctPercentText.getText().toString());

        // Seven points, one per day, oldest first: index 6 is today with 30 minutes and index 5
        // yesterday with 0, matching records.get(6) being today's date.
        LineDataSet days = (LineDataSet) record.chart.getData().getDataSetByIndex(0);
        assertEquals(7, days.getEntryCount());
        assertEquals(30f, days.getEntryForIndex(6).getY(), 0);
        assertEquals(0f, days.getEntryForIndex(5).getY(), 0);
        assertEquals(LocalDate.now().toString(), record.records.get(6).getStudyDate());
    }

    @Test
    public void withNoStudyRecordsTheChartLabelsNoDay() throws Exception {
        logInAsSeedUser();
        server.answer("/api/my/data", "{\"success\":true,\"message\":\"获取成功\",\"data\":{\"datas\":[],\"totalExerciseCount\":1}}");
        StudyRecordActivity record = start(StudyRecordActivity.class);
        // the chart stand-in draws no axis labels; the chart asks the axis formatter for them
        Field formatter = AxisBase.class.getDeclaredField("mValueFormatter");
        formatter.setAccessible(true);
        assertEquals("", ((ValueFormatter) formatter.get(record.xAxis)).getFormattedValue(0f));
    }

    @Test
    public void myCoursesAndTheirTabs() throws Exception {
        String token = logInAsSeedUser();
        // Course 3 is posted again too; the final count of 11 shows a repeat enrollment adds no
        // second row.
        for (int id = 2; id <= 11; id++) { // all 11 courses (3 is taken already): two pages
            post("/api/study/courses/" + id, "{}", token);
        }
        MyCourseActivity courses = start(MyCourseActivity.class);
        assertTrue(texts(courses.binding.recyclerView).containsAll(List.of("HTML与CSS入门", "Java编程")));
        click(courses.binding.recyclerView, 0);
        MyCourseInfoActivity info = (MyCourseInfoActivity) follow(courses);
        // Two seconds let the detail screen build its three tab fragments and load the notes.
        wait(Duration.ofSeconds(2));
        NoteFragment notes = (NoteFragment) info.fragments.get(0);
        assertEquals(List.of("第一节 认识HTML", "展开"), texts(notes.noteList));
        info.viewPager.setCurrentItem(1, false);
        wait(Duration.ofSeconds(1));
        ExerciseFragment exercises = (ExerciseFragment) info.fragments.get(1);
        assertEquals(List.of("第一节 认识HTML", "去练习"), texts(exercises.chapterList));
        // The 去练习 button of the chapter row starts an exercise screen for chapter 1.
        row(exercises.chapterList, 0).findViewById(R.id.to_do).performClick();
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra("chapterId", 0));
        info.viewPager.setCurrentItem(2, false);
        wait(Duration.ofSeconds(1));
        ExamFragment exam = (ExamFragment) info.fragments.get(2);
        assertEquals(List.of("HTML与CSS入门", "王教授", "参加考试"), texts(exam.examList));
        click(exam.examList, 0);
        Intent explain = shadowOf(info).getNextStartedActivity();
        assertEquals(MyExamExplainActivity.class.getName(), explain.getComponent().getClassName());
        assertEquals(1, explain.getIntExtra("courseId", 0));

        // Only the first page is loaded so far; the pull-down and paging bring all 11.
        pageAfterPullDown(courses.binding.recyclerView);
        assertEquals(11, courses.courses.size());
    }

    private static View row(RecyclerView list, int position) {
        // Idles the main looper 50 ms first so the rows are laid out;
        // findViewHolderForAdapterPosition gives null for a row not yet bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        // Settling lets the started activity and any request from the tap be processed before the
        // caller checks.
        settle();
    }
}
