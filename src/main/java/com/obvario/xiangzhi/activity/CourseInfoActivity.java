/*
 * Shows one course's detail screen: a header with course and professor info, a tabbed list that
 * switches one RecyclerView between paged chapters and paged comments, an optional
 * extended-reading card, and a comment and reply input. onCreate wires the views, then starts four
 * independent requests (detail, chapters, comments, extends) whose callbacks fill shared lists and
 * fields in whatever order they return. The showingChapters flag decides which adapter is
 * attached, which page counter load-more advances, and which list drives the empty-state view.
 * Favourite and follow toggles ask for confirmation when undoing, then send a PUT whose returned
 * status is written back into course before the controls are redrawn.
 */
package com.obvario.xiangzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.CommentItem;
import com.obvario.xiangzhi.bean.CommentLikeReply;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.CourseExtends;
import com.obvario.xiangzhi.bean.GetChapterOut;
import com.obvario.xiangzhi.bean.GetCommentOut;
import com.obvario.xiangzhi.bean.GetCourseExtendsOut;
import com.obvario.xiangzhi.bean.PublishCommentReplyOut;
import com.obvario.xiangzhi.bean.ToggleStatusReply;
import com.obvario.xiangzhi.bean.events.FollowProfessorMessage;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityCourseInfoBinding;
import app.study.CommentLikeCallback;
import app.study.CommentLikeReplyToken;
import app.adapter.CommentAdapter;
import app.adapter.ChapterListAdapter;
import app.util.InputUtils;
import app.util.ScreenUtils;
import app.util.SoftKeyboardWorkaround;
import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

public class CourseInfoActivity extends BaseActivity {
    /**
     * Backing list shared with chapterAdapter; loadChapters only appends pages and never clears
     * it, so each load-more page grows it by up to 10 records.
     */
    private final List<Chapter> chapters = new ArrayList<>();
    /**
     * Backing list shared with commentAdapter and exposed as the same object through getComments,
     * so code given a position reaches the same items the adapter shows.
     */
    private final List<CommentItem> comments = new ArrayList<>();
    private ChapterListAdapter chapterAdapter;
    private CommentAdapter commentAdapter;

    private ActivityCourseInfoBinding binding;
    private QMUIRadiusImageView extendsIcon;
    private TitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private MagicIndicator magicIndicator;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private LinearLayout replyLayout;
    private EditText replyInput;
    private TextView describeText;
    private LinearLayout expandLayout;
    private BaseTextView expandButton;
    private LinearLayout extendsLayout;
    private TextView moreRead;
    private TextView extendsTitle;
    private TextView extendsContent;
    private RecyclerView recyclerView;
    private BaseTextView followButton;
    private ImageView favIcon;


    /**
     * Comment the next send replies to; null means the send button posts a new top-level comment
     * instead. It is set by tapping a comment's reply view and cleared by tapping the row or after
     * a reply succeeds.
     */
    private CommentItem replyTarget;
    /**
     * Read from the "id" extra; it is -1 when the extra is absent, and that value is then used
     * as-is in every request path.
     */
    private int courseId;
    /**
     * 1-based page counters advanced separately by load-more for whichever tab is showing, so
     * switching tabs resumes each list where it stopped.
     */
    private int chapterPage = 1;
    private int commentPage = 1;
    /**
     * Index 0 is the chapter tab and index 1 the comment tab; initTabs and updateReplyLayout both
     * rely on this order.
     */
    private final String[] tabTitles = {"课程大纲", "课程评论"};
    /**
     * True while the chapter adapter is attached; load callbacks check it so only the visible list
     * touches the shared refresh layout.
     */
    private boolean showingChapters;

    /**
     * Kept in a field so the dialog's own action lambdas can dismiss it.
     */
    private QMUIDialog dialog;
    private Course course;
    private final List<CourseExtends> extendsList = new ArrayList<>();


    /**
     * Returns the live list rather than a copy, so callers share state with this activity and its
     * adapter.
     */
    public List<CommentItem> getComments() {
        return comments;
    }

    public CommentAdapter getCommentAdapter() {
        return commentAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_info);
        titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText("学习课堂");
        titleBar.setDividerVisibility(View.GONE);
        // When launched with the "toMain" extra set, back opens NaviActivity and finishes this
        // screen rather than returning to whatever was below it.
        titleBar.getBackButton().setOnClickListener(v -> {
            if (getIntent().getBooleanExtra("toMain", false)) {
                startActivity(new Intent(this, NaviActivity.class));
                finish();
            } else {
                onBackPressed();
            }
        });

        int w = ScreenUtils.getScreenWidth(this);

        // header keeps a 16:9 ratio of the screen width
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: a 1080-pixel-wide screen gives 9 × 1080 / 16 = 607.5, truncated by the int cast
        // to 607.
        lp.height = (int) (9f * w / 16f);
        binding.contentLayout.setLayoutParams(lp);

        SoftKeyboardWorkaround.attach(this);

        magicIndicator = findViewById(R.id.magicIndicator);
        courseId = getIntent().getIntExtra("id", -1);
        emptyLayout = findViewById(R.id.ll_no_data);
        emptyText = findViewById(R.id.tv_no_data);

        extendsLayout = findViewById(R.id.ll_extanded_course);
        // Stays hidden until loadExtends finds at least one record, since its click handler reads
        // the first entry of extendsList.
        extendsLayout.setVisibility(View.GONE);
        moreRead = findViewById(R.id.more_read);
        describeText = findViewById(R.id.tv_course_describe);
        extendsIcon = findViewById(R.id.iv_extends_icon);
        extendsTitle = findViewById(R.id.tv_extends_title);
        extendsContent = findViewById(R.id.tv_extends_content);
        expandButton = findViewById(R.id.btn_expand);
        expandLayout = findViewById(R.id.ll_expand);
        expandLayout.setOnClickListener(v -> {
            // The current max-lines value is the only toggle state: exactly 1 counts as collapsed,
            // and any other value counts as expanded.
            if (describeText.getMaxLines() == 1) {
                describeText.setMaxLines(Integer.MAX_VALUE);
                expandButton.setText("收起");
            } else {
                describeText.setMaxLines(1);
                expandButton.setText("展开");
            }
        });

        refreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off and only load-more is used; it fires even when the list is
        // shorter than the screen, so a short first page can still pull the next one.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Bumps the visible tab's counter before loading, so the callback compares the new page
        // number with the server's page count.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (showingChapters) {
                ++chapterPage;
                loadChapters();
            } else {
                ++commentPage;
                loadComments();
            }
        });
        recyclerView = findViewById(R.id.course_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));

        chapterAdapter = new ChapterListAdapter(R.layout.item_recycle_course_outlne, chapters, this);
        // Opens the player for the tapped chapter, passing the chapter's own course id rather than
        // the courseId field.
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("courseId", chapters.get(position).getCourseId());
            intent.putExtra("chapterId", chapters.get(position).getChapterId());
            startActivity(intent);
        });
        // The chapter tab is the initial state: its adapter is attached below, and
        // updateReplyLayout(0) hides the reply bar.
        showingChapters = true;
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here at startup rather than later
        // while drawing.
        Drawable divider = Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item));
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(chapterAdapter);
        commentAdapter = new CommentAdapter(R.layout.item_recycle_course_comment, comments, this);

        // The praise view sends a like toggle for that comment, handing CommentLikeCallback this
        // activity and the position; the comment view makes that comment the reply target and
        // focuses the input with the author's name in the hint.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_praise) {
                OkGo.<CommentLikeReply>put("http://api.courses.example/api/study/comment/" + comments.get(position).getCommentId() + "/like/toggle").execute(new CommentLikeCallback(this, new CommentLikeReplyToken(this).getType(), position));
            } else if (view.getId() == R.id.tv_comment) {
                replyTarget = comments.get(position);
                replyInput.setHint("回复" + comments.get(position).getUserName());
                replyInput.requestFocus();
                InputUtils.showKeyboard(replyInput);
            }
        });

        // Tapping anywhere else on a row leaves reply mode, so the next send posts a top-level
        // comment.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            replyTarget = null;
            replyInput.setHint("请输入评论");
        });

        replyLayout = findViewById(R.id.ll_comment_reply);
        // Runs after recyclerView is set up, because it rewrites the recycler's bottom margin.
        updateReplyLayout(0);

        favIcon = findViewById(R.id.iv_course_fav);
        followButton = findViewById(R.id.jia_guanzhu);
        // Both stay hidden until course details arrive and updateFavAndFollowViews shows them with
        // the real state.
        favIcon.setVisibility(View.GONE);
        followButton.setVisibility(View.GONE);
        findViewById(R.id.fl_course_fav).setOnClickListener(v -> onFavClick());
        findViewById(R.id.fl_jia_guanzhu).setOnClickListener(v -> onFollowClick());
        // Assigned after the adapter listeners that use it; those only run on taps, by which time
        // it is set.
        replyInput = findViewById(R.id.et_reply_content);
        initTabs();

        // The four loads run concurrently and each callback updates its own part of the screen, so
        // no order between them is assumed.
        loadCourseDetail();
        loadChapters();
        loadComments();
        loadExtends();

        // One send button serves both modes, chosen by whether a reply target is set.
        findViewById(R.id.send_reply).setOnClickListener(v -> {
            if (replyTarget == null) {
                submitComment();
            } else {
                submitReply();
            }
        });

        moreRead.setOnClickListener(v -> {
            Intent intent = new Intent(this, CourseExtendsActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        });

        // Opens the first extended-reading entry, which is the one shown in the card.
        extendsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, CourseExtendsDetailActivity.class);
            intent.putExtra("extendId", extendsList.get(0).getExtendId());
            intent.putExtra("courseId", extendsList.get(0).getCourseId());
            startActivity(intent);
        });

        findViewById(R.id.rl_professor_info).setOnClickListener(v -> {
            // Ignored until course details have loaded, since the professor id comes from course.
            if (course == null) return;
            Intent intent = new Intent(this, ProfessorDetailActivity.class);
            intent.putExtra("professorId", course.getProfessorId());
            startActivity(intent);
        });
    }

    /**
     * Sends the toggle and stores the returned status instead of flipping the local flag, so the
     * icon follows the server's answer.
     */
    private void requestFavToggle() {
        OkGo.<ToggleStatusReply>put("http://api.courses.example/api/study/courses/" + courseId + "/fav/toggle").execute(new JsonCallback<ToggleStatusReply>(new TypeToken<ToggleStatusReply>() {
        }.getType()) {
            @Override
            public void handleSuccess(String t, Response<ToggleStatusReply> response) {
                course.setCourseFavState(response.body().getStatus());
                updateFavAndFollowViews();
            }
        });

    }

    /**
     * Only reached through onFollowClick, which returns early while course is null.
     */
    private void requestFollowToggle() {
        OkGo.<ToggleStatusReply>put("http://api.courses.example/api/study/professor/" + course.getProfessorId() + "/follow/toggle").execute(new JsonCallback<ToggleStatusReply>(new TypeToken<ToggleStatusReply>() {
        }.getType()) {

            @Override
            public void handleSuccess(String t, Response<ToggleStatusReply> response) {
                course.setProfessorFollowState(response.body().getStatus());
                // Posts the new state with the professor id so any EventBus subscriber can update
                // its own copy of this professor's follow state.
                EventBus.getDefault().post(new FollowProfessorMessage(course.getProfessorId(), response.body().getStatus()));
                updateFavAndFollowViews();
            }
        });
    }

    private void bindCourseInfo() {
        // Returns early when the detail reply carried no body, leaving the header and the hidden
        // fav and follow controls untouched.
        if (course == null) return;
        setTextById(R.id.tv_name, course.getProfessorName());
        setTextById(R.id.tv_course_name, course.getCourseName());
        setTextById(R.id.tv_professor_description, course.getProfessorReputation());
        setTextById(R.id.tv_course_describe, course.getCourseDescription());
        // The expand control appears only for descriptions longer than 25 characters: a
        // 30-character description shows it, while a 20-character or null one hides it.
        expandLayout.setVisibility(course.getCourseDescription() != null && course.getCourseDescription().length() > 25 ? View.VISIBLE : View.GONE);
        setTextById(R.id.tv_learn_num, "已有" + InputUtils.formatCount(course.getVisitNumber()) + "人学习");

        // Each image shows the placeholder while loading and falls back to a launcher icon on
        // error.
        Glide.with(this).load(course.getProfessorImg()).error(R.mipmap.ic_launcher_round).placeholder(R.drawable.default_img).into((ImageView) findViewById(R.id.iv_head));
        Glide.with(this).load(course.getCourseImg()).error(R.mipmap.ic_launcher).placeholder(R.drawable.default_img).into((ImageView) findViewById(R.id.iv_course_img));

        updateFavAndFollowViews();
    }

    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads both titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 12 dp line, 4 dp high with 2 dp corners, instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, 14.0f, 14.0f, true);
                titleView.setText(tabTitles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));
                // With no pager attached, the click drives the indicator by hand: it selects the
                // tab, reports a scroll with zero offset, then swaps the adapter and refreshes the
                // reply bar and empty view for the new tab.
                titleView.setOnClickListener(v -> {
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(
                            0, 0f, 0);
                    showingChapters = (index == 0);
                    // Clears a no-more-data flag left by the other tab, so load-more can run again
                    // for this one.
                    refreshLayout.setNoMoreData(false);
                    recyclerView.setAdapter(showingChapters ? chapterAdapter : commentAdapter);
                    updateReplyLayout(index);
                    updateEmptyState();
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Requests one page of 10 chapters for chapterPage and appends the records.
     */
    private void loadChapters() {
        OkGo.<GetChapterOut>get("http://api.courses.example/api/study/course_detail/" + courseId + "/chapters")
                .params("page", chapterPage)
                .params("size", 10)
                .execute(new JsonCallback<GetChapterOut>(new TypeToken<GetChapterOut>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<GetChapterOut> response) {
                        // Records are appended even while the comment tab is showing; the adapter
                        // is only notified when its list is visible, and setAdapter on a later tab
                        // switch binds the full list.
                        chapters.addAll(response.body().getRecords());
                        updateEmptyState();
                        if (showingChapters) {
                            chapterAdapter.notifyDataSetChanged();
                            // Example with 3 pages: page 1 leaves load-more open without finishing
                            // it since none was pending, page 2 finishes it normally, and page 3
                            // marks no more data.
                            if (chapterPage < response.body().getPages()) {
                                if (chapterPage > 1) refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    /**
     * Same paging rules as loadChapters, applied to comments and commentPage.
     */
    private void loadComments() {
        OkGo.<GetCommentOut>get("http://api.courses.example/api/study/course_detail/" + courseId + "/comments")
                .params("page", commentPage)
                .params("size", 10)
                .execute(new JsonCallback<GetCommentOut>(new TypeToken<GetCommentOut>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<GetCommentOut> response) {
                        comments.addAll(response.body().getRecords());
                        if (!showingChapters) {
                            commentAdapter.notifyDataSetChanged();
                            if (commentPage < response.body().getPages()) {
                                if (commentPage > 1) refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        updateEmptyState();
                    }
                });
    }

    /**
     * Stores the whole course object; the fav, follow and professor handlers all check this field
     * for null until it arrives.
     */
    private void loadCourseDetail() {
        OkGo.<Course>get("http://api.courses.example/api/study/course_detail/" + courseId)
                .execute(new JsonCallback<Course>(new TypeToken<Course>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<Course> response) {
                        course = response.body();
                        bindCourseInfo();
                    }
                });
    }

    /**
     * Replaces extendsList on each reply rather than appending; only the first record is
     * displayed, and the more-read link shows when there is more than one.
     */
    private void loadExtends() {
        OkGo.<GetCourseExtendsOut>get("http://api.courses.example/api/study/courses/" + courseId + "/extends")
                .params("page", commentPage)
                .params("size", 10)
                .execute(new JsonCallback<GetCourseExtendsOut>(new TypeToken<GetCourseExtendsOut>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<GetCourseExtendsOut> response) {
                        extendsList.clear();
                        // A null body, null records or an empty list all hide the card.
                        if (response.body() != null && response.body().getRecords() != null && response.body().getRecords().size() > 0) {
                            extendsList.addAll(response.body().getRecords());
                            extendsLayout.setVisibility(View.VISIBLE);
                            moreRead.setVisibility(extendsList.size() > 1 ? View.VISIBLE : View.GONE);
                            Glide.with(CourseInfoActivity.this)
                                    .load(extendsList.get(0).getExtendImg())
                                    .error(R.mipmap.ic_launcher)
                                    .placeholder(R.drawable.default_img)
                                    .into(extendsIcon);
                            extendsTitle.setText(extendsList.get(0).getExtendTitle());
                            extendsContent.setText(TextFormatUtils.formatText(extendsList.get(0).getChapterExtendShort()));
                        } else {
                            extendsLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Rejects empty or whitespace-only input with a toast; otherwise it sends the raw, untrimmed
     * text.
     */
    public void submitComment() {
        if (replyInput.getText().length() == 0 || TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            showToast("请输入评论");
            return;
        }
        InputUtils.hideKeyboard(replyInput);
        String content = replyInput.getText().toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("commentContent", content);
        OkGo.<GetCommentOut>post("http://api.courses.example/api/study/course_detail/" + courseId + "/comments").upJson(jsonObject.toString()).execute(new JsonCallback<GetCommentOut>(new TypeToken<GetCommentOut>() {
        }.getType()) {
            @Override
            public void handleSuccess(String s, Response<GetCommentOut> response) {
                replyInput.setText("");
                replyInput.setHint("请输入评论");
                // Takes the first record of the reply as the new comment and inserts it at index 0
                // so it appears first.
                comments.add(0, response.body().getRecords().get(0));
                commentAdapter.notifyDataSetChanged();
                // Needed because the first comment switches the comment tab from its empty view to
                // the list.
                updateEmptyState();
            }
        });
    }

    /**
     * Applies the same validation as submitComment, then posts to the reply endpoint of the target
     * comment with the target's user id.
     */
    public void submitReply() {
        if (replyInput.getText().length() == 0 || TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            showToast("请输入评论");
            return;
        }
        InputUtils.hideKeyboard(replyInput);
        String content = replyInput.getText().toString();
        // Captured locally so the callback still matches the comment that was replied to, even if
        // replyTarget changes before the response arrives.
        CommentItem target = replyTarget;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sendUserId", replyTarget.getUserId());
        jsonObject.addProperty("replyContent", content);

        OkGo.<PublishCommentReplyOut>post("http://api.courses.example/api/study/course_detail/" + courseId + "/comments/" + replyTarget.getCommentId() + "/replies")
                .upJson(jsonObject
                        .toString()).execute(new JsonCallback<PublishCommentReplyOut>(new TypeToken<PublishCommentReplyOut>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<PublishCommentReplyOut> response) {
                        replyInput.setText("");
                        replyInput.setHint("请输入评论");
                        // Finds the replied-to comment by id, raises its count by one and replaces
                        // its reply list with the server's records, stopping at the first match.
                        for (int i = 0; i < comments.size(); i++) {
                            if (target.getCommentId() == comments.get(i).getCommentId()) {
                                comments.get(i).setCommentNumber(comments.get(i).getCommentNumber() + 1);
                                comments.get(i).setReplyList(response.body().getRecords());
                                break;
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                        replyTarget = null;
                    }
                });
    }

    private void updateEmptyState() {
        // Shows the recycler only when the list for the current tab has items; otherwise it shows
        // the empty view with the tab-specific message.
        if ((showingChapters && chapters.size() > 0) || (!showingChapters && comments.size() > 0)) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyText.setText(showingChapters ? "暂无章节" : "暂无评论");
        }
    }

    private void updateFavAndFollowViews() {
        // Makes both controls visible; a state of 1 means favourited or followed, and any other
        // value means not.
        favIcon.setVisibility(View.VISIBLE);
        favIcon.setImageResource(course.getCourseFavState() == 1 ? R.mipmap.ic_collect_red : R.mipmap.ic_collect_white);

        followButton.setVisibility(View.VISIBLE);
        followButton.setText(course.getProfessorFollowState() == 1 ? "已关注" : "+关注");
        followButton.setBackgroundResource(course.getProfessorFollowState() == 1 ? R.drawable.bg_follow_professor_checked : R.drawable.bg_follow_professor_unchecked);
    }

    private void updateReplyLayout(int index) {
        // Index 0 hides the reply bar; any other index shows it and adds a 50 dp bottom margin so
        // the bar does not cover the last row. The cast requires the recycler's parent to give it
        // FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        if (index == 0) {
            replyLayout.setVisibility(View.GONE);
            params.bottomMargin = 0;
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            params.bottomMargin = QMUIDisplayHelper.dp2px(this, 50);
        }
        recyclerView.setLayoutParams(params);
    }

    private void onFavClick() {
        // Removing a favourite needs confirmation in a dialog, while adding one sends the toggle
        // at once; nothing happens until course has loaded.
        if (course == null) return;
        if (course.getCourseFavState() == 1) {
            dialog = new QMUIDialog.MessageDialogBuilder(CourseInfoActivity.this)
                    .setTitle("提示")
                    .setMessage(R.string.cancel_fav_course_tip)
                    .addAction("取消", (shownDialog, index) -> dialog.dismiss())
                    .addAction("确认", (shownDialog, index) -> {
                        // Starts the request, then dismisses; the icon updates later when the
                        // response arrives.
                        requestFavToggle();
                        dialog.dismiss();
                    }).show();
        } else {
            requestFavToggle();
        }

    }

    private void onFollowClick() {
        // Works like onFavClick, but for following the course's professor.
        if (course == null) return;
        if (course.getProfessorFollowState() == 1) {
            dialog = new QMUIDialog.MessageDialogBuilder(CourseInfoActivity.this)
                    .setTitle("提示")
                    .setMessage(R.string.cancel_follow_professor_tip)
                    .addAction("取消", (shownDialog, index) -> dialog.dismiss())
                    .addAction("确认", (shownDialog, index) -> {
                        requestFollowToggle();
                        dialog.dismiss();
                    }).show();
        } else {
            requestFollowToggle();
        }
    }
}
