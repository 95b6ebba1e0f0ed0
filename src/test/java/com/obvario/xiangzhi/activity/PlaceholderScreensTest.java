/*
 * Opens each placeholder screen with start and uses assertTestData to check two things: the
 * screen's title is on screen, and the last toast is the notice about test data. Each test then
 * checks the rows or tabs that the screen fills in.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The profile, column and further-reading screens show test rows under their title, and say so. */
public class PlaceholderScreensTest extends JobTest {

    @Test
    public void userActivityShowsPostsAndCoursesTabs() {
        UserActivity activity = start(UserActivity.class);
        assertTestData(activity, "个人主页");
        assertTrue(texts(activity.binding.getRoot()).contains("帖子"));
        // The profile's pager holds two pages, one of them the posts tab.
        assertEquals(2, activity.binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void columnActivityShowsColumnPosts() {
        ColumnActivity activity = start(ColumnActivity.class);
        assertTestData(activity, "栏目");
        // The column list is filled with four test rows; the reading list below gets the same
        // number.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_column)).getAdapter().getItemCount());
        assertTrue(texts(activity.binding.getRoot()).contains("专栏文章"));
    }

    @Test
    public void furtherReadActivityShowsReadingRows() {
        FurtherReadActivity activity = start(FurtherReadActivity.class);
        assertTestData(activity, "延展阅读");
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_read)).getAdapter().getItemCount());
    }

    private static void assertTestData(Activity activity, String title) {
        assertTrue(texts(activity.getWindow().getDecorView()).contains(title));
        // Reads the latest toast without a null check, so the assertion throws if the screen
        // showed no toast at all.
        assertEquals("功能开发中，当前数据均为测试数据",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString());
    }
}
