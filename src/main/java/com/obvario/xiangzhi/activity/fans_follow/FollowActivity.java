/*
 * Shows the professors the user follows in a two-column grid, reloaded in full on each pull-down
 * refresh. autoRefresh in onCreate triggers the first load. loadFollowList replaces followList and
 * shows either the grid or the empty view. Tapping a row's follow button opens a confirm dialog,
 * and confirming calls cancelFollow, which sends a PUT to that professor's follow-toggle endpoint
 * and removes the row on success.
 */
package com.obvario.xiangzhi.activity.fans_follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.FollowFansAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import com.app.core.databinding.ActivityFollowBinding;
import app.data.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;
import com.obvario.xiangzhi.bean.FollowAndFans;
import com.obvario.xiangzhi.bean.ToggleStatusReply;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity {
    private ActivityFollowBinding binding;
    /**
     * Kept in a field so the dialog's own buttons can dismiss it. It is assigned by builder.show()
     * before any button can be pressed.
     */
    private QMUIDialog dialog;
    private FollowFansAdapter teacherAdapter;

    private final List<FollowAndFans> followList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("关注名师");
        titleBar.setStatusBarColor(R.color.colorWhite);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);

        teacherAdapter = new FollowFansAdapter(R.layout.item_recycle_follow_teacher_list, followList, this);
        binding.recyclerView.setAdapter(teacherAdapter);

        // Only the follow button is registered for child clicks; it opens a confirm dialog before
        // unfollowing.
        teacherAdapter.addChildClickViewIds(R.id.btn_toggle_follow);
        teacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final FollowAndFans followAndFans = followList.get(position);
            if (view.getId() == R.id.btn_toggle_follow) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setTitle("提示")
                        .setMessage(R.string.cancel_follow_professor_tip)
                        .addAction("取消", (clickedDialog, index) -> dialog.dismiss())
                        .addAction("确认", (clickedDialog, index) -> {
                            // The unfollow request goes out before the dialog closes; the row is
                            // removed later, when the reply arrives.
                            cancelFollow(position);
                            dialog.dismiss();
                        });
                dialog = builder.show();
            } else {
                // Any other child click opens the professor's detail page, with the user id passed
                // as the professorId extra.
                Intent intent = new Intent(this, ProfessorDetailActivity.class);
                intent.putExtra("professorId", followAndFans.getUserId());
                startActivity(intent);
            }
        });

        // Both the grid and the empty view stay hidden until the first load decides which one to
        // show.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        // Load-more is off because the endpoint returns the whole list in one reply; autoRefresh
        // fires the refresh listener, which does the first load.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadFollowList());
        binding.refreshLayout.autoRefresh();

    }

    public void viewClick(View view) {
    }

    /**
     * 加载关注列表
     */
    private void loadFollowList() {
        OkGo.<List<FollowAndFans>>get("http://service.example/api/my/attentions")
                .execute(new JsonCallback<List<FollowAndFans>>(
                        new TypeToken<List<FollowAndFans>>(){}.getType()) {
                    @Override
                    public void handleSuccess(String msg, Response<List<FollowAndFans>> reply) {
                        final List<FollowAndFans> followAndFans = reply.body();
                        // The list is replaced rather than appended, so repeated refreshes never
                        // duplicate rows.
                        followList.clear();
                        followList.addAll(followAndFans);
                        // Exactly one of the grid and the empty view is visible: the grid when at
                        // least one professor is followed, otherwise the empty view.
                        binding.recyclerView.setVisibility(followList.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.emptyView.setVisibility(followList.size() == 0 ? View.VISIBLE : View.GONE);
                        teacherAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void handleError(String msg, Response<List<FollowAndFans>> reply) {
                        super.handleError(msg, reply);
                        // A failed load shows the empty view and ends the refresh as unsuccessful;
                        // followList keeps whatever it held before.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * 取消关注
     * @param position 位置
     */
    private void cancelFollow(int position) {
        // The row is removed only after the toggle succeeds, at the place the professor holds
        // then: an earlier removal may have moved it up.
        final FollowAndFans professor = followList.get(position);
        // The professor's user id goes into the URL path of the PUT; no body is sent.
        OkGo.<ToggleStatusReply>put("http://service.example/api/study/professor/"
                + professor.getUserId() + "/follow/toggle")
                .execute(new JsonCallback<ToggleStatusReply>(
                        new TypeToken<ToggleStatusReply>(){}.getType()) {
                    @Override
                    public void handleSuccess(String msg, Response<ToggleStatusReply> reply) {
                        int index = followList.indexOf(professor);
                        // If the professor is no longer in the list, nothing is removed, but the
                        // visibility update and the toast still run. A failed request goes to the
                        // base handleError and leaves the row, since only handleSuccess removes
                        // it.
                        if (index >= 0) {
                            followList.remove(index);
                            teacherAdapter.notifyItemRemoved(index);
                        }
                        // Removing the last followed professor switches from the grid to the empty
                        // view without a reload.
                        binding.recyclerView.setVisibility(followList.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.emptyView.setVisibility(followList.size() == 0 ? View.VISIBLE : View.GONE);
                        showToast("已取消关注");
                    }
                });
    }
}
