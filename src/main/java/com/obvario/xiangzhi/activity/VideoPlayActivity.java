/*
 * Plays one course chapter's video and shows three tabs for that chapter below the player.
 * onCreate reads the chapter id and shows the poster, then loadChapter fetches the chapter; only
 * after that response arrives do setupTabs and initVideoPlayer run. Both of those need the loaded
 * chapter, so nothing that depends on the player's setup or the tabs exists until the request
 * succeeds. Lifecycle callbacks pause, resume and release whichever player is active, normal or
 * full-screen. onStop posts watch and study durations back to the server.
 */
package com.obvario.xiangzhi.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SeekParameters;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.widget.DanmakuVideoPlayer;
import com.obvario.xiangzhi.widget.ScaleTransitionPagerTitleView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.adapter.ListFragmentPagerAdapter;
import app.study.ChapterCommentFragment;
import app.study.ChapterLectureFragment;
import app.study.ChapterNotesFragment;
import app.data.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoPlayActivity extends BaseActivity {

    private DanmakuVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;
    /**
     * Set in onPrepared once the first frame can play; onConfigurationChanged forwards rotation to
     * the player only after this is true.
     */
    private boolean isPlay;
    /**
     * Kept in step with onPause and onResume so configuration changes that arrive while the
     * activity is paused are not passed to the player.
     */
    private boolean isPaused;

    private int chapterId;
    private Chapter chapter;

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private final String[] tabTitles = {"讲稿", "评论", "笔记"};
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Time onCreate ran, in milliseconds; reportProgress subtracts it from the current time to get
     * studyDuration.
     */
    private long startTime;
    /**
     * Stays 0 until playback completes; onAutoComplete stores the position then, and
     * reportProgress uses 0 as the signal to read the live position instead.
     */
    private long watchTime;

    /**
     * Poster image inside the player layout, shown before the video is ready and again after it
     * completes.
     */
    private ImageView posterView;

    @Override
    public void onBackPressed() {
        // Returns the screen to portrait first so that leaving full screen also undoes any
        // rotation OrientationUtils applied.
        if (orientationUtils != null) {

            orientationUtils.backToProtVideo();
        }

        // backFromWindowFull returns true when it closed a full-screen window; in that case the
        // back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation is passed to the player only while a video is prepared and the activity is in
        // the foreground; before onPrepared orientationUtils may still be null.
        if (isPlay && !isPaused) {

            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_play);

        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.view_pager);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setDividerVisibility(View.GONE);
        titleBar.getTitleBarLayout().setVisibility(View.GONE);

        videoPlayer = findViewById(R.id.MyGSY);

        // Missing extra gives 0, which is still used in the chapter request and the progress
        // report.
        chapterId = getIntent().getIntExtra("chapterId", 0);
        videoPlayer.setChapterId(chapterId);

        posterView = videoPlayer.findViewById(R.id.iv_poster);
        posterView.setVisibility(View.VISIBLE);

        // Study time starts counting here, before the chapter request completes, so network time
        // is included in studyDuration.
        startTime = System.currentTimeMillis();

        // Everything else (tabs, player options, playback) is set up from this request's success
        // callback.
        loadChapter();
    }

    private void initVideoPlayer() {

        String videoPath = chapter.getChapterVideoPath();

        if(!TextUtils.isEmpty(chapter.getVideoThumbnailUrl()) && posterView != null) {
            Glide.with(this).load(chapter.getVideoThumbnailUrl())
                    .into(posterView);
        }
        // Server stores the resume point in seconds; multiplying by 1000L converts to milliseconds
        // as a long, so 90 becomes 90000.
        videoPlayer.setLastWatchPosition(chapter.getWatchDuration() * 1000L);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        videoPlayer.setShrinkImageRes(R.mipmap.icon_video_fullscreen);
        videoPlayer.setEnlargeImageRes(R.mipmap.icon_video_fullscreen);

        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Rotation following the sensor stays off until onPrepared enables it, so the screen does
        // not turn before there is a video.
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // Touch gestures are off in both modes, automatic rotation by the player is off, and the
        // stream is not cached while playing; the callbacks below drive the poster, orientation
        // and completion state.
        gsyVideoOption.setThumbPlay(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setRotateWithSystem(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoPath)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);

                        super.onPrepared(url, objects);

                        // Poster hides once the player can render frames, so it covers the black
                        // surface during loading.
                        if(posterView != null)
                            posterView.setVisibility(View.GONE);

                        // Enables rotation handling now that a video is ready;
                        // setRotateWithSystem(true) above makes this true.
                        orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                        isPlay = true;

                        // With the ExoPlayer backend, seeks snap to the next sync frame at or
                        // after the requested position, which avoids decoding from an earlier
                        // keyframe.
                        if(videoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) videoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                        // Danmaku view time is taken as the watched position at completion;
                        // reportProgress sends this value instead of the live position.
                        watchTime = videoPlayer.getDanmakuView().getCurrentTime();

                        if(!TextUtils.isEmpty(chapter.getVideoThumbnailUrl()) && posterView != null) {
                            posterView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);

                        // Leaving full screen through the player also returns orientation to
                        // portrait, matching onBackPressed.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // While the lock is on, rotation is disabled so the locked full-screen
                        // view does not turn.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                })
                .build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates to landscape first, then opens the full-screen window with action bar
                // and status bar hidden.
                orientationUtils.resolveByClick();

                videoPlayer.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });

        // Player's own back button goes through onBackPressed, so full screen is exited before the
        // activity closes.
        videoPlayer.findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        // Playback starts immediately after options are applied; lastWatchPosition set above
        // decides where.
        videoPlayer.startPlayLogic();
    }

    private void setupTabs() {

        // Order must match tabTitles, since the title at index i selects page i.
        fragments.add(new ChapterLectureFragment(chapter));
        fragments.add(new ChapterCommentFragment(chapter));
        fragments.add(new ChapterNotesFragment(chapterId));

        viewPager.setAdapter(new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 5 is above the three pages, so all fragments stay created while switching
        // tabs.
        viewPager.setOffscreenPageLimit(5);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, 14f, 14f, true);
                titleView.setText(tabTitles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));
                // Tapping a title moves the pager; the pager's own swipes reach the indicator
                // through ViewPagerHelper.bind below.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private final void loadChapter() {

        // Chapter id is appended to the path; the response body is parsed into a Chapter.
        String url = "http://api.example/api/study/chapters/" + chapterId;
        OkGo.<Chapter>get(url)
                .execute(new JsonCallback<Chapter>(new TypeToken<Chapter>(){}.getType()) {

                    @Override
                    public void onError(Response<Chapter> response) {
                        super.onError(response);
                    }

                    @Override
                    public void handleSuccess(String message, Response<Chapter> response) {
                        // Response can arrive after the user left; building fragments or the
                        // player on a destroyed activity is skipped.
                        if (isDestroyed()) return;

                        chapter = response.body();

                        // Tabs first, then player; both read the chapter field assigned just
                        // above.
                        setupTabs();

                        initVideoPlayer();
                    }
                });
    }

    private final void reportProgress() {

        JsonObject params = new JsonObject();
        // Uses the stored completion position if playback finished, otherwise the danmaku view's
        // current time; both are sent as strings.
        params.addProperty("watchDuration", watchTime == 0 ? videoPlayer.getDanmakuView().getCurrentTime() + "" : watchTime + "");
        // Milliseconds since onCreate, also as a string; startTime is never reset, so each report
        // covers the whole time since creation.
        params.addProperty("studyDuration", (System.currentTimeMillis() - startTime) + "");

        String url = "http://api.example/api/study/chapters/" + chapterId + "/process";
        // Response body is not used; success and error both only run the base callback behaviour.
        OkGo.<Chapter>post(url)
                .upJson(params.toString())
                .execute(new JsonCallback<Chapter>(new TypeToken<Chapter>(){}.getType()) {

                    @Override
                    public void onError(Response<Chapter> response) {
                        super.onError(response);
                    }

                    @Override
                    public void handleSuccess(String message, Response<Chapter> response) {

                    }
                });
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is showing, so a full-screen window is paused rather than the
        // hidden inline view.
        getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onDestroy() {
        // Player is released only when the chapter loaded, because the player is configured only
        // after that request succeeds.
        super.onDestroy();
        if (chapter != null) {
            getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Progress is reported every time the activity leaves the screen, not only when it is
        // finished.
        reportProgress();
    }

    /**
     * A full-screen window is a separate player instance; lifecycle calls go to it while it
     * exists, otherwise to the inline player.
     */
    private GSYVideoPlayer getCurrentPlayer() {

        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }
}
