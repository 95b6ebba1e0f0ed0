/*
 * Tests a post's detail screen with its comment and like lists. Before the seed user logs in,
 * other users' actions are posted straight to the server: a token comes from login or a WeChat
 * login, and the post helper sends it. DynamicActivity gets the post as a Dynamic extra and holds
 * the comment fragment at index 0 and the like fragment at index 1. row settles before each
 * view-holder lookup, so each list has bound its rows.
 */
package com.obvario.xiangzhi.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Dynamic;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import d.f.a.e.dynamic.interact.CommentFragment;
import d.f.a.e.dynamic.interact.PraiseListFragment;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** On a phone-sized screen, so the lists under the post get room. */
@Config(qualifiers = "w360dp-h740dp")
public class DynamicActivityTest extends JobTest {

    @Test
    public void postShowsCommentsAndLikesTakesALikeAndAComment() throws Exception {
        // Another user likes post 1 first, so the like list already has an entry when the screen
        // opens.
        post("/user/likeCollection/save", "{\"targetId\":1,\"targetType\":1,\"operationType\":1}", login("13800000002"));
        logInAsSeedUser();
        DynamicActivity activity = start(DynamicActivity.class, new Intent().putExtra("dynamic", dynamic()));
        assertTrue(texts(activity.binding.getRoot()).contains("我的学习心得"));
        CommentFragment comments = (CommentFragment) activity.fragments.get(0);
        assertTrue(texts(comments.getView()).contains("写得真好！"));
        assertTrue(texts(activity.fragments.get(1).getView()).contains("小红"));

        row(comments.binding.recyclerView, 0).findViewById(R.id.ll_praise).performClick();
        settle();
        // After the like, the first comment's count reads 1.
        assertEquals("1", ((TextView) row(comments.binding.recyclerView, 0).findViewById(R.id.tv_praise)).getText().toString());

        comments.binding.commentInput.setText("我也来说两句");
        comments.getView().findViewById(R.id.tv_comment_publish).performClick();
        settle();
        assertEquals("评论成功", toastText());
        // The new comment appears only after two seconds of waited time, after the success toast.
        wait(Duration.ofSeconds(2));
        assertTrue(texts(comments.getView()).contains("我也来说两句"));
    }

    @Test
    public void aFailedCommentRefreshEnds() throws Exception {
        logInAsSeedUser();
        DynamicActivity activity = start(DynamicActivity.class, new Intent().putExtra("dynamic", dynamic()));
        CommentFragment comments = (CommentFragment) activity.fragments.get(0);
        // The comment reload is made to fail only after the screen has loaded.
        server.answer("/user/comment/getTargetComments", FAILED);
        comments.binding.refreshLayout.autoRefresh();
        wait(Duration.ofSeconds(1));
        // A failed reload must still end the refresh; the layout returns to RefreshState.None
        // instead of staying in refreshing.
        assertEquals(RefreshState.None, comments.binding.refreshLayout.getState());
    }

    @Test
    public void commentOpensItsDetailWithReplies() throws Exception {
        // Posts a reply with pid 1, which is the seeded comment, from a second user.
        post("/user/comment/comment", "{\"targetId\":1,\"commentType\":1,\"content\":\"同意\",\"pid\":1}", login("13800000002"));
        logInAsSeedUser();
        DynamicActivity activity = start(DynamicActivity.class, new Intent().putExtra("dynamic", dynamic()));
        CommentFragment comments = (CommentFragment) activity.fragments.get(0);
        row(comments.binding.recyclerView, 0).performClick();
        CommentInfoActivity detail = (CommentInfoActivity) follow(activity);
        assertTrue(texts(detail.binding.getRoot()).contains("写得真好！"));
        assertTrue(texts(detail.binding.getRoot()).contains("同意"));

        // Row 1 is the first reply, and it matches comments.get(0), so row 0 of the detail list
        // shows the parent comment.
        row(detail.binding.recyclerView, 1).findViewById(R.id.ll_praise).performClick();
        settle();
        assertEquals(1, detail.comments.get(0).getGiveLike());
        assertEquals("1", ((TextView) row(detail.binding.recyclerView, 1).findViewById(R.id.tv_praise)).getText().toString());

        detail.binding.commentEdit.setText("说得对");
        detail.findViewById(R.id.tv_comment_publish).performClick();
        settle();
        // The reply sent from this screen is confirmed on the server's reply list for comment 1,
        // then on screen, and the input is cleared.
        assertTrue(post("/user/comment/getSonComments", "{\"userCommentId\":1,\"pageNum\":1,\"pageSize\":10}", null).contains("说得对"));
        assertTrue(texts(detail.binding.getRoot()).contains("说得对"));
        assertEquals("", detail.binding.commentEdit.getText().toString());
    }

    @Test
    public void listsPageOnAfterAPullDown() throws Exception {
        String other = login("13800000002");
        for (int i = 1; i <= 11; i++) { // more than a page of comments, of replies to 写得真好！ and of likes
            post("/user/comment/comment", "{\"targetId\":1,\"commentType\":1,\"content\":\"评论" + i + "\"}", other);
            post("/user/comment/comment", "{\"targetId\":1,\"commentType\":1,\"content\":\"回复" + i + "\",\"pid\":1}", other);
            // Each like uses a token from a WeChat login with its own code, fan1 to fan11, so
            // eleven separate users like the post.
            post("/user/likeCollection/save", "{\"targetId\":1,\"targetType\":1,\"operationType\":1}",
                    new JSONObject(post("/api/login/wechat", "{\"code\":\"fan" + i + "\"}", null)).getJSONObject("data").getString("token"));
        }
        logInAsSeedUser();
        DynamicActivity activity = start(DynamicActivity.class, new Intent().putExtra("dynamic", dynamic()));
        CommentFragment comments = (CommentFragment) activity.fragments.get(0);
        pageAfterPullDown(comments.binding.recyclerView);
        // Twelve comments means the seeded comment plus the eleven new ones, across two pages.
        assertEquals(12, comments.comments.size());
        PraiseListFragment likes = (PraiseListFragment) activity.fragments.get(1);
        pageAfterPullDown(likes.binding.recyclerView);
        assertEquals(11, likes.praises.size());

        // Row 11, the last row, is the seeded comment; its detail holds the eleven replies after
        // paging.
        row(comments.binding.recyclerView, 11).performClick();
        CommentInfoActivity detail = (CommentInfoActivity) follow(activity);
        pageAfterPullDown(detail.binding.recyclerView);
        assertEquals(11, detail.comments.size());
    }

    /**
     * dynamicId 1 matches the targetId used by every seeding call above.
     */
    private static Dynamic dynamic() {
        Dynamic dynamic = new Dynamic();
        dynamic.dynamicId = 1;
        dynamic.dynamicTitle = "我的学习心得";
        dynamic.dynamicContent = "每天进步一点点";
        dynamic.userName = "小明";
        dynamic.commentNumber = 1;
        dynamic.releaseTime = 1709265600000L;
        return dynamic;
    }

    private static View row(RecyclerView list, int position) {
        settle();
        // findViewHolderForAdapterPosition returns null for a position with no bound view, which
        // is why settle runs first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in on the server as the app's password login does; gives the envelope's data. */
    private static JSONObject loginData(String mobile) throws Exception {
        // All seeded users share the password 123456; the token is read from the response's data
        // object.
        return new JSONObject(post("/api/login/mobile/password",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null)).getJSONObject("data");
    }

    private static String login(String mobile) throws Exception {
        return loginData(mobile).getString("token");
    }
}
