/*
 * Checks the favourites screen against the seed user's saved courses. The test waits for the list
 * to load and opens a course through its row. It then cancels that favourite through a confirm
 * dialog and shows that the in-memory list and a fresh load both end up empty.
 */
package com.obvario.xiangzhi.activity.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.CourseInfoActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

public class CollectActivityTest extends JobTest {

    @Test
    public void listsFavouriteCoursesAndCancelsOne() throws Exception {
        logInAsSeedUser();
        CollectActivity collect = start(CollectActivity.class);
        wait(java.time.Duration.ofSeconds(1)); // the pull-to-refresh animation runs before the load
        RecyclerView list = collect.binding.recyclerView;
        assertTrue(texts(list).contains("Java编程"));
        // Clicking a row starts CourseInfoActivity with the course's id, which is 3 for this
        // course.
        list.getChildAt(0).performClick();
        Intent course = shadowOf(collect).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("id", 0));

        // The cancel control opens a dialog. withText finds its confirm button, and performClick
        // returns true only if a click listener ran.
        list.getChildAt(0).findViewById(R.id.fl_cancel_collect).performClick();
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick());
        settle();
        assertEquals("已取消收藏", toastText());
        // The activity's course list empties in place; a newly started screen then loads nothing
        // and shows emptyView.
        assertEquals(0, collect.courses.size());
        CollectActivity again = start(CollectActivity.class);
        wait(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, again.binding.emptyView.getVisibility());
    }
}
