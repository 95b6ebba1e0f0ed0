/*
 * Adds a danmaku layer to the GSY standard player: scrolling comments drawn over the video, first
 * loaded from a bundled raw resource or a set file, then fetched per chapter from the server and
 * typed by the user, each typed one being drawn locally and posted back. Video events drive the
 * layer: onPrepared prepares the danmaku view, whose prepared() callback starts it, fetches
 * bullets, applies any pending seek and then the show flag, while pause, resume, seek and
 * completion are passed on to it. Fullscreen runs in a second instance, so the file, watch limit,
 * show flag and seek position are handed across, and on return the fullscreen instance's prepared
 * view is released. The static chapterId is shared by every instance and feeds each request URL.
 */
package com.obvario.xiangzhi.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.BulletBean;
import com.obvario.xiangzhi.bean.ChapterNotes;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.adapter.DanmakuAdapter;
import app.base.JsonCallback;
import app.note.NoteCallback;
import app.note.ChapterNotesTypeToken;
import app.note.ScreenshotCallback;
import app.util.DanmakuStreamParser;
import app.util.InputUtils;
import app.util.ToastUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 带弹幕的播放器
 */

public class DanmakuVideoPlayer extends StandardGSYVideoPlayer {

    //弹幕视图
    public IDanmakuView danmakuView;
    //弹幕解析器对象
    public BaseDanmakuParser parser;
    //弹幕上下文对象
    public DanmakuContext danmakuContext;
    //是否显示弹幕
    public boolean danmaKuShow = true;

    //弹幕缓存文件
    public File danmuFile;
    //当滑动到当前播放帧的时候,弹幕跳转的位置
    public long danmakuStartSeekPosition = -1;
    //最大观看时间
    public long lastWatchPosition;

    /**
     * Bound in init; the screenshot and notes icons are visible only in fullscreen, and
     * danmuIcon's image follows danmaKuShow through toggleDanmaku.
     */
    public ImageView danmuIcon,screenshotIcon,editNotesIcon;
    public EditText danmuInput;
    /**
     * Looked up in init; notesContainer is hidden on every controls toggle and on return from
     * fullscreen.
     */
    public NestedScrollView notesContainer;
    public TextView notesText;

    /**
     * Static, so a value set on any instance, inline or fullscreen, is seen by all of them; it is
     * 0 until setChapterId runs.
     */
    public static int chapterId;

    public DanmakuVideoPlayer(Context context) {
        super(context);
    }

    public DanmakuVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
     public void setChapterId(int id){
        chapterId = id;
    }

    /**
     * The send row needs fullscreen and danmaku on, while the screenshot and notes icons need only
     * fullscreen.
     */
    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        boolean sendIsShow = isIfCurrentIsFullscreen() && getDanmaKuShow();
        findViewById(R.id.ll_send_danmu).setVisibility(sendIsShow ? VISIBLE : GONE);
        screenshotIcon.setVisibility(isIfCurrentIsFullscreen()?VISIBLE:GONE);
        editNotesIcon.setVisibility(isIfCurrentIsFullscreen()?VISIBLE:GONE);

    }

    /**
     * Same visibility rules as changeUiToPauseShow, applied when the playing controls are shown.
     */
    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        boolean sendIsShow = isIfCurrentIsFullscreen() && getDanmaKuShow();
        findViewById(R.id.ll_send_danmu).setVisibility(sendIsShow ? VISIBLE : GONE);
        screenshotIcon.setVisibility(isIfCurrentIsFullscreen()?VISIBLE:GONE);
        editNotesIcon.setVisibility(isIfCurrentIsFullscreen()?VISIBLE:GONE);

    }

    /**
     * mCurrentState is read after the base call has acted: a playing state resumes the layer, a
     * paused one pauses it, and other states leave it as is.
     */
    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            //播放的时候显示弹幕
            resumeDanmaku();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            //暂停的时候暂停弹幕
            pauseDanmaku();
        }
    }

    /**
     * Both players must be DanmakuVideoPlayer instances or the casts throw. The file and watch
     * limit travel here so the other instance keeps the same drag limit; the show flag and seek
     * position are passed in startWindowFullscreen and resolveNormalVideoShow.
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        ((DanmakuVideoPlayer) to).danmuFile = ((DanmakuVideoPlayer) from).danmuFile;
        ((DanmakuVideoPlayer) to).lastWatchPosition = ((DanmakuVideoPlayer) from).lastWatchPosition;
        super.cloneParams(from, to);
    }

    public boolean getDanmaKuShow() {
        return danmaKuShow;
    }

    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    public long getDanmakuStartSeekPosition() {
        return danmakuStartSeekPosition;
    }

    public IDanmakuView getDanmakuView() {
        return danmakuView;
    }

    /**
     * The layout must hold every id looked up in init, including danmaku_view, ll_send_danmu and
     * btn_send_danmu.
     */
    @Override
    public int getLayoutId() {
        return R.layout.danmaku_layout;
    }

    public BaseDanmakuParser getParser() {
        // Built from danmuFile whenever one is set, else kept as initDanmaku built it; null if
        // there is neither.
        if (parser == null || null != danmuFile) {
            if (null != danmuFile) {
                parser = createParser(this.openDanmakuStream(danmuFile));
            }
        }
        return parser;
    }

    /**
     * While the danmaku input has focus the controls stay up, so the box being typed in is not
     * hidden; postBullet clears that focus.
     */
    @Override
    public void hideAllWidget() {
        if (danmuInput.hasFocus()) {
            return;
        }
        super.hideAllWidget();
    }

    /**
     * initDanmaku runs after danmakuView is found, because it builds the adapter from it and sets
     * the callback only when it is non-null.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        this.danmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
        danmuIcon = findViewById(R.id.danmu_icon);
        screenshotIcon = findViewById(R.id.iv_video_take_screenshot);
        editNotesIcon = findViewById(R.id.iv_video_edit_notes);
        notesContainer = findViewById(R.id.nsw_notes_container);
        notesText = findViewById(R.id.tv_video_notes);
        danmuInput = findViewById(R.id.et_danmu);
        // The keyboard's send action hides the keyboard and sends; returning true consumes it, and
        // any other action is left to the default handling.
        danmuInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                InputUtils.hideKeyboard(danmuInput);
                sendDanmu(true);
                return true;
            }
            return false;
        });
        findViewById(R.id.btn_send_danmu).setOnClickListener(this);
        //初始化弹幕
        initDanmaku();
        danmuIcon.setOnClickListener(this);
        // Notes load only in fullscreen; ChapterNotesTypeToken supplies the response type and
        // NoteCallback handles the reply, both given this player.
        editNotesIcon.setOnClickListener(view -> {
            if(isIfCurrentIsFullscreen()){
                ChapterNotesTypeToken helper = new ChapterNotesTypeToken(this);
                String url = "http://api.course.example/api/study/chapters/"+chapterId+"/note";
                OkGo.<ChapterNotes>get(url).execute(new NoteCallback(this,helper.getType(),context));

            }
        });
        // Each shot goes to a new PNG named by the current epoch milliseconds in a folder under
        // external storage, created first if missing; ScreenshotCallback receives the result of
        // saveFrame.
        screenshotIcon.setOnClickListener(view -> {
            File dir = new File(Environment.getExternalStorageDirectory(), "Xiangzhi");
            if(!dir.exists()){
                dir.mkdirs();
            }
            String time = String.valueOf(System.currentTimeMillis());
            File file = new File(dir,time + ".png");
            saveFrame(file,new ScreenshotCallback(this,context));
        });
    }

    /**
     * 发送输入框中的弹幕
     */
    public final void sendDanmu(boolean show) {
        // Goes through the override above, so the controls stay visible while the input still has
        // focus.
        hideAllWidget();
        // Without an item or a view the text is neither drawn nor posted.
        BaseDanmaku baseDanmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (baseDanmaku == null || danmakuView == null) {
            return;
        }
        baseDanmaku.text = danmuInput.getText().toString();
        baseDanmaku.padding = 5;
        baseDanmaku.priority = 8;
        // Both callers pass true, so typed items are always marked live.
        baseDanmaku.isLive = show;
        // Timed 500 ms past the layer's current time: at 12000 ms the item is set to 12500.
        baseDanmaku.setTime(danmakuView.getCurrentTime() + 500);
        // Needs parser to be non-null. For example, if getDensity() gives 1.6, this is (1.6 − 0.6) × 14 =
        // 14.
        baseDanmaku.textSize = (parser.getDisplayer().getDensity() - 0.6f) * 14;
        // -1 equals Color.WHITE as an ARGB int.
        baseDanmaku.textColor = -1;
        danmakuView.addDanmaku(baseDanmaku);
        // Drawn locally first; postBullet then sends it and empties the input.
        postBullet(baseDanmaku);
    }

    /**
     * Turns a stream into a parser for prepare. A null stream gives a parser whose parse returns
     * an empty Danmakus, so prepare still gets a valid source. Otherwise the TAG_BILI loader reads
     * the stream; an IllegalDataException is printed and the loader's data source is still handed
     * to DanmakuStreamParser.
     */
    public final BaseDanmakuParser createParser(InputStream stream) {
        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                public Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }

        BaseDanmakuParser parser = new DanmakuStreamParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    /**
     * Acts only on a prepared view; before prepare there is nothing to pause.
     */
    public void pauseDanmaku() {
        if (null != danmakuView && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * Resumes only a prepared view that reports itself paused, so calling it while running or
     * before prepare does nothing.
     */
    public void resumeDanmaku() {
        if (null != danmakuView && danmakuView.isPrepared()) {
            if (danmakuView.isPaused()) {
                danmakuView.resume();
            }
        }
    }

    /**
     * Reads the file and wraps its text in one <i> element as an in-memory stream; a missing file
     * or read error returns null, which createParser turns into an empty parser.
     */
    public final InputStream openDanmakuStream(File file) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);
            // Seeding str with the opening tag lets the first pass append it; readLine strips line
            // breaks and returns null at the end. For lines <d>a</d> and <d>b</d> the result is
            // <i><d>a</d><d>b</d></i>.
            String str = "<i>";
            StringBuilder sb = new StringBuilder();
            while (str != null) {
                sb.append(str);
                str = br.readLine();
            }
            sb.append("</i>");
            Log.e("3333333", sb.toString());
            // The file is closed here; the returned stream holds a byte copy, so nothing stays
            // open.
            inputStream.close();
            return new ByteArrayInputStream(sb.toString().getBytes());
        } catch (FileNotFoundException e) {
            Log.d("TestFile", "The File doesn't not exist.");
            return null;
        } catch (IOException e) {
            Log.d("TestFile", e.getMessage());
            return null;
        }
    }

    /**
     * The danmaku icon flips the flag and applies it; the send button sends the input text. The
     * base call handles the player's own controls first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.danmu_icon:
                danmaKuShow = !danmaKuShow;
                toggleDanmaku();
                break;
            case R.id.btn_send_danmu:
                 sendDanmu(true);
                 break;
        }
    }

    /**
     * Any tap that toggles the controls also hides the notes panel.
     */
    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        notesContainer.setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        //清空弹幕
        releaseDanmaku(this);
    }

    /**
     * The danmaku view is prepared only after the video is, and its prepared() callback then
     * starts it.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        //绘制弹幕
        prepareDanmaku(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Stops dragging past the furthest point watched. For example, 30000 ms watched of
            // 120000 gives 25%.
            int allowProgress = getDuration() == 0 ? 0 : (int) (lastWatchPosition * 100 / (getDuration()));
            // The bar is pulled back to the limit, and the clamped value is what the base handler
            // receives.
            if (allowProgress < progress) {
                seekBar.setProgress(allowProgress);
                progress = allowProgress;
            }
        } else {
            // During playback the furthest danmaku time seen is kept, so the limit only grows.
            if (lastWatchPosition < getDanmakuView().getCurrentTime())
                lastWatchPosition = getDanmakuView().getCurrentTime();
        }
        super.onProgressChanged(seekBar, progress, fromUser);

    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // Percent back to ms: progress 25 of a 120000 ms video gives 30000. If nothing has played
        // yet, neither branch runs and the layer is not moved.
        int time = mProgressBar.getProgress() * getDuration() / 100;
        // If isPrepared() is true, seek now. Otherwise store the time for the prepared() callback, which applies
        // it and resets it to -1.
        if (mHadPlay
                && getDanmakuView() != null
                && getDanmakuView().isPrepared()) {
            seekDanmaku(this, time);
        } else if (mHadPlay
                && getDanmakuView() != null
                && !getDanmakuView().isPrepared()) {
            setDanmakuStartSeekPosition(time);
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        //暂停显示弹幕
        pauseDanmaku();
    }

    /**
     * resumeDanmaku does nothing unless the view is prepared and paused.
     */
    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        resumeDanmaku();
    }

    //初始化弹幕
    public final void initDanmaku() {
        //第一步：创建默认配置
        //设置最大限制行数
        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        //设置是否禁止重叠
        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // True entries ask preventOverlapping to keep right-to-left scrolling and top-fixed items
        // from overlapping.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // The adapter is built from danmakuView and handed to setCacheStuffer with the
        // SpannedCacheStuffer.
        DanmakuAdapter danmakuAdapter = new DanmakuAdapter(danmakuView);

        //第二步：创建弹幕对象并装配
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 3);
        // Merging is off, so identical texts each draw; scroll speed and text scale are both set
        // to 1.2.
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.2f);
        danmakuContext.setScaleTextSize(1.2f);
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), danmakuAdapter);
        danmakuContext.setMaximumLines(maxLinesPair);
        danmakuContext.preventOverlapping(overlappingEnablePair);


        // The parser and callback are set only when the layout has a danmaku view.
        if (danmakuView != null) {

            if (null != danmuFile) {
                parser = createParser(this.openDanmakuStream(danmuFile));
            }

            //从raw资源中获取弹幕文件，然后解析弹幕
            parser = createParser(this.getResources().openRawResource(R.raw.comments));
            //第五步：可以显示时再去开启弹幕
            danmakuView.setCallback(new DrawHandler.Callback() {

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void updateTimer(DanmakuTimer info) {

                }

                // Runs on each prepared() call. It starts the view, fetches server bullets, applies a
                // pending seek, then reapplies the show/hide state.
                @Override
                public void prepared() {
                    if (getDanmakuView() != null) {
                        getDanmakuView().start();
                        // Bullets are fetched every time a view becomes prepared, including the
                        // fullscreen copy's.
                        fetchBullets();
                        if (getDanmakuStartSeekPosition() != -1) {
                            seekDanmaku(DanmakuVideoPlayer.this, getDanmakuStartSeekPosition());
                            setDanmakuStartSeekPosition(-1);
                        }
                        //弹幕开关
                        toggleDanmaku();
                    }
                }
            });
            //加载弹幕
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Runs when leaving fullscreen, with gsyVideoPlayer being the fullscreen instance. Its show
     * flag is copied back, this layer is seeked to its position (only if this view is prepared, as
     * seekDanmaku checks), the flag is applied, and its view is released.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        notesContainer.setVisibility(GONE);
        if (gsyVideoPlayer != null) {
            DanmakuVideoPlayer player = (DanmakuVideoPlayer) gsyVideoPlayer;
            setDanmaKuShow(player.getDanmaKuShow());
            if (player.getDanmakuView() != null &&
                    player.getDanmakuView().isPrepared()) {
                //同步时间轴
                seekDanmaku(this, player.getCurrentPositionWhenPlaying());
                toggleDanmaku();
                releaseDanmaku(player);
            }
        }
    }

    /**
     * Only stores the flag; toggleDanmaku applies it.
     */
    public void setDanmaKuShow(boolean danmaKuShow) {
        this.danmaKuShow = danmaKuShow;
    }

    /**
     * 设置弹幕文件
     */

    public void setDanmakuFile(File file) {
        danmuFile = file;
        // Prepares the current player, which may be the fullscreen copy, only while its view's isPrepared()
        // is false.
        if (!getDanmakuView().isPrepared()) {
            prepareDanmaku(((DanmakuVideoPlayer) getCurrentPlayer()));
        }
    }

    /**
     * -1 means no pending seek; prepared() applies any other value once and resets it.
     */
    public void setDanmakuStartSeekPosition(long danmakuStartSeekPosition) {
        this.danmakuStartSeekPosition = danmakuStartSeekPosition;
    }

    /**
     * The drag limit for onProgressChanged, in ms on the same scale as getDuration.
     */
    public void setLastWatchPosition(long time) {
        lastWatchPosition = time;
    }

    /**
     * 进入全屏
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call returns the new fullscreen player, or null when none was made.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (null != gsyBaseVideoPlayer) {
            DanmakuVideoPlayer dkPlayer = (DanmakuVideoPlayer) gsyBaseVideoPlayer;
            // The start position and show flag are set before prepareDanmaku, so its prepared() callback
            // seeks and toggles with them.
            dkPlayer.setDanmakuStartSeekPosition(getCurrentPositionWhenPlaying());
            dkPlayer.setDanmaKuShow(getDanmaKuShow());
            prepareDanmaku(dkPlayer);
        }
        return gsyBaseVideoPlayer;
    }
    /**
     * GETs the chapter's bullets and adds each as a live scrolling item at its own time; an error
     * shows its message as a toast.
     */
    public final void fetchBullets(){
        String url = "http://api.course.example/api/study/chapters/"+chapterId+"/bullets";
        OkGo.<List<BulletBean>>get(url).execute(new JsonCallback<List<BulletBean>>(new TypeToken<List<BulletBean>>() {}.getType()) {
            @Override
            public void handleError(String msg, Response<List<BulletBean>> response) {
                super.handleError(msg, response);
                ToastUtil.showToast(getContext(),msg);
            }


            @Override
            public void handleSuccess(String msg, Response<List<BulletBean>> response) {
                List<BulletBean> bulletBeans = response.body();
                // A null or empty list adds nothing. A null item from createDanmaku(1) ends the loop and
                // drops the remaining bullets.
                if(bulletBeans!=null&&bulletBeans.size()>0) {
                    for (int i = 0; i < bulletBeans.size(); i++) {
                        BulletBean bullet = bulletBeans.get(i);
                        BaseDanmaku baseDanmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                        if (baseDanmaku == null || danmakuView == null) {
                            return ;
                        }
                        // Bullet time is in seconds and the timeline in ms: 12.5 gives 12500.
                        long time = (long)(bullet.getBulletTime()*1000);
                        baseDanmaku.text = bullet.getContent();
                        baseDanmaku.padding = 15;
                        baseDanmaku.priority = 8;
                        baseDanmaku.isLive = true;
                        baseDanmaku.setTime(time);
                        // Same size formula as sendDanmu; padding is 15 here against 5 there.
                        baseDanmaku.textSize = (parser.getDisplayer().getDensity() - 0.6f) * 14;
                        baseDanmaku.textColor = -1;
                        danmakuView.addDanmaku(baseDanmaku);
                    }

                }
            }
        });

    }

    public final void prepareDanmaku(DanmakuVideoPlayer dkPlayer) {
        // Skipped once isPrepared() is true; getParser may build the parser here.
        if (dkPlayer.getDanmakuView() != null && !dkPlayer.getDanmakuView().isPrepared()) {
            // Uses the target player's own parser and context, so a fullscreen copy prepares with
            // its own.
            dkPlayer.getDanmakuView().prepare(dkPlayer.getParser(),
                    dkPlayer.getDanmakuContext());
        }
    }
    public final void postBullet(BaseDanmaku baseDanmaku){
         JsonObject params = new JsonObject();
         // Seconds as a string: 12500 ms becomes "12.5".
         params.addProperty("bulletTime",String.valueOf(baseDanmaku.getTime()*1.0f/1000));
         // The color goes as a decimal int string, so white is "-1"; fontsize and type are fixed
         // values.
         params.addProperty("color",String.valueOf(baseDanmaku.textColor));
         params.addProperty("content",baseDanmaku.text.toString());
         params.addProperty("fontsize",25);
         params.addProperty("type",1);
         // The input is emptied and unfocused before the request is sent, which lets hideAllWidget
         // hide the controls again.
         danmuInput.setText("");
         danmuInput.clearFocus();
         OkGo.<BulletBean>post("http://api.course.example/api/study/chapters/"+chapterId+"/bullets").upJson(params.toString()).execute(new JsonCallback<BulletBean>(new TypeToken<BulletBean>() {
         }.getType()) {
         		// The reply body is not used.
         		@Override
         		public void handleSuccess(String msg, Response<BulletBean> response) {

         		}
         	});

    }

    //停止释放播放器
    public final void releaseDanmaku(DanmakuVideoPlayer danmakuVideoPlayer) {
        // Null-safe for both the player and its view.
        if (danmakuVideoPlayer != null && danmakuVideoPlayer.getDanmakuView() != null) {
            Debuger.printfError("release Danmaku!");
            danmakuVideoPlayer.getDanmakuView().release();
        }
    }

    /**
     * Checks this player's mHadPlay but the target player's view; before anything has played the
     * seek is dropped.
     */
    public final void seekDanmaku(DanmakuVideoPlayer player, long time) {
        if (mHadPlay && player.getDanmakuView() != null && player.getDanmakuView().isPrepared()) {
            player.getDanmakuView().seekTo(time);
        }
    }

    /**
     * Posted to the view's queue, so it runs after the current UI work and reads danmaKuShow when
     * it runs, not when posted.
     */
    public final void toggleDanmaku() {
        post(new Runnable() {
            @Override
            public void run() {
                if (danmaKuShow) {
                    // Showing also brings back the send row, but only in fullscreen.
                    getDanmakuView().show();
                    danmuIcon.setImageResource(R.mipmap.icon_video_danmu_on);
                    findViewById(R.id.ll_send_danmu).setVisibility(isIfCurrentIsFullscreen() ? VISIBLE : GONE);
                } else {
                    // hide() is called only while the view is shown.
                    if (getDanmakuView().isShown()) {
                        getDanmakuView().hide();
                    }
                    danmuIcon.setImageResource(R.mipmap.icon_video_danmu_off);
                    findViewById(R.id.ll_send_danmu).setVisibility(GONE);
                }
            }
        });

    }
}
