/*
 * Checks the notes and reading screens. A course list opens a course's notes, whose chapter rows
 * expand and collapse their note text; a reading list opens a page that passes its HTML to a
 * WebView. Note rows are compared with texts(...) as exact ordered lists, so the order of title,
 * toggle and note text in the row layout matters. One test fails the notes request with FAILED and
 * then restores it with null, to show that the failed refresh ends and a later pull loads again.
 */
package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.List;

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

public class MyNotesAndReadingTest extends JobTest {

    @Test
    public void opensACourseNotesAndExpandsAChapter() throws Exception {
        logInAsSeedUser();
        MyNotesCourseActivity courses = start(MyNotesCourseActivity.class);
        wait(Duration.ofSeconds(1));
        assertTrue(texts(courses.binding.rvStudy).containsAll(List.of("HTML与CSS入门", "查看笔记")));
        courses.binding.rvStudy.getChildAt(0).performClick();
        MyNotesActivity notes = (MyNotesActivity) follow(courses);
        wait(Duration.ofSeconds(1));
        View row = notes.binding.studyList.getChildAt(0);
        // Collapsed, the row shows only the title and the 展开 toggle; expanding turns the toggle
        // into 收起 and appends the note text.
        assertEquals(List.of("第一节 认识HTML", "展开"), texts(row));
        row.findViewById(R.id.btn_expand).performClick();
        assertEquals(List.of("第一节 认识HTML", "收起", "HTML由标签组成。"), texts(row));

        courses.binding.rvStudy.getChildAt(1).performClick(); // no notes on this course
        notes = (MyNotesActivity) follow(courses);
        wait(Duration.ofSeconds(1));
        // A course with no notes shows noCourseLayout instead of an empty list.
        assertEquals(View.VISIBLE, notes.binding.noCourseLayout.getVisibility());
    }

    @Test
    public void aFailedLoadEndsTheRefreshSoAPullAsksAgain() throws Exception {
        logInAsSeedUser();
        server.answer("/api/my/courses/1/notes", FAILED);
        MyNotesActivity notes = start(MyNotesActivity.class, new Intent().putExtra("courseId", 1));
        wait(Duration.ofSeconds(1));
        assertEquals("服务器繁忙", toastText());
        server.answer("/api/my/courses/1/notes", null);
        // A new autoRefresh that loads the notes shows the failed refresh was ended rather than
        // left running.
        notes.binding.refreshLayout.autoRefresh();
        wait(Duration.ofSeconds(1));
        assertTrue(texts(notes.binding.studyList).contains("第一节 认识HTML"));
    }

    @Test
    public void aReboundNoteRowShowsItsNoteCollapsedUnderExpand() throws Exception {
        logInAsSeedUser();
        MyNotesCourseActivity courses = start(MyNotesCourseActivity.class);
        wait(Duration.ofSeconds(1));
        courses.binding.rvStudy.getChildAt(0).performClick();
        MyNotesActivity notes = (MyNotesActivity) follow(courses);
        wait(Duration.ofSeconds(1));
        notes.binding.studyList.getChildAt(0).findViewById(R.id.btn_expand).performClick();
        notes.adapter.notifyDataSetChanged(); // the row is bound again, as after scrolling away and back
        wait(Duration.ofMillis(100));
        // After rebinding, the row is collapsed again, so expansion is not kept across a bind.
        assertEquals(List.of("第一节 认识HTML", "展开"), texts(notes.binding.studyList.getChildAt(0)));
    }

    @Test
    public void opensACourseReadingAndItsPage() throws Exception {
        logInAsSeedUser();
        MyReadCourseActivity courses = start(MyReadCourseActivity.class);
        wait(Duration.ofSeconds(1));
        // 共2讲 matches the two readings listed on the next screen.
        assertTrue(texts(courses.binding.recyclerView).containsAll(List.of("HTML与CSS入门", "共2讲", "开始阅读")));
        courses.binding.recyclerView.getChildAt(0).performClick();
        MyReadActivity readings = (MyReadActivity) follow(courses);
        assertTrue(texts(readings.binding.recyclerView).containsAll(List.of("HTML标签速查", "盒模型详解")));
        readings.binding.recyclerView.getChildAt(1).performClick();
        Activity page = follow(readings);
        assertTrue(texts(page.getWindow().getDecorView()).contains("盒模型详解"));
        WebView web = page.findViewById(R.id.webView);
        // The page body goes through loadDataWithBaseURL, and its data string must match the
        // reading's HTML exactly.
        assertEquals("<p>每个元素都是一个盒子。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
