/*
 * Exercises the chapter video screen end to end against the stub server. open logs in, starts the
 * screen with a course id and a chapter id, and gives it a second of looper time so the video and
 * the three tabs can load; tab then finds a loaded tab fragment by its type. call sends HTTP
 * requests directly with the token from the last login, both to seed server state before a screen
 * opens and to read back what the screen stored. bullets and playerUrl read private library fields
 * by reflection, so they depend on those field names. call works only after logInAsSeedUser or
 * open has set token.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExerciseExplainActivity;
import com.obvario.xiangzhi.widget.DanmakuVideoPlayer;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.adapter.ListFragmentPagerAdapter;
import app.study.ChapterCommentFragment;
import app.study.ChapterLectureFragment;
import app.study.ChapterNotesFragment;
import app.study.NotesScreenshotCallback;

public class VideoPlayActivityTest extends JobTest {

    /**
     * The login token sent with every call request; open and the tests that post before opening
     * set it from logInAsSeedUser.
     */
    private static String token;

    private static JSONObject call(String method, String path, String json) throws Exception {
        // Builds the request against the stub server's base address with the token as a header; a
        // null json sends no body, as a GET requires.
        Request.Builder req = new Request.Builder().url("http://api.example" + path).header("token", token);
        req.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        // Runs synchronously on OkGo's shared client and parses the whole reply as a JSON object,
        // so a non-JSON answer throws.
        return new JSONObject(OkGo.getInstance().getOkHttpClient().newCall(req.build()).execute().body().string());
    }

    /** The chapter screen as the course page opens it, with its video started and its tabs loaded. */
    private static ActivityController<VideoPlayActivity> open(int courseId, int chapterId) throws Exception {
        // Logs in again on every call, so a second open within a test also refreshes token.
        token = logInAsSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("courseId", courseId).putExtra("chapterId", chapterId);
        // setup drives the activity through create, start and resume and makes it visible, which
        // starts the chapter requests.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        // One second of looper time lets the chapter, video and tab answers land before the caller
        // looks at any views.
        wait(Duration.ofSeconds(1));
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(VideoPlayActivity activity, Class<T> type) {
        // Only fragments already added to the activity are searched, so this must run after the
        // tabs have loaded.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Fails the test instead of returning null, so callers can use the result directly.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the danmaku items the player's danmaku view holds. */
    private static List<String> bullets(DanmakuVideoPlayer player) throws Exception {
        // mDanmakus is a private field of DanmakuView and is read by reflection; if the library
        // renames it, this helper breaks.
        Field items = DanmakuView.class.getDeclaredField("mDanmakus");
        items.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (BaseDanmaku item : ((Danmakus) items.get(player.getDanmakuView())).getCollection()) {
            out.add(item.text.toString());
        }
        return out;
    }

    @Test
    public void watchVideo() throws Exception {
        token = logInAsSeedUser();
        // Stores 30000 as the watched position before the screen opens, so the player starts from
        // there.
        call("POST", "/api/study/chapters/1/process", "{\"watchDuration\":\"30000\",\"studyDuration\":\"1000\"}");
        ActivityController<VideoPlayActivity> controller = open(1, 1);
        DanmakuVideoPlayer player = controller.get().findViewById(R.id.MyGSY);
        // lastWatchPosition carries the server's watchDuration, here 30000.
        assertEquals(30000, player.lastWatchPosition);
        assertEquals("http://api.example/files/video-1.mp4", playerUrl(player));
        assertEquals(View.GONE, player.findViewById(R.id.iv_poster).getVisibility());

        // dragging the progress bar to the middle of the 300 s video stops at the 30 s watched, and the video follows
        SeekBar bar = player.findViewById(R.id.progress);
        // A touch start, a progress change marked as coming from the user, and a touch end
        // together imitate a drag; setProgressInternal is private, hence the reflection call.
        player.onStartTrackingTouch(bar);
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ClassParameter.from(int.class, 50), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        player.onStopTrackingTouch(bar);
        // Progress 50 out of 100 on a 300 s video asks for 150 s, which is past the 30 s watched,
        // so the bar is set back to 30/300 = 10 and the player seeks to 30000 ms.
        assertEquals(10, bar.getProgress());
        assertEquals(30000, player.getCurrentPositionWhenPlaying());

        // leaving after 40 s reports the position
        wait(Duration.ofSeconds(40));
        // Pausing and stopping the screen is what reports the watch position; settle lets that
        // request finish before it is read back.
        controller.pause().stop();
        settle();
        JSONObject chapter = call("GET", "/api/study/chapters/1", null).getJSONObject("data");
        // 40 s of looper time passed after the open, so the reported duration must be at least 40.
        assertTrue(chapter.getLong("watchDuration") >= 40);

        // a shorter second visit keeps the furthest position
        controller = open(1, 1);
        // Only 10 s this time; the stored value must still not drop below the earlier 40.
        wait(Duration.ofSeconds(10));
        controller.pause().stop();
        settle();
        assertTrue(call("GET", "/api/study/chapters/1", null).getJSONObject("data").getLong("watchDuration") >= 40);
    }

    /** Moves the bar to this progress as a user's drag does. */
    private static void drag(SeekBar bar, int progress) {
        // Calls ProgressBar's private setProgressInternal with fromUser true and no animation, the
        // same call a user's drag makes.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ClassParameter.from(int.class, progress), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
    }

    @Test
    public void fullscreenKeepsTheWatchedPart() throws Exception {
        token = logInAsSeedUser();
        call("POST", "/api/study/chapters/1/process", "{\"watchDuration\":\"30000\",\"studyDuration\":\"1000\"}");
        DanmakuVideoPlayer player = open(1, 1).get().findViewById(R.id.MyGSY);
        // The fullscreen button creates a separate player, reached through getFullWindowPlayer;
        // its bar must keep the same watched limit.
        player.getFullscreenButton().performClick();
        settle();
        DanmakuVideoPlayer full = (DanmakuVideoPlayer) player.getFullWindowPlayer();
        SeekBar bar = full.findViewById(R.id.progress);
        full.onStartTrackingTouch(bar);
        drag(bar, 8);
        full.onStopTrackingTouch(bar);
        // Progress 8 is 8% of 300 s, which is 24 s; that is under the 30 s watched, so the seek is
        // kept: 24000 ms.
        assertEquals(24000, full.getCurrentPositionWhenPlaying());
    }

    @Test
    public void dragWhileTheVideoPrepares() throws Exception {
        token = logInAsSeedUser();
        // Only the chapter id is passed, and the lifecycle is driven by hand so that no looper
        // time passes yet.
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("chapterId", 1)).create().start().resume().get();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits in real time, for up to 15 s, for the HTTP calls to finish; their answers are then
        // queued on the main looper but have not run.
        long end = System.currentTimeMillis() + 15000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        while (((ViewPager) video.findViewById(R.id.view_pager)).getAdapter() == null) { // the chapter's answer, not the video's
            assertTrue("the chapter's answer never came", System.currentTimeMillis() < end);
            // Runs one main-looper task at a time, so the loop stops as soon as the pager adapter
            // is set and later queued work stays pending.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        SeekBar bar = video.findViewById(R.id.MyGSY).findViewById(R.id.progress);
        drag(bar, 50);
        // While the video is still preparing, the drag is refused and the bar stays at 0.
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void backOutBeforeTheChapterAnswers() throws Exception {
        token = logInAsSeedUser();
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("chapterId", 1)).create().start().resume();
        DanmakuVideoPlayer player = controller.get().findViewById(R.id.MyGSY);
        // The screen is destroyed before any of its answers has been run.
        controller.pause().stop().destroy();
        wait(Duration.ofSeconds(5));
        // Five seconds later, the late chapter answer has still not set the pager adapter, and the
        // player never moved from 0.
        assertNull(((ViewPager) controller.get().findViewById(R.id.view_pager)).getAdapter());
        assertEquals(0, player.getCurrentPositionWhenPlaying());
    }

    @Test
    public void danmakuFromAFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "danmaku.xml");
        // Writes one danmaku entry with the text hello to the app cache, for setDanmakuFile to
        // read.
        Files.write(file.toPath(), "<d p=\"1,1,25,16777215\">hello</d>".getBytes());
        // A bare player outside any activity is enough to parse the file.
        DanmakuVideoPlayer player = new DanmakuVideoPlayer(RuntimeEnvironment.getApplication());
        player.setDanmakuFile(file);
        assertTrue(bullets(player).contains("hello"));
    }

    /** The address the player was given to play. */
    private static String playerUrl(DanmakuVideoPlayer player) throws Exception {
        // mUrl is private in GSYBaseVideoPlayer, so it is read by reflection to get the address
        // handed to the player.
        Field url = com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    @Test
    public void readLecture() throws Exception {
        VideoPlayActivity video = open(1, 1).get();
        // The indicator shows the three pager titles: lecture, comments and notes.
        assertTrue(texts(video.findViewById(R.id.magicIndicator)).containsAll(List.of("讲稿", "评论", "笔记")));
        ChapterLectureFragment lecture = tab(video, ChapterLectureFragment.class);
        // The lecture tab loads its HTML through loadDataWithBaseURL, which the shadow web view
        // records.
        assertTrue(shadowOf(lecture.webView).getLastLoadDataWithBaseURL().data.contains("HTML是网页的骨架"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // tall enough to show both comments
    public void chapterComments() throws Exception {
        VideoPlayActivity video = open(1, 1).get();
        ChapterCommentFragment tab = tab(video, ChapterCommentFragment.class);
        View root = tab.getView();
        // A single space counts as empty and only raises the prompt toast.
        tab.replyInput.setText(" ");
        root.findViewById(R.id.send_reply).performClick();
        assertEquals("请输入评论", toastText());

        tab.replyInput.setText("记下了");
        root.findViewById(R.id.send_reply).performClick();
        settle();
        // A new comment is put first in the list, ahead of the seed comment.
        assertEquals("记下了", tab.comments.get(0).getCommentContent());
        assertTrue(texts(tab.commentList).containsAll(List.of("记下了", "第一节很实用。")));

        View other = tab.commentList.findViewHolderForAdapterPosition(1).itemView;
        // Tapping a comment's reply count switches the input to replying to that comment, and the
        // hint names its author.
        other.findViewById(R.id.tv_comment).performClick();
        assertEquals("回复小红", tab.replyInput.getHint().toString());
        tab.replyInput.setText("谢谢分享");
        root.findViewById(R.id.send_reply).performClick();
        settle();
        // The row is looked up again after settle because the adapter rebinds it.
        other = tab.commentList.findViewHolderForAdapterPosition(1).itemView;
        // tv_comment shows the reply count, now 1.
        assertEquals("1", ((TextView) other.findViewById(R.id.tv_comment)).getText().toString());
        assertTrue(texts(other).contains("谢谢分享"));

        other.findViewById(R.id.ll_praise).performClick();
        settle();
        other = tab.commentList.findViewHolderForAdapterPosition(1).itemView;
        // Praising the comment raises tv_praise to 1.
        assertEquals("1", ((TextView) other.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void expandedRepliesStayWholeWhenTheirRowIsBoundAgain() throws Exception {
        token = logInAsSeedUser();
        for (int i = 1; i <= 11; i++) {
            // Eleven replies on comment 2, enough for its row to offer the show-all control.
            call("POST", "/api/study/chapters/1/comments/2/replies", "{\"replyContent\":\"回复" + i + "\"}");
        }
        ChapterCommentFragment tab = tab(open(1, 1).get(), ChapterCommentFragment.class);
        // Show all loads every reply into the comment's reply list.
        tab.commentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_show_all_reply).performClick();
        settle();
        assertEquals(11, tab.comments.get(0).getReplyList().size());
        tab.adapter.notifyDataSetChanged(); // the row is bound again, as after scrolling away and back
        wait(Duration.ofMillis(100));
        View row = tab.commentList.findViewHolderForAdapterPosition(0).itemView;
        // Once every reply is held, the rebound row must not offer show-all again.
        assertEquals(View.GONE, row.findViewById(R.id.ll_show_all_reply).getVisibility());
    }

    @Test
    public void aReplyCountsOnItsCommentWhenTheTargetChangesWhileItIsSent() throws Exception {
        ChapterCommentFragment tab = tab(open(1, 1).get(), ChapterCommentFragment.class);
        View row = tab.commentList.findViewHolderForAdapterPosition(0).itemView;
        // Makes the first comment the reply target.
        row.findViewById(R.id.tv_comment).performClick();
        tab.replyInput.setText("谢谢分享");
        tab.getView().findViewById(R.id.send_reply).performClick();
        row.performClick(); // back to commenting before the reply's answer is in
        settle();
        // The reply counts on the comment that was the target when it was sent, not on the target
        // that was current when its answer came back.
        assertEquals(1, tab.comments.get(0).getCommentNumber());
    }

    @Test
    public void theChapterTabsComeBackWhenTheScreenIsRecreated() throws Exception {
        ActivityController<VideoPlayActivity> video = open(1, 1);
        // recreate destroys and rebuilds the activity; the tabs must be loaded again with their
        // chapter content.
        video.recreate();
        wait(Duration.ofSeconds(1));
        // The pager adapter holds its fragments in order: lecture, comments, notes.
        List<Fragment> tabs = ((ListFragmentPagerAdapter) ((ViewPager) video.get().findViewById(R.id.view_pager)).getAdapter()).fragments;
        assertTrue(shadowOf(((ChapterLectureFragment) tabs.get(0)).webView).getLastLoadDataWithBaseURL().data.contains("HTML是网页的骨架"));
        assertTrue(texts(((ChapterCommentFragment) tabs.get(1)).commentList).contains("第一节很实用。"));
        assertEquals("HTML由标签组成。", ((ChapterNotesFragment) tabs.get(2)).notesInput.getText().toString());
    }

    @Test
    public void aFailedChapterCommentRefreshEnds() throws Exception {
        ChapterCommentFragment tab = tab(open(1, 1).get(), ChapterCommentFragment.class);
        // Makes the comments request fail, so the pull-down refresh meets an error.
        server.answer("/api/study/chapters/1/comments", FAILED);
        tab.refreshLayout.autoRefresh();
        wait(Duration.ofSeconds(1));
        // The refresh layout must return to idle even though the request failed.
        assertEquals(RefreshState.None, tab.refreshLayout.getState());
    }

    @Test
    public void aFailedChapterCommentLoadMoreAsksForThatPageAgain() throws Exception {
        token = logInAsSeedUser();
        for (int i = 1; i <= 10; i++) { // with the seed's one, 11 comments: two pages
            call("POST", "/api/study/chapters/1/comments", "{\"commentContent\":\"评论" + i + "\"}");
        }
        // Only the second page fails; page 1 loads normally when the screen opens.
        server.answer("/api/study/chapters/1/comments?page=2&size=10", FAILED);
        ChapterCommentFragment tab = tab(open(1, 1).get(), ChapterCommentFragment.class);
        // The first load-more asks for page 2 and fails.
        loadMore(tab.refreshLayout);
        // Passing null lets the stub server answer page 2 normally again.
        server.answer("/api/study/chapters/1/comments?page=2&size=10", null);
        wait(Duration.ofSeconds(2)); // the footer shows the failure for a while
        loadMore(tab.refreshLayout);
        // The retry asks for page 2 again rather than page 3, so the list ends with 10 + 1 = 11
        // comments.
        assertEquals(11, tab.comments.size());
    }

    @Test
    public void chapterShortcuts() throws Exception {
        VideoPlayActivity video = open(1, 1).get();
        View root = tab(video, ChapterCommentFragment.class).getView();
        root.findViewById(R.id.iv_chapter_exercise).performClick();
        // Chapter 1 has an exercise, so the exercise screen opens with that chapter id.
        Intent exercise = shadowOf(video).getNextStartedActivity();
        assertEquals(MyExerciseExplainActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(1, exercise.getIntExtra("chapterId", 0));
        root.findViewById(R.id.iv_chapter_extends).performClick();
        Intent extend = shadowOf(video).getNextStartedActivity();
        assertEquals(CourseExtendsDetailActivity.class.getName(), extend.getComponent().getClassName());
        // Chapter 1's extension has id 1 and is opened together with its course id.
        assertEquals(1, extend.getIntExtra("extendId", 0));
        assertEquals(1, extend.getIntExtra("courseId", 0));

        // a chapter with neither
        video = open(2, 4).get();
        root = tab(video, ChapterCommentFragment.class).getView();
        root.findViewById(R.id.iv_chapter_exercise).performClick();
        // With neither an exercise nor an extension, each shortcut only shows a toast.
        assertEquals("助教正在努力出题中", toastText());
        root.findViewById(R.id.iv_chapter_extends).performClick();
        assertEquals("本节延伸内容努力填充中", toastText());
    }

    @Test
    public void keepNote() throws Exception {
        VideoPlayActivity video = open(1, 1).get();
        ChapterNotesFragment notes = tab(video, ChapterNotesFragment.class);
        assertEquals("HTML由标签组成。", notes.notesInput.getText().toString());
        // editButton toggles the note: the first click enables the input, and the second saves the
        // text and disables the input again.
        notes.editButton.performClick();
        assertTrue(notes.notesInput.isEnabled());
        notes.notesInput.setText("标签要成对出现。");
        notes.editButton.performClick();
        settle();
        assertFalse(notes.notesInput.isEnabled());
        // The saved note is read back from the server.
        assertEquals("标签要成对出现。", call("GET", "/api/study/chapters/1/note", null).getJSONObject("data").getString("noteContent"));
        assertEquals("标签要成对出现。", notes.notesInput.getText().toString());

        notes.screenshotButton.performClick();
        assertEquals("保存成功", toastText());
        // Screenshots are saved in the Xiangzhi folder of external storage with a numeric name.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "Xiangzhi").listFiles();
        assertTrue(shots.length > 0);
        assertTrue(shots[0].getName().matches("\\d+\\.png") && shots[0].length() > 0);

        // a chapter without a note
        notes = tab(open(1, 2).get(), ChapterNotesFragment.class);
        // Chapter 2 has no note, so the empty-notes view shows.
        assertEquals(View.VISIBLE, notes.noNotesView.getVisibility());
    }

    @Test
    public void aFailedNotesScreenshotSaysSo() throws Exception {
        // Calls the screenshot callback directly with a failed result and no image.
        new NotesScreenshotCallback(tab(open(1, 1).get(), ChapterNotesFragment.class)).result(false, null);
        assertEquals("保存失败", toastText());
    }

    @Test
    public void danmaku() throws Exception {
        VideoPlayActivity video = open(1, 1).get();
        DanmakuVideoPlayer player = video.findViewById(R.id.MyGSY);
        // Chapter 1's two seed bullets are loaded when the screen opens.
        assertTrue(bullets(player).containsAll(List.of("前排学习", "讲得好")));

        // danmu_icon toggles the danmaku view: the first click hides it and the second shows it
        // again.
        player.findViewById(R.id.danmu_icon).performClick();
        settle();
        assertFalse(player.getDanmakuView().isShown());
        player.findViewById(R.id.danmu_icon).performClick();
        settle();
        assertTrue(player.getDanmakuView().isShown());

        player.getFullscreenButton().performClick();
        settle();
        DanmakuVideoPlayer full = (DanmakuVideoPlayer) player.getFullWindowPlayer();
        // The fullscreen player shows the send bar and receives the same bullets.
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_send_danmu).getVisibility());
        assertTrue(bullets(full).containsAll(List.of("前排学习", "讲得好")));
        full.danmuInput.setText("原来如此");
        full.findViewById(R.id.btn_send_danmu).performClick();
        settle();
        // Sending clears the input and adds the bullet to the view at once.
        assertEquals("", full.danmuInput.getText().toString());
        assertTrue(bullets(full).contains("原来如此"));
        full.danmuInput.setText("再来一条");
        // The keyboard's send action sends in the same way as the button.
        full.danmuInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        settle();
        JSONArray stored = call("GET", "/api/study/chapters/1/bullets", null).getJSONArray("data");
        // The two seed bullets plus the two sent make four on the server.
        assertEquals(4, stored.length());

        full.screenshotIcon.performClick();
        assertEquals("保存成功", toastText());
        full.editNotesIcon.performClick();
        settle();
        // The notes icon shows the chapter's stored note inside the fullscreen player.
        assertEquals("HTML由标签组成。", full.notesText.getText().toString());

        // a chapter without bullets on the server shows none
        assertTrue(bullets(open(2, 4).get().findViewById(R.id.MyGSY)).isEmpty());
    }
}
