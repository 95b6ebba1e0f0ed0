// Stand-in for GSYVideoPlayer's player view base (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer).
// No video decoder or surface here: a FrameLayout that inflates the subclass's getLayoutId(), finds the
// standard views by id name, keeps URL/title/options, drives the shared playhead (GSYVideoManager) through
// the states, reports them and the progress to the callbacks, and opens a fullscreen copy of itself.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    /**
     * AUTO_COMPLETE and ERROR are never set here, so onAutoComplete never fires. The library
     * enters these states when the media ends or fails.
     */
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mTouchingProgressBar;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mRotateWithSystem = true;
    protected boolean mCache;
    protected int mShrinkImageRes;
    protected int mEnlargeImageRes;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;

    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected View mStartButton;
    protected View mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected View mLockScreen;
    protected View mSurfaceContainer;

    /** The fullscreen copy while one is shown (on the normal player), and the normal player (on the copy). */
    protected GSYVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mOriginPlayer;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            int position = getCurrentPositionWhenPlaying();
            int duration = getDuration();
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            if (!mTouchingProgressBar && progress != 0) {
                mProgressBar.setProgress(progress);
            }
            setTextAndProgress(position, duration);
            if (mGSYVideoProgressListener != null) {
                // The buffered percent is always 0 here; the library reports how much of the media
                // has buffered.
                mGSYVideoProgressListener.onProgress(progress, 0, position, duration);
            }
            postDelayed(this, 1000);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout; 0 means none, and the standard views are then created plainly. */
    public abstract int getLayoutId();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void onClickUiToggle();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mTitleTextView = find("title", new TextView(context));
        mBackButton = find("back", new ImageView(context));
        mFullscreenButton = find("fullscreen", new ImageView(context));
        mProgressBar = find("progress", new SeekBar(context));
        mStartButton = find("start", null);
        mTopContainer = find("layout_top", null);
        mBottomContainer = find("layout_bottom", null);
        mCurrentTimeTextView = find("current", null);
        mTotalTimeTextView = find("total", null);
        mLockScreen = find("lock_screen", null);
        mSurfaceContainer = find("surface_container", null);

        mProgressBar.setOnSeekBarChangeListener(this);
        mFullscreenButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        (mSurfaceContainer != null ? mSurfaceContainer : this).setOnClickListener(this);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(this);
        }
    }

    /** The view with the id of that name in the inflated layout, else {@code fallback} added to this view. */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, T fallback) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view == null && fallback != null) {
            addView(fallback, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            view = fallback;
        }
        return (T) view;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
        updateFullscreenImage();
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        updateFullscreenImage();
    }

    void updateFullscreenImage() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    /** The fullscreen copy while it is shown, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : (GSYVideoPlayer) this;
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return (int) getGSYVideoManager().getPlayer().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getPlayer().getDuration();
    }

    // ---- states

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
            post(mProgressTask);
        } else if (state == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        }
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        getGSYVideoManager().getPlayer().release();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        getGSYVideoManager().getPlayer().prepare(mUrl, this::onPrepared);
    }

    protected void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        getGSYVideoManager().getPlayer().start();
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().getPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().getPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().getPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * seek is ignored here, and playback restarts wherever the shared playhead is. In the library,
     * seek true first seeks back to the position saved at pause.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().getPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        getGSYVideoManager().getPlayer().release();
        setStateAndUi(CURRENT_STATE_NORMAL);
        onCompletion();
    }

    /** The media of this player was released. */
    protected void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void onSeekComplete() {
    }

    // ---- controls

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            }
        } else if (v == mLockScreen) {
            // Locking here only flips the flag, marks the button and tells the listener. The
            // library also hides the other controls when the screen locks.
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setSelected(mLockCurScreen);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        } else if (v == mSurfaceContainer || v == this) {
            onClickUiToggle();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mHadPlay && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            getGSYVideoManager().getPlayer().seekTo((long) seekBar.getProgress() * getDuration() / 100);
            onSeekComplete();
        }
    }

    private void setTextAndProgress(int position, int duration) {
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) {
            mCurrentTimeTextView.setText(stringForTime(position));
        }
        if (mTotalTimeTextView != null && duration > 0) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
    }

    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        return hours > 0
                ? String.format("%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60)
                : String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    // ---- fullscreen

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Copies what a player shows and plays from one player to the other (normal ⇄ fullscreen). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.setUp(from.mOriginUrl, from.mCache, from.mTitle);
        to.mProgressBar.setProgress(from.mProgressBar.getProgress());
        to.mCurrentState = from.mCurrentState;
    }

    /** Shows a copy of this player over the whole activity; it takes over the playback until it is closed. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here and both bars stay as they are. The library
        // hides the action bar and the status bar when these are true.
        Activity activity = scanForActivity(context);
        if (activity == null || mFullPlayer != null) {
            return null;
        }
        GSYVideoPlayer full;
        try {
            full = (GSYVideoPlayer) getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            Debuger.printfError("startWindowFullscreen: " + e);
            return null;
        }
        ViewGroup vp = activity.findViewById(android.R.id.content);
        full.mIfCurrentIsFullscreen = true;
        full.mOriginPlayer = this;
        vp.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        removeCallbacks(mProgressTask);
        cloneParams(this, full);
        mFullPlayer = full;
        full.updateFullscreenImage();
        if (full.mLockScreen != null && full.mNeedLockFull) {
            full.mLockScreen.setVisibility(VISIBLE);
        }
        full.setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** On the fullscreen copy: closes it and hands the playback back to the normal player. */
    public void onBackFullscreen() {
        if (mOriginPlayer != null && mOriginPlayer.mFullPlayer == this) {
            mOriginPlayer.resolveNormalVideoShow(this, (ViewGroup) getParent(), (GSYVideoPlayer) this);
        }
    }

    /** On the normal player: removes the fullscreen view {@code oldF} from {@code vp} and takes its state back. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.removeCallbacks(((GSYBaseVideoPlayer) gsyVideoPlayer).mProgressTask);
            cloneParams(gsyVideoPlayer, this);
        }
        mFullPlayer = null;
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Goes fullscreen when the device turns to landscape, and back when it turns to portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mFullPlayer != null) {
                mFullPlayer.onBackFullscreen();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    /** Saves what the player view shows now as a PNG (no video frame is decoded here). */
    public void saveFrame(File file, GSYVideoShotSaveListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        boolean success;
        try (FileOutputStream out = new FileOutputStream(file)) {
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            success = false;
        }
        bitmap.recycle();
        listener.result(success, file);
    }
}
