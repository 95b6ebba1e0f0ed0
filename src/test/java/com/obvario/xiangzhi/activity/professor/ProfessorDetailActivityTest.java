/*
 * Tests the professor detail screen: loading a profile by professorId, following, the confirmation
 * that guards unfollowing, and opening one of the professor's courses. The follow button's text is
 * the visible follow state, read after settle() so each request and UI update has finished.
 */
package com.obvario.xiangzhi.activity.professor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.activity.CourseInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfessorDetailActivityTest extends JobTest {

    @Test
    public void aFollowTapWithoutTheProfileDoesNothing() throws Exception {
        logInAsSeedUser();
        // No profile comes back for this id, so professor stays null and a follow tap has to be
        // ignored.
        ProfessorDetailActivity detail = start(ProfessorDetailActivity.class, new Intent().putExtra("professorId", 99));
        detail.binding.followButton.performClick();
        settle();
        assertNull(detail.professor);
    }

    @Test
    public void viewAndFollow() throws Exception {
        logInAsSeedUser();
        ProfessorDetailActivity detail = start(ProfessorDetailActivity.class, new Intent().putExtra("professorId", 2));
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("李老师", "资深前端工程师", "多年大型网站开发经验。", "+关注", "JavaScript基础")));

        detail.binding.followButton.performClick();
        settle();
        assertEquals("已关注", detail.binding.followButton.getText().toString());

        // unfollowing asks first; 取消 keeps the follow
        detail.binding.followButton.performClick();
        // Unfollowing shows a dialog first: 取消 leaves the follow in place, and 确认 below removes
        // it, turning the button back to +关注.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要取消关注该老师吗？"));
        withText(dialog, "取消").performClick();
        settle();
        assertEquals("已关注", detail.binding.followButton.getText().toString());
        detail.binding.followButton.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        settle();
        assertEquals("+关注", detail.binding.followButton.getText().toString());

        // The first course row opens CourseInfoActivity, passing the course id (2 here) in the id
        // extra.
        detail.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
    }
}
