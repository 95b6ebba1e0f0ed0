/*
 * Opens the course list the way the home grid does, with a title and a course type id. Category 1
 * must show its sub-types and courses, and open the tapped course by id. Type id 99 has no courses
 * and must show the empty layout with 暂无课程.
 */
package com.obvario.xiangzhi.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;

import java.util.List;

import org.junit.Test;

public class CourseListActivityTest extends JobTest {

    private static CourseListActivity open(String title, int typeId) {
        // as the home grid opens it
        Intent intent = new Intent().putExtra("projectTitle", title).putExtra("courseTypeId", typeId);
        // The extras are delivered in the intent that start launches the activity with.
        return start(CourseListActivity.class, intent);
    }

    @Test
    public void browseCategory() {
        CourseListActivity list = open("编程开发", 1);
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("编程开发", "前端开发", "HTML与CSS入门", "JavaScript基础")));
        // Loaded courses span more than one sub-type: the second one belongs to 后端开发 while 前端开发 is
        // shown on screen.
        assertEquals("后端开发", list.courses.get(1).getSubTypeName());
        // With courses present, the empty layout stays hidden.
        assertEquals(View.GONE, list.binding.noCourseLayout.getVisibility());

        RecyclerView courses = root.findViewById(R.id.rv_category_course);
        // The course at adapter position 1 has id 2, which the started CourseInfoActivity receives
        // under the extra id.
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
    }

    @Test
    public void emptyCategory() {
        CourseListActivity list = open("空分类", 99);
        assertEquals(View.VISIBLE, list.binding.noCourseLayout.getVisibility());
        assertTrue(texts(list.getWindow().getDecorView()).contains("暂无课程"));
    }
}
