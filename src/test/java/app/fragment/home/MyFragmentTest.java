/*
 * Checks the 我的 tab, pager index 3 of NaviActivity, in two states. Logged in as the seed user, the
 * header shows the name, the signature and the counts, and it opens MyInfoActivity. After
 * clearUserState, the header shows 请登录, the counts read 0, and each entry tried goes to
 * LoginModeActivity instead. A third test checks that each entry row's icon has its own vertically
 * centred ConstraintLayout params.
 */
package app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.activity.alter.MyInfoActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

import app.util.AppPrefs;

public class MyFragmentTest extends JobTest {

    @Test
    public void headerShowsTheUserAndOpensTheProfile() throws Exception {
        logInAsSeedUser();
        NaviActivity navi = start(NaviActivity.class);
        MyFragment my = showMyTab(navi);
        List<String> shown = texts(my.getView());
        // Texts come in layout order: name, then signature, then the counts at indexes 2 and 4.
        assertEquals("小明", shown.get(0));
        assertEquals("学无止境", shown.get(1));
        assertEquals("1", shown.get(2)); // followed professors
        assertEquals("1", shown.get(4)); // favourite courses
        my.getView().findViewById(R.id.rl_my_msg).performClick();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutHeaderAsksToLogInAndEntriesGoToLogin() {
        // Drops the stored login before the activity starts, so the tab renders logged out.
        ThisApplication.getInstance().clearUserState();
        NaviActivity navi = start(NaviActivity.class);
        MyFragment my = showMyTab(navi);
        List<String> shown = texts(my.getView());
        assertEquals("请登录", shown.get(0));
        assertEquals("0", shown.get(2));
        // Each click must start the login screen. getNextStartedActivity removes the intent it
        // returns, so every pass reads only its own click's intent.
        for (int id : new int[] {R.id.rl_my_msg, R.id.civ_sign, R.id.tv_bill_record}) {
            my.getView().findViewById(id).performClick();
            assertEquals(LoginModeActivity.class.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachEntryIconKeepsItsOwnCenteredParams() {
        MyFragment my = showMyTab(start(NaviActivity.class));
        View sign = my.getView().findViewById(R.id.civ_sign).findViewById(R.id.group_list_item_imageView);
        View settings = my.getView().findViewById(R.id.civ_settings).findViewById(R.id.group_list_item_imageView);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) sign.getLayoutParams();
        // Separate params objects per row, so changing one icon's layout cannot move another.
        assertNotSame(params, settings.getLayoutParams());
        // topToTop and bottomToBottom both set to PARENT_ID centre the icon vertically in its row.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.topToTop);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.bottomToBottom);
    }

    private static MyFragment showMyTab(NaviActivity navi) {
        // Switches without a smooth scroll, then settles, so fragment 3 has a view before it is
        // returned.
        navi.binding.viewPager.setCurrentItem(3, false);
        settle();
        return (MyFragment) navi.fragments.get(3);
    }
}
