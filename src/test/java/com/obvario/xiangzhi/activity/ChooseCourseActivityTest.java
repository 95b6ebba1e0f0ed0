/*
 * Drives the course chooser from the study tab and the type chooser, with the server's seed
 * courses and types. Tests either walk in from NaviActivity through follow or start the screen
 * directly. They override single list paths with FAILED or pageOfTwo and read tabs and rows back
 * as text.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.fragment.home.StudyFragment;
import app.study.CourseListFragment;

/** Jobs 30 and 31: choosing and adding courses by type tab, and choosing the course types. */
public class ChooseCourseActivityTest extends JobTest {

    @Test
    public void addACourseFromTheTypeTabs() throws Exception {
        // Logs in through the wechat endpoint instead of as the seed user.
        logIn("/api/login/wechat", "{\"code\":\"fresh\"}");
        ActivityController<NaviActivity> controller = Robolectric.buildActivity(NaviActivity.class).setup();
        NaviActivity navi = controller.get();
        // Goes to the second page of the tabs without animation; the wait lets the study tab load.
        navi.binding.viewPager.setCurrentItem(1, false);
        wait(Duration.ofSeconds(1));
        StudyFragment study = (StudyFragment) navi.fragments.get(1);
        study.getView().findViewById(R.id.bt_choose_course).performClick();
        // Takes navi to stopped, as the system does when another screen covers it, so that
        // restart().resume() later drives its way back.
        controller.pause().stop();

        ChooseCourseActivity choose = (ChooseCourseActivity) follow(navi);
        wait(Duration.ofSeconds(1));
        assertEquals(List.of("编程开发", "语言学习", "职场技能"), texts(choose.magicIndicator));
        CourseListFragment tab = (CourseListFragment) choose.fragments.get(0);
        assertEquals(List.of("HTML与CSS入门", "主讲人：王教授", "560 人学习", "添加"),
                texts(tab.courseList.findViewHolderForAdapterPosition(0).itemView));
        View add = tab.courseList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_tianjia);
        add.performClick();
        settle();
        // Row 0's add button goes away once the add has answered.
        assertEquals(View.GONE, tab.courseList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_tianjia).getVisibility());

        // back on the study tab, the list reloads once and holds the course
        controller.restart().resume();
        wait(Duration.ofSeconds(1));
        assertEquals("HTML与CSS入门", texts(study.getView()).get(0));
    }

    @Test
    public void aFailedSaveLeavesTheEditButtonUsable() {
        ChooseCourseTypeActivity types = start(ChooseCourseTypeActivity.class); // no login: the save fails
        // The first tap switches the screen into editing, with the button then reading as
        // chosenTypesRebuildTheTabs checks; the second tap saves, which fails without a token.
        types.titleBar.getSaveButton().performClick();
        types.titleBar.getSaveButton().performClick();
        settle();
        assertFalse(types.isFinishing());
        assertTrue(types.titleBar.getSaveButton().isEnabled());
    }

    @Test
    public void theTypeTabsComeBackWhenTheScreenIsRecreated() throws Exception {
        logInAsSeedUser();
        ActivityController<ChooseCourseActivity> choose = Robolectric.buildActivity(ChooseCourseActivity.class).setup();
        wait(Duration.ofSeconds(1));
        // recreate replaces the activity, so the fragments are read from choose.get() afterwards,
        // not from an earlier reference.
        choose.recreate();
        wait(Duration.ofSeconds(1));
        CourseListFragment tab = (CourseListFragment) choose.get().fragments.get(0);
        assertEquals("HTML与CSS入门", texts(tab.courseList).get(0));
    }

    @Test
    public void aFailedCourseRefreshEnds() throws Exception {
        logInAsSeedUser();
        ChooseCourseActivity choose = start(ChooseCourseActivity.class);
        CourseListFragment tab = (CourseListFragment) choose.fragments.get(0);
        // Only the refresh is made to fail; the first load has already answered.
        server.answer("/api/study/course_types/1/courses", FAILED);
        tab.refreshLayout.autoRefresh();
        wait(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, tab.refreshLayout.getState());
    }

    @Test
    public void aFailedCourseLoadMoreAsksForThatPageAgain() throws Exception {
        logInAsSeedUser();
        String page = "/api/study/course_types/1/courses?page=";
        // Page 1 claims two pages, so the list has a second one to ask for; page 2 fails the first
        // time.
        server.answer(page + "1&size=10", pageOfTwo("course", 1, "HTML与CSS入门"));
        server.answer(page + "2&size=10", FAILED);
        ChooseCourseActivity choose = start(ChooseCourseActivity.class);
        wait(Duration.ofSeconds(1));
        CourseListFragment tab = (CourseListFragment) choose.fragments.get(0);
        loadMore(tab.refreshLayout);
        // Page 2 now answers, and the second loadMore must ask for page 2 again: 1 + 1 records
        // make 2.
        server.answer(page + "2&size=10", pageOfTwo("course", 2, "CSS布局"));
        wait(Duration.ofSeconds(2)); // the footer shows the failure for a while
        loadMore(tab.refreshLayout);
        assertEquals(2, tab.courses.size());
    }

    @Test
    public void chosenTypesRebuildTheTabs() throws Exception {
        logInAsSeedUser();
        ChooseCourseActivity choose = start(ChooseCourseActivity.class);
        choose.findViewById(R.id.iv_add_course_type).performClick();
        ChooseCourseTypeActivity types = (ChooseCourseTypeActivity) follow(choose);
        assertEquals("课程类型", types.titleBar.getTitleView().getText().toString());
        assertEquals(List.of("编程开发", "语言学习", "职场技能"), texts(types.recyclerView));

        // The first tap enters editing rather than saving.
        types.titleBar.getSaveButton().performClick();
        settle();
        assertEquals("完成", types.titleBar.getSaveButton().getText().toString());
        types.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        types.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        types.titleBar.getSaveButton().performClick();
        settle();
        assertTrue(types.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());

        // Robolectric does not hand results back by itself, so the intent choose started for a
        // result is answered with RESULT_OK here.
        Intent asked = shadowOf(choose).getNextStartedActivityForResult().intent;
        shadowOf(choose).receiveResult(asked, Activity.RESULT_OK, null);
        wait(Duration.ofSeconds(1));
        // Only the second and third types remain as tabs.
        assertEquals(List.of("语言学习", "职场技能"), texts(choose.magicIndicator));
        CourseListFragment tab = (CourseListFragment) choose.fragments.get(0);
        // The second wait lets the first tab's course list load.
        wait(Duration.ofSeconds(1));
        assertEquals("英语口语", texts(tab.courseList).get(0));
    }
}
