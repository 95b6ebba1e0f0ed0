/*
 * Checks the seed user's followed-professors list. The one followed professor appears with name
 * and title, and tapping the row opens its detail with professorId 1. Unfollowing through the
 * confirm dialog empties the open list. A freshly started screen then shows the no-data layout, so
 * the unfollow was stored on the server and not only removed from the view.
 */
package com.obvario.xiangzhi.activity.fans_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;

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

public class FollowActivityTest extends JobTest {

    @Test
    public void listsFollowedProfessorsAndUnfollows() throws Exception {
        logInAsSeedUser();
        FollowActivity follow = start(FollowActivity.class);
        wait(java.time.Duration.ofSeconds(1)); // the pull-to-refresh animation runs before the load
        RecyclerView list = follow.findViewById(R.id.rv_follow);
        assertTrue(texts(list).containsAll(java.util.List.of("王教授", "计算机学院教授")));
        // The list holds a single row, so child 0 is that professor.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(follow).getNextStartedActivity();
        assertEquals(ProfessorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("professorId", 0));

        list.getChildAt(0).findViewById(R.id.btn_toggle_follow).performClick();
        // performClick returns true only when a click listener ran, so this also proves the 确认
        // button found by withText is wired.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick());
        settle();
        assertEquals("已取消关注", toastText());
        // The open screen drops the row after the toast, leaving zero items.
        assertEquals(0, list.getAdapter().getItemCount());
        // A second screen loads the list again from the server, so an empty state here reflects
        // stored data.
        FollowActivity again = start(FollowActivity.class);
        wait(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_no_data).getVisibility());
    }
}
