/*
 * Lists the user's favourited courses in a pull-to-refresh list with an empty view, and lets the
 * user open a course or remove it from favourites. The call to autoRefresh at the end of onCreate
 * triggers loadCourses, which refills courses in place, switches between the list and the empty
 * view, and ends the refresh. A child click asks for confirmation in a dialog; cancelFavorite then
 * posts to the course's path, drops its push tag from the saved tag set and JPush, and removes the
 * row. The adapter holds the same courses list, so every change is followed by a notify call.
 */
package com.obvario.xiangzhi.activity.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.CollectCourse;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.adapter.CollectCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityCollectBinding;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectActivity extends BaseActivity {
    public Context context;
    public ActivityCollectBinding binding;
    /**
     * Final, because the adapter keeps this reference; loadCourses clears and refills it rather
     * than replacing it.
     */
    public final List<CollectCourse> courses = new ArrayList<>();
    public CollectCourseAdapter adapter;
    /**
     * Kept in a field so the dialog's action lambdas can dismiss the dialog they belong to.
     */
    public QMUIDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("收藏课程");
        titleBar.setStatusBarColor(R.color.colorWhite);
        this.context = this;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CollectCourseAdapter(R.layout.item_recycle_collect_course_new, courses, this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, CourseInfoActivity.class);
            // The course screen receives the course id under the extra "id".
            intent.putExtra("id", courses.get(position).getCourseId());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            dialog = new QMUIDialog.MessageDialogBuilder(CollectActivity.this)
                    .setTitle("提示")
                    .setMessage(R.string.cancel_fav_course_tip)
                    .addAction("取消", (d, which) -> dialog.dismiss())
                    .addAction("确认", (d, which) -> {
                        cancelFavorite(position);
                        dialog.dismiss();
                    })
                    .show();
        });
        binding.recyclerView.setAdapter(adapter);
        // Both views stay hidden until the first load decides which one to show.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        // Only pull-to-refresh is enabled, because loadCourses fetches the whole list in one
        // request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadCourses());

        // The first load goes through the same refresh listener as a manual pull, so the spinner
        // ends in loadCourses.
        binding.refreshLayout.autoRefresh();
    }

    public final void loadCourses() {
        OkGo.<List<CollectCourse>>get("http://api.app.example/api/my/attention/courses")
                .execute(new JsonCallback<List<CollectCourse>>(new TypeToken<List<CollectCourse>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String msg, Response<List<CollectCourse>> response) {
                        List<CollectCourse> courseList = response.body();

                        courses.clear();
                        courses.addAll(courseList);
                        // For example, 3 courses show the list and hide the empty view, while an
                        // empty body shows only the empty view.
                        binding.recyclerView.setVisibility(courses.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.emptyView.setVisibility(courses.size() == 0 ? View.VISIBLE : View.GONE);

                        adapter.notifyDataSetChanged();

                        binding.refreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void handleError(String msg, Response<List<CollectCourse>> response) {
                        // The base error handling runs first, then the list is hidden and the
                        // refresh is marked as failed.
                        super.handleError(msg, response);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    public final void cancelFavorite(final int position) {
        // The course id is appended to the favourites path; a successful reply removes the course
        // from favourites.
        OkGo.<Object>post("http://api.app.example/api/my/attention/courses/" + courses.get(position).getCourseId())
                .execute(new JsonCallback<Object>(new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String msg, Response<Object> response) {
                        // 删除对应的极光推送标签
                        Set<String> tags = AppPrefs.getJpushTags(context);
                        // Tags take the form "course_" plus the id, so course 42 drops the tag
                        // "course_42".
                        tags.remove("course_" + courses.get(position).getCourseId());
                        AppPrefs.setJpushTags(context, tags);
                        // The saved set is replaced first, and then JPush gets the whole set; the
                        // current time cast to int serves as the sequence number.
                        JPushInterface.setTags(context, (int) System.currentTimeMillis(), tags);

                        courses.remove(position);
                        // Only the removed row is animated out, with no full rebuild, and then the
                        // empty view is shown if this was the last course.
                        adapter.notifyItemRemoved(position);
                        binding.recyclerView.setVisibility(courses.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.emptyView.setVisibility(courses.size() == 0 ? View.VISIBLE : View.GONE);
                        showToast("已取消收藏");
                    }
                });
    }
}
