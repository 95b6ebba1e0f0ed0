// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): the standard
// controls (top bar, bottom bar, start button) shown or hidden by playback state and taps, hidden again
// 2.5 s after they show while playing. Subclasses give their layout in getLayoutId().
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                hideAllWidget();
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 here, so the base player adds plain fallback views; the library returns its own standard
     * layout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    private void showWidgets(boolean playing) {
        setViewShow(mTopContainer, VISIBLE);
        setViewShow(mBottomContainer, VISIBLE);
        setViewShow(mStartButton, VISIBLE);
        if (mStartButton != null) {
            mStartButton.setSelected(playing);
        }
    }

    private static void setViewShow(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        showWidgets(true);
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, 2500);
    }

    @Override
    protected void changeUiToPauseShow() {
        showWidgets(false);
        removeCallbacks(mDismissControlTask);
    }

    protected void hideAllWidget() {
        setViewShow(mTopContainer, INVISIBLE);
        setViewShow(mBottomContainer, INVISIBLE);
        setViewShow(mStartButton, INVISIBLE);
    }

    @Override
    protected void onClickUiToggle() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
        } else {
            changeUiToPauseShow();
        }
    }
}
