/*
 * Runs the study tab, pager index 1 of NaviActivity, against the server replacement. Progress
 * reported for a course through the raw helper call appears as a percentage, and rows open
 * CourseInfoActivity with the course id. A failed refresh leaves the list usable, and a failed
 * load-more retries the same page. A new account sees the empty layout with the choose-course
 * button. Each test waits a second after switching tabs for the list request to finish.
 */
package app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Job 29: the study tab lists my courses with their progress; a row opens the course. */
public class StudyFragmentTest extends JobTest {

    @Test
    public void myCoursesShowProgressAndOpenTheCourse() throws Exception {
        String token = logInAsSeedUser();
        // the player reports 300 of the course's 720 seconds watched
        call("/api/study/chapters/1/process?watchDuration=300000&studyDuration=300000", token, "{}");
        NaviActivity navi = start(NaviActivity.class);
        navi.binding.viewPager.setCurrentItem(1, false);
        wait(Duration.ofSeconds(1));

        StudyFragment study = (StudyFragment) navi.fragments.get(1);
        RecyclerView list = study.getView().findViewById(R.id.rv_study);
        List<String> shown = texts(list);
        // Four texts per row: title, lecturer, progress and date. The course with reported
        // progress comes first.
        assertEquals(List.of("HTML与CSS入门", "主讲人：王教授", "已观看42%", "2099-12-31",
                "Java编程", "主讲人：王教授", "已观看0%", "2099-12-31"), shown);
        // Position 1 is the second row, the course with id 3.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(navi).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", 0));
    }

    @Test
    public void aFailedRefreshKeepsTheCoursesShownAndOpenable() throws Exception {
        logInAsSeedUser();
        NaviActivity navi = start(NaviActivity.class);
        navi.binding.viewPager.setCurrentItem(1, false);
        wait(Duration.ofSeconds(1));
        RecyclerView list = navi.fragments.get(1).getView().findViewById(R.id.rv_study);
        // The list's parent is the refresh layout.
        RefreshLayout refresh = (RefreshLayout) list.getParent();

        // Only the list request fails. The refresh must still end in None, and the rows loaded
        // earlier must stay clickable.
        server.answer("/api/study/courses", FAILED);
        refresh.autoRefresh();
        wait(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, shadowOf(navi).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        String token = logInAsSeedUser();
        // Enrols courses 2 to 11 so the list reaches 11 entries, one more than a page of 10, which
        // forces a second page.
        for (int id = 2; id <= 11; id++) { // all 11 courses: two pages
            post("/api/study/courses/" + id, "{}", token);
        }
        // Page 2 is set to fail before the tab opens, so the first load-more fails. answer with
        // null afterwards lets the retry succeed.
        server.answer("/api/study/courses?page=2&size=10", FAILED);
        NaviActivity navi = start(NaviActivity.class);
        navi.binding.viewPager.setCurrentItem(1, false);
        wait(Duration.ofSeconds(1));
        RecyclerView list = navi.fragments.get(1).getView().findViewById(R.id.rv_study);
        RefreshLayout refresh = (RefreshLayout) list.getParent();
        loadMore(refresh);
        server.answer("/api/study/courses?page=2&size=10", null);
        // Waits out the footer's failure display before the next loadMore. That retry must ask for
        // page 2 again, not page 3, as the count of 11 shows.
        wait(Duration.ofSeconds(2)); // the footer shows the failure for a while
        loadMore(refresh);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noCourseShowsTheChooseButton() throws Exception {
        // A WeChat login with a code the server hasn't seen gives an account with no courses.
        logIn("/api/login/wechat", "{\"code\":\"fresh\"}");
        NaviActivity navi = start(NaviActivity.class);
        navi.binding.viewPager.setCurrentItem(1, false);
        wait(Duration.ofSeconds(1));

        StudyFragment study = (StudyFragment) navi.fragments.get(1);
        View empty = study.getView().findViewById(R.id.ll_no_course);
        assertTrue(empty.isShown());
        assertTrue(texts(empty).contains("去选课"));
    }

    /**
     * Posts JSON straight through OkGo's OkHttp client, bypassing the app's callbacks. It adds the
     * token header when one is given and returns the envelope's data element.
     */
    private static JsonElement call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url("https://api.service.example" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        String answer = OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().get("data");
    }
}
