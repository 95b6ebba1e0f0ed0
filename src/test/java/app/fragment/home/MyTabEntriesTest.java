/*
 * Clicks the four entry rows of the 我的 tab and checks the screen each one starts. Logged in as the
 * seed user, each entry opens its own screen, in ENTRIES order. Logged out, every entry except
 * settings goes to the login screen.
 */
package app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.FeedbackActivity;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.my.MyCourseActivity;
import com.obvario.xiangzhi.activity.my.StudyRecordActivity;
import com.obvario.xiangzhi.activity.settings.SettingsActivity;

import org.junit.Test;

/** The 我的 tab's entries to the study statistics, my courses, feedback and settings. */
public class MyTabEntriesTest extends JobTest {
    /**
     * Index-aligned with the screens array in entriesOpenTheirScreens, so reordering one means
     * reordering the other.
     */
    private static final int[] ENTRIES = {R.id.tv_study_data, R.id.tv_course, R.id.civ_feedback, R.id.civ_settings};

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        logInAsSeedUser();
        NaviActivity navi = start(NaviActivity.class);
        MyFragment my = showMyTab(navi);
        Class<?>[] screens = {StudyRecordActivity.class, MyCourseActivity.class, FeedbackActivity.class, SettingsActivity.class};
        for (int i = 0; i < ENTRIES.length; i++) {
            my.getView().findViewById(ENTRIES[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutOnlySettingsOpens() {
        ThisApplication.getInstance().clearUserState();
        NaviActivity navi = start(NaviActivity.class);
        MyFragment my = showMyTab(navi);
        for (int id : ENTRIES) {
            my.getView().findViewById(id).performClick();
            // Settings is the only entry that opens without a login.
            Class<?> expected = id == R.id.civ_settings ? SettingsActivity.class : LoginModeActivity.class;
            assertEquals(expected.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static MyFragment showMyTab(NaviActivity navi) {
        // Jumps straight to tab 3 and settles, so the fragment's view exists before it is
        // returned.
        navi.binding.viewPager.setCurrentItem(3, false);
        settle();
        return (MyFragment) navi.fragments.get(3);
    }
}
