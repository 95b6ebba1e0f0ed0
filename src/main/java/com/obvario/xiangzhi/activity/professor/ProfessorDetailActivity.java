/*
 * Shows one professor's profile and course list and lets the user follow or unfollow them.
 * onCreate reads the professorId extra, styles the title bar, sets up the course list and header
 * image, then calls loadProfessor. Its success callback fills professor and the shared courses
 * list and styles the follow button. A tap on follow goes through onFollowClick to toggleFollow.
 * That stores the status the server returns in professor, restyles the button and posts a
 * FollowProfessorMessage on the default EventBus. onReceiveMsg is registered in onCreate and
 * unregistered in onDestroy, and it restyles the button for messages about this professorId.
 */
package com.obvario.xiangzhi.activity.professor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityProfessorDetailBinding;
import app.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.bean.HomeChapter;
import com.obvario.xiangzhi.bean.Professor;
import com.obvario.xiangzhi.bean.ToggleStatusReply;
import com.obvario.xiangzhi.bean.events.FollowProfessorMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfessorDetailActivity extends BaseActivity {
    /**
     * Taken from the "professorId" intent extra, or 0 when the extra is absent, and used in both
     * request URLs.
     */
    public int professorId;
    /**
     * Stays null until loadProfessor succeeds, which is why onFollowClick checks it before reading
     * the follow status.
     */
    public Professor professor;
    public String professorName;
    /**
     * This is the adapter's backing list, so it is changed in place and never reassigned;
     * courseAdapter and the click handler both index into it.
     */
    public final List<HomeChapter.HomeCourse> courses = new ArrayList<>();
    public Context context;
    public ActivityProfessorDetailBinding binding;
    public HomeCourseAdapter courseAdapter;
    /**
     * Kept in a field so the dialog's action lambdas can dismiss it; their own dialog parameter
     * shadows this name, hence this.dialog.
     */
    public QMUIDialog dialog;

    /**
     * Fetches the professor by professorId. The success callback is the only place professor and
     * the profile views are filled.
     */
    public final void loadProfessor(){
        OkGo.<Professor>get("https://service.learning.example/api/home/recommendProfessor/" + professorId)
                .execute(new JsonCallback<Professor>(new TypeToken<Professor>(){}.getType()) {
                    @Override
                    public void handleSuccess(String message, Response<Professor> response) {
                        professor = response.body();
                        professorName = professor.getProfessorName();
                        // Appends the server's courses to the shared list, then copies the
                        // professor's name into each course.
                        courses.addAll(professor.getCourseList());
                        for (HomeChapter.HomeCourse course : courses) {
                            course.setProfessorName(professorName);
                        }
                        // The adapter only redraws after this call, because the list was changed
                        // directly.
                        courseAdapter.notifyDataSetChanged();
                        binding.firstText.setText(professor.getProfessorName());
                        binding.thirdText.setText(professor.getProfessorReputation());
                        binding.secondText.setText(professor.getProfessorIntroduction());
                        // Loads the introduction image into the header, showing R.mipmap.test if
                        // loading fails.
                        Glide.with(context)
                                .load(professor.getProfessorIntroductionImg())
                                .error(R.mipmap.test)
                                .into(binding.iconImage);
                        QMUIRoundButton followButton = binding.followButton;
                        // Status 1 means followed and gets colorTheme with "已关注". Any other value
                        // gets colorF20837 with "+关注". toggleFollow and onReceiveMsg use the same
                        // mapping.
                        if (professor.getIsFocused() == 1) {
                            followButton.setBackgroundColor(ContextCompat.getColor(
                                    context, R.color.colorTheme));
                            followButton.setText("已关注");
                        } else {
                            followButton.setBackgroundColor(ContextCompat.getColor(
                                    context, R.color.colorF20837));
                            followButton.setText("+关注");
                        }

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the launcher set "toMain" to true, back opens NaviActivity and finishes this screen
        // instead of popping the normal back stack.
        if (getIntent().getBooleanExtra("toMain", false)) {
            startActivity(new Intent(this, NaviActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The binding must exist before any binding.* access below and in the callbacks.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_professor_detail);
        professorId = getIntent().getIntExtra("professorId", 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        TitleBar titleBar = TitleBar.create(this);

        titleBar.setStatusBarColor(R.color.transparent);
        // Routes the title bar's back button through onBackPressed so the toMain handling applies
        // to it as well.
        titleBar.getBackButton().setOnClickListener(v -> onBackPressed());
        // 设置头部按钮
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_professor_back);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getBackButton().setCompoundDrawables(drawable, null, null, null);
        titleBar.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        titleBar.getTitleBarLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        titleBar.setDividerVisibility(View.GONE);
        titleBar.getTitleView().setVisibility(View.GONE);

        // The adapter is given the same courses list that loadProfessor later fills.
        courseAdapter = new HomeCourseAdapter(R.layout.item_recycle_common_course, courses, this);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CourseInfoActivity.class);
            // The position indexes courses directly, because the adapter displays that same list.
            intent.putExtra("id", courses.get(position).getCourseId());
            startActivity(intent);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here, not later inside the
        // decoration.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item)));

        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(courseAdapter);
        binding.followButton.setOnClickListener(v -> onFollowClick());

        // 背景
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the header an 11:16 height-to-width ratio. For example, a 1080 px wide screen
        // gives 1080 * 11 / 16 = 742.5, truncated to 742 px.
        params.height = (int) (ScreenUtils.getScreenWidth(this) * 11.0F / 16.0F);
        binding.iconImage.setLayoutParams(params);

        loadProfessor();
        // Pairs with the unregister call in onDestroy, so this activity gets follow messages only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a PUT to the toggle endpoint and takes the new state from the reply instead of
     * flipping the status locally.
     */
    public final void toggleFollow() {
        OkGo.<ToggleStatusReply>put("https://service.learning.example/api/study/professor/"
                + professorId + "/follow/toggle").execute(new JsonCallback<ToggleStatusReply>(
                        new TypeToken<ToggleStatusReply>(){}.getType()) {
                    @Override
                    public void handleSuccess(String message, Response<ToggleStatusReply> response) {
                        ToggleStatusReply reply = response.body();
                        QMUIRoundButton followButton = ProfessorDetailActivity.this.binding.followButton;
                        // Keeps professor's status current, so the next onFollowClick correctly
                        // chooses between the confirmation dialog and a direct toggle.
                        ProfessorDetailActivity.this.professor.setIsFocused(reply.getStatus());
                        if (reply.getStatus() == 1) {
                            followButton.setBackgroundColor(
                                    ContextCompat.getColor(ProfessorDetailActivity.this.context, R.color.colorTheme)
                            );
                            followButton.setText("已关注");
                        } else {
                            followButton.setBackgroundColor(
                                    ContextCompat.getColor(ProfessorDetailActivity.this.context, R.color.colorF20837)
                            );
                            followButton.setText("+关注");
                        }
                        // Broadcasts the new status to every subscriber. Since this activity is
                        // registered, its own onReceiveMsg also runs and applies the same styling
                        // again.
                        EventBus.getDefault().post(new FollowProfessorMessage(
                                ProfessorDetailActivity.this.professorId, reply.getStatus()));
                    }
                });
    }

    public final void onFollowClick() {
        // Status 1 means followed: unfollowing asks for confirmation first, while following
        // toggles at once. professor is set only by a successful loadProfessor; until then a tap
        // does nothing.
        if (professor == null) {
            return;
        }
        if (professor.getIsFocused() == 1) {
            dialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage(R.string.cancel_follow_professor_tip)
                    .addAction("取消", (dialog, which)
                            -> this.dialog.dismiss())
                    .addAction("确认", (dialog, which) -> {
                        // Starts the unfollow request, then closes the dialog. The reply updates
                        // the button later.
                        toggleFollow();
                        this.dialog.dismiss();
                    })
                    .show();
        } else {
            toggleFollow();
        }
    }

    /**
     * MAIN delivery lets the handler touch views even if the post came from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(FollowProfessorMessage message) {
        QMUIRoundButton followButton = binding.followButton;
        // Ignores messages about other professors. Only the button changes here, while professor's
        // stored status is set in toggleFollow.
        if (message.getProfessorId() == professorId) {
            if (message.getFollowStatus() == 1) {
                followButton.setBackgroundColor(
                        ContextCompat.getColor(ProfessorDetailActivity.this, R.color.colorTheme)
                );
                followButton.setText("已关注");
            } else {
                followButton.setBackgroundColor(
                        ContextCompat.getColor(ProfessorDetailActivity.this, R.color.colorF20837)
                );
                followButton.setText("+关注");
            }
        }
    }
}
