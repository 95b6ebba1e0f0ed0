/*
 * Opens the extended reading list for a course id and follows a row to its detail screen, which
 * loads the row's content into a web view. A course without entries shows the empty state instead.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obvario.xiangzhi.JobTest;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class CourseExtendsActivityTest extends JobTest {

    @Test
    public void readExtends() {
        CourseExtendsActivity list = start(CourseExtendsActivity.class, new Intent().putExtra("courseId", 1));
        wait(Duration.ofSeconds(1));
        assertTrue(texts(list.recyclerView).containsAll(List.of("HTML标签速查", "盒模型详解")));
        // Row 1 is the second entry, whose title the detail screen shows.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        CourseExtendsDetailActivity detail = (CourseExtendsDetailActivity) follow(list);
        assertEquals("盒模型详解", detail.titleBar.getTitleView().getText().toString());
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("每个元素都是一个盒子。"));
    }

    @Test
    public void noExtends() {
        // Course 5 has no extended reading in the seed data.
        CourseExtendsActivity list = start(CourseExtendsActivity.class, new Intent().putExtra("courseId", 5));
        wait(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
        assertEquals("暂无延伸阅读", list.noDataText.getText().toString());
    }
}
