/*
 * Shows the courses of one course type under a title taken from the launching intent. onCreate
 * builds the title bar and a VirtualLayoutManager list whose only section, a
 * HomeChapterSectionAdapter, wraps the shared courses list, then starts loadCourses. loadCourses
 * fetches that type's chapter and swaps its course entries into the same list, so the adapter,
 * which holds that list by reference, shows them once notified. The no-course placeholder starts
 * hidden and is set again after each successful load.
 */
package com.obvario.xiangzhi.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.HomeChapter;

import app.adapter.HomeChapterSectionAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.CourseListBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity {

    private static final String TAG = CourseListActivity.class.getSimpleName() + "TAG";

    public Context context;

    private final List<HomeChapter> chapters = new ArrayList<>();

    /**
     * Handed to courseAdapter by reference, so it must only be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    public final List<HomeChapter.HomeTypeCourse> courses = new ArrayList<>();

    public CourseListBinding binding;

    public DelegateAdapter adapter;

    public HomeChapterSectionAdapter courseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any binding.* access below, so this step comes first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_list);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText(getIntent().getStringExtra("projectTitle"));
        titleBar.setDividerVisibility(View.VISIBLE);

        context = this;
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        binding.handpickList.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.handpickList.setRecycledViewPool(viewPool);
        binding.noCourseLayout.setVisibility(View.GONE);
        // Caps the shared pool at six recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 6);

        courseAdapter = new HomeChapterSectionAdapter(context, new LinearLayoutHelper(), R.layout.vlayout_home_sub_type_course, courses);

        adapter = new DelegateAdapter(layoutManager, true);
        // Only one sub-adapter is added, so every row in the list comes from courseAdapter, laid
        // out linearly.
        adapter.addAdapter(courseAdapter);

        binding.handpickList.setAdapter(adapter);
        loadCourses();
    }

    public final void loadCourses() {
        // The type id comes from the intent, with -1 when the extra is missing; the callback is
        // given a TypeToken so the body is parsed as a HomeChapter.
        OkGo.<HomeChapter>get("http://api.example/api/home/types/" + getIntent().getIntExtra("courseTypeId", -1)).execute(new JsonCallback<HomeChapter>(new TypeToken<HomeChapter>(){}.getType()) {
            @Override
            public void handleSuccess(String message, Response<HomeChapter> response) {
                HomeChapter chapter = response.body();
                List<HomeChapter.HomeTypeCourse> typeCourses = chapter.getSubTypeCourseList();
                // Clearing before adding replaces the old entries instead of appending, and
                // notifying only after both steps keeps the adapter from seeing half-updated data;
                // e.g. 3 old courses and an empty response leave an empty list and show the
                // placeholder.
                courses.clear();
                courses.addAll(typeCourses);
                courseAdapter.notifyDataSetChanged();
                // Show the empty placeholder only when there are no courses
                binding.noCourseLayout.setVisibility(typeCourses.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
