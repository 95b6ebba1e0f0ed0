/*
 * Checks that the professor list shows its title and three names without logging in, that
 * rootLayout ends up GONE, and that tapping the second row opens ProfessorDetailActivity with that
 * professor's id, 2, in the professorId extra.
 */
package com.obvario.xiangzhi.activity.professor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obvario.xiangzhi.JobTest;

import java.util.List;

import org.junit.Test;

public class ProfessorListActivityTest extends JobTest {

    @Test
    public void browseProfessors() {
        ProfessorListActivity list = start(ProfessorListActivity.class);
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(List.of("名师推荐", "王教授", "李老师", "张讲师")));
        assertEquals(View.GONE, list.binding.rootLayout.getVisibility());

        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProfessorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("professorId", 0));
    }
}
