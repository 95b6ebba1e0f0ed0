/*
 * Feeds pushes through PushService.deliver into a running NaviActivity and checks the messages
 * tab, pager index 2. The tab shows an empty layout at first. After the pushes it shows a list
 * sorted newest first, the badge for each push kind, and the dot in the navigation bar. Opening a
 * kind's tab clears its badge, and the dot clears only once no kind is unread.
 */
package app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import cn.jpush.android.service.PushService;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.message.CommentReplyActivity;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 32: pushes fill the messages tab, newest first, and light the badges of their kinds. */
public class MessageListFragmentTest extends JobTest {

    @Test
    public void pushesShowNewestFirstWithBadges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NaviActivity navi = start(NaviActivity.class);
        navi.binding.viewPager.setCurrentItem(2, false);
        settle();
        MessageListFragment messages = (MessageListFragment) navi.fragments.get(2);
        assertTrue(messages.binding.noMessageLayout.isShown());

        // a push without a type is listed with no badge; the next one comes within the same second
        Thread.sleep(1000 - new Date().getTime() % 1000);
        // The extras "{}" have no pushType, so this message lights no badge.
        PushService.deliver(app, "向知", "欢迎使用向知", "{}");
        // pushType "0" lights systemBadge and, below, "2" lights commentBadge. praiseBadge stays
        // GONE because no push has that kind.
        PushService.deliver(app, "向知", "本周日凌晨进行系统维护", "{\"pushType\":\"0\"}");
        settle();
        Thread.sleep(1000);
        PushService.deliver(app, "向知", "小红回复了你的评论", "{\"pushType\":\"2\"}");
        settle();
        List<String> shown = texts(messages.binding.messageList);
        // Six texts for three messages: each row contributes two, with the message text at the
        // even index. Within the shared second the later push is still listed above the earlier.
        assertEquals(6, shown.size());
        assertEquals("小红回复了你的评论", shown.get(0));
        assertEquals("本周日凌晨进行系统维护", shown.get(2));
        assertEquals("欢迎使用向知", shown.get(4));
        assertEquals(View.VISIBLE, messages.binding.systemBadge.getVisibility());
        assertEquals(View.VISIBLE, messages.binding.commentBadge.getVisibility());
        assertEquals(View.GONE, messages.binding.praiseBadge.getVisibility());
        assertEquals(View.VISIBLE, navi.findViewById(R.id.v_new_icon).getVisibility());

        // opening 评论回复 clears its badge; the tab's dot stays for the unread notice
        messages.binding.commentTab.performClick();
        settle();
        assertEquals(CommentReplyActivity.class.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        // Opening the comment tab clears only commentBadge. The dot stays visible because
        // systemBadge is still unread.
        assertEquals(View.GONE, messages.binding.commentBadge.getVisibility());
        assertEquals(View.VISIBLE, navi.findViewById(R.id.v_new_icon).getVisibility());
        messages.binding.systemTab.performClick();
        settle();
        // Opening the system tab clears the last unread kind, and the dot becomes INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, navi.findViewById(R.id.v_new_icon).getVisibility());
    }
}
