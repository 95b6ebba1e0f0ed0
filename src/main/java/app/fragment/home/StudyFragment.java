/*
 * Lists the user's enrolled courses with pull-to-refresh and paged load-more. Both gestures set
 * the page field and call loadCourses. Its callback replaces the list for page 1 or appends later
 * pages, then finishes the gesture and switches between the list and an empty view. Each success
 * also adds a "course_" tag for every listed course to the stored push tag set and registers the
 * set with JPush. Tapping the empty view's button raises a flag, and the next onResume reloads the
 * list.
 */
package app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.ChooseCourseActivity;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetMyCourseList;

import androidx.databinding.DataBindingUtil;
import com.google.gson.reflect.TypeToken;
import app.adapter.CourseAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.databinding.RefreshPageBinding;
import app.util.AppPrefs;
import app.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class StudyFragment extends BaseFragment {

    /**
     * Shared by reference with the adapter. Each change is followed by notifyDataSetChanged. The
     * list belongs to the fragment, so it keeps its data when the view is recreated.
     */
    private final List<Course> courses = new ArrayList<>();
    private CourseAdapter adapter;
    private androidx.fragment.app.FragmentActivity activity;
    private RefreshPageBinding binding;
    /**
     * The 1-based page being requested. Refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Set when the user leaves to choose a course. onResume reads it and then clears it.
     */
    private boolean needsRefresh = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_study, container, false);
        activity = getHostActivity();

        ScreenUtils.setStatusBarPadding(binding.statusBarView, ScreenUtils.getStatusBarHeight(activity));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        androidx.recyclerview.widget.DividerItemDecoration decoration = new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved.
        decoration.setDrawable(Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(decoration);

        adapter = new CourseAdapter(R.layout.item_recycle_learn_course, courses, getActivity());
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Intent intent = new Intent(activity, CourseInfoActivity.class);
            // The position indexes straight into courses, which is valid because the adapter shows
            // that same list.
            intent.putExtra("id", courses.get(position).getCourseId());
            activity.startActivity(intent);
        });
        binding.recyclerView.setAdapter(adapter);

        // Both views start hidden, and the first load result decides which one appears.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);


        binding.emptyView.findViewById(R.id.bt_choose_course)
                .setOnClickListener(view -> {
                    // Set before leaving, so the list reloads when this screen resumes.
                    needsRefresh = true;
                    startActivity(new Intent(activity, ChooseCourseActivity.class));
                });


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. The error handler undoes this on
                // failure.
                page++;
                loadCourses();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadCourses();
            }
        });

        // A recreated view finds the earlier courses still in the list and just shows them.
        // Otherwise autoRefresh triggers onRefresh, which loads page 1.
        if (courses.size() == 0) {
            binding.refreshLayout.autoRefresh();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }


        return binding.getRoot();
    }

    /**
     * Requests the current page with ten records per page. The callback reads the page field when
     * it runs, not when the request was made.
     */
    private void loadCourses() {
        com.lzy.okgo.OkGo.<GetMyCourseList>get("https://api.school.example/api/study/courses")
                .params("page", page)
                .params("size", 10)
                .execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>() {
                }.getType()) {
                    @Override
                    public void handleError(String msg, com.lzy.okgo.model.Response<GetMyCourseList> response) {
                        super.handleError(msg, response);
                        // A failed load-more steps back, so the next one asks for the same page again.
                        if (page > 1) {
                            page = page - 1;
                        }
                        // Both gestures are finished because the handler does not track which one
                        // started the request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void handleSuccess(String msg, com.lzy.okgo.model.Response<GetMyCourseList> response) {
                        GetMyCourseList body = response.body();
                        // Page 1 answers a refresh: its records replace the old ones, which stay
                        // shown until then. Later pages are appended.
                        if (page == 1) {
                            courses.clear();
                        }
                        courses.addAll(body.getRecords());

                        // The loop covers every listed course, not just the new page, and the Set
                        // drops duplicate tags. Tags are only added to the stored set, never
                        // removed. The JPush sequence number is the current time in milliseconds
                        // cast to int, which keeps only its low 32 bits.
                        Set<String> tags = AppPrefs.getJpushTags(activity);
                        for (Course course : courses) {
                            tags.add("course_" + course.getCourseId());
                        }
                        AppPrefs.setJpushTags(activity, tags);
                        JPushInterface.setTags(activity, (int) System.currentTimeMillis(), tags);

                        adapter.notifyDataSetChanged();

                        // getPages is the total page count. With 3 pages, a successful page 2 ends
                        // load-more normally, while page 3 ends it with no more data. A refresh
                        // that returns only 1 page ends with no more data.
                        if (page > 1) {
                            if (page < body.getPages()) {
                                binding.refreshLayout.finishLoadMore(true);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (page < body.getPages()) {
                                binding.refreshLayout.finishRefresh(true);
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        }

                        // The empty view appears only when the list is still empty after a
                        // successful load, such as when page 1 returns no records.
                        if (courses.size() > 0) {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            binding.refreshLayout.autoRefresh();
        }
        // Cleared whether or not a reload ran, so a later resume without choosing a course does
        // not reload.
        needsRefresh = false;
    }
}
