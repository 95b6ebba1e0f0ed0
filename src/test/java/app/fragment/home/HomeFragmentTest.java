/*
 * Drives the home tab of NaviActivity against the server replacement. home() logs in as the seed
 * user, starts the activity and waits out the first automatic refresh. The tests then click
 * categories, the "more" entries, banner pages and the follow buttons in the recommended strip,
 * checking the intents started and the texts shown. Refresh is tested twice: a full rebuild must
 * not duplicate sections, and a failed request must still end the refresh state.
 */
package app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.home.CourseListActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorListActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends JobTest {

    /** The home tab of a freshly started NaviActivity, once its first automatic refresh is done. */
    private static HomeFragment home() throws Exception {
        // The login comes before the start so that the followed state, 已关注, appears in the strip.
        logInAsSeedUser();
        NaviActivity navi = start(NaviActivity.class);
        // One second for the automatic refresh's requests to finish. Fragment 0 is the home tab.
        wait(Duration.ofSeconds(1));
        return (HomeFragment) navi.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void browseHome() throws Exception {
        HomeFragment home = home();
        List<String> top = texts(home.getView());
        assertTrue(top.containsAll(List.of("编程开发", "语言学习", "职场技能", "更多名师", "名师推荐", "更多", "王教授", "已关注", "李老师", "+关注")));
        ((View) withText(home.getView(), "编程开发").getParent()).performClick();
        // The click goes to the category text's parent, which is the clickable item. The started
        // intent carries the category id and title.
        Intent category = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), category.getComponent().getClassName());
        // The first category, 编程开发, has id 1.
        assertEquals(1, category.getIntExtra("courseTypeId", 0));
        assertEquals("编程开发", category.getStringExtra("projectTitle"));
        ((View) withText(home.getView(), "更多名师").getParent()).performClick();
        assertEquals(ProfessorListActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // The ll_more_teacher container opens the same professor list directly.
        home.getView().findViewById(R.id.ll_more_teacher).performClick();
        assertEquals(ProfessorListActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // The delegate adapter's item count is taken as the number of sections. Scrolling to the
        // last one lays it out so its texts can be read.
        int sections = home.delegateAdapter.getItemCount();
        home.binding.recyclerView.scrollToPosition(sections - 1);
        wait(Duration.ofMillis(100));
        assertTrue(texts(home.getView()).containsAll(List.of("办公软件", "Excel高效办公")));

        // pull to refresh: the page is built again, with no section twice
        home.binding.refreshLayout.autoRefresh();
        wait(Duration.ofSeconds(1));
        // The count after a pull refresh equals the count before, so the rebuild replaced the
        // sections rather than appending them.
        assertEquals(sections, home.delegateAdapter.getItemCount());
    }

    @Test
    public void aFailedRefreshEndsSoThePageCanBePulledAgain() throws Exception {
        HomeFragment home = home();
        // Each of the two home requests is failed in turn. The refresh must return to None either
        // way, so another pull is possible. answer with null then gives the path normal answers
        // again.
        for (String path : new String[] {"/api/home/types", "/api/home/courses"}) {
            server.answer(path, FAILED);
            home.binding.refreshLayout.autoRefresh();
            wait(Duration.ofSeconds(1));
            assertEquals(RefreshState.None, home.binding.refreshLayout.getState());
            server.answer(path, null);
        }
        home.binding.refreshLayout.autoRefresh();
        wait(Duration.ofSeconds(1));
        // A last refresh with both paths answering shows the page rebuilds after the failures.
        assertTrue(texts(home.getView()).containsAll(List.of("编程开发", "名师推荐")));
    }

    @Test
    public void openBanner() throws Exception {
        HomeFragment home = home();
        Banner banner = home.getView().findViewById(R.id.banner);
        // The banner's ViewPager2 keeps its pages in a RecyclerView at child 0. Adapter position 1
        // is a course page and position 2 a professor page, each opening its detail with id 1.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("id", 0));

        // Jumping to page 2 without a smooth scroll, then settling, lays out its view holder
        // before it is looked up.
        banner.getViewPager2().setCurrentItem(2, false);
        settle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent professor = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ProfessorDetailActivity.class.getName(), professor.getComponent().getClassName());
        assertEquals(1, professor.getIntExtra("professorId", 0));
    }

    @Test
    public void followFromStrip() throws Exception {
        HomeFragment home = home();
        View strip = home.getView().findViewById(R.id.rv_handpick_teacher);
        // The only 他+关注 in the strip belongs to the second professor. Once it is followed, both
        // rows read 已关注 in the first six texts, which are name, title and status for each row.
        withText(strip, "+关注").performClick();
        settle();
        assertEquals(List.of("王教授", "计算机学院教授", "已关注", "李老师", "资深前端工程师", "已关注"), texts(strip).subList(0, 6));

        // unfollowing asks first
        withText(strip, "已关注").performClick();
        // Unfollowing goes through a confirmation dialog. Only after 确认 does the first row's
        // status, text 2, return to +关注.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要取消关注该老师吗？"));
        withText(dialog, "确认").performClick();
        settle();
        assertEquals("+关注", texts(strip).get(2));
    }
}
