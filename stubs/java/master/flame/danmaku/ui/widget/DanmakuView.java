// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget): no danmaku engine here. The
// view keeps the parsed and added items, a timeline clock driven by start/pause/resume/seekTo, the shown
// state, and draws the items of the last few seconds as plain text moving across it.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long an item stays on screen, in ms of the timeline. */
    private static final long SHOW_DURATION = 4000;
    private static final int ROWS = 3;

    private final Danmakus mDanmakus = new Danmakus();
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback mCallback;
    private DanmakuContext mConfig;
    private boolean mPrepared;
    private boolean mPaused = true;
    private boolean mDanmakuVisible = true;
    private boolean mDrawingCacheEnabled;
    private long mBaseTime;
    private long mStartedAt = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        IDisplayer displayer = config.getDisplayer();
        displayer.setDensities(dm.density, dm.densityDpi, dm.scaledDensity);
        displayer.setSize(getWidth(), getHeight());
        // This stub parses at once on the calling thread, and prepared() is called before prepare
        // returns. DanmakuFlameMaster prepares on its own handler thread and reports prepared()
        // later.
        Danmakus parsed = parser.setConfig(config).setDisplayer(displayer).setTimer(mTimer).getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku item : parsed.getCollection()) {
                mDanmakus.addItem(item);
            }
        }
        mPrepared = true;
        if (mCallback != null) {
            mCallback.prepared();
        }
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        mDanmakus.addItem(item);
        invalidate();
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // The flag is only stored; drawing in this stub never uses a cache, unlike the library.
        mDrawingCacheEnabled = enable;
    }

    /** Starts the timeline from 0. */
    @Override
    public void start() {
        mBaseTime = 0;
        mStartedAt = SystemClock.uptimeMillis();
        mPaused = false;
        invalidate();
    }

    @Override
    public void pause() {
        mBaseTime = getCurrentTime();
        mStartedAt = -1;
        mPaused = true;
    }

    @Override
    public void resume() {
        if (mPrepared && mPaused) {
            mStartedAt = SystemClock.uptimeMillis();
            mPaused = false;
            invalidate();
        }
    }

    @Override
    public void seekTo(Long ms) {
        mBaseTime = ms;
        if (mStartedAt >= 0) {
            mStartedAt = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return mStartedAt < 0 ? mBaseTime : mBaseTime + SystemClock.uptimeMillis() - mStartedAt;
    }

    @Override
    public void show() {
        mDanmakuVisible = true;
        invalidate();
    }

    @Override
    public void hide() {
        mDanmakuVisible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return mDanmakuVisible && super.isShown();
    }

    @Override
    public void release() {
        mPrepared = false;
        mPaused = true;
        mStartedAt = -1;
        mBaseTime = 0;
        mDanmakus.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mPrepared || !mDanmakuVisible || getWidth() == 0) {
            return;
        }
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) {
            // This stub reports only updateTimer. Unlike the library, danmakuShown and
            // drawingFinished are never called.
            mCallback.updateTimer(mTimer);
        }
        float defaultSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        int width = getWidth();
        int row = 0;
        for (BaseDanmaku item : mDanmakus.getCollection()) {
            long elapsed = now - item.getTime();
            if (elapsed < 0 || elapsed > SHOW_DURATION || item.text == null) {
                continue;
            }
            // Of the context, only scaleTextSize is used here. Style, scroll speed, line limits,
            // overlap and merging settings have no effect, unlike DanmakuFlameMaster.
            float size = (item.textSize > 0 ? item.textSize : defaultSize) * mConfig.scaleTextSize;
            mPaint.setTextSize(size);
            mPaint.setColor(item.textColor);
            String text = item.text.toString();
            float textWidth = mPaint.measureText(text);
            float travelled = (width + textWidth) * elapsed / SHOW_DURATION;
            float x;
            if (item.getType() == BaseDanmaku.TYPE_SCROLL_LR) {
                x = travelled - textWidth;
            } else if (item.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                x = width - travelled;
            } else {
                x = (width - textWidth) / 2;
            }
            float y = (row % ROWS + 1) * (size + item.padding * 2);
            canvas.drawText(text, x + item.padding, y, mPaint);
            row++;
        }
        if (mStartedAt >= 0) {
            postInvalidateOnAnimation();
        }
    }
}
