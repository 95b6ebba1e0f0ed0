/*
 * Shows one course's exam row in a tab. The refresh listener clears the shared list and calls
 * loadExams(1). That method requests the user's exam courses ten per page, keeps only rows whose
 * course id equals the argument, and follows further pages itself until a match turns up or the
 * pages run out. onResume triggers that refresh each time the tab comes back, so the row reflects
 * an exam taken meanwhile. The adapter and the click handler read the same exams list that
 * loadExams fills.
 */
package com.app.core.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.adapter.ExamCourseAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.my.MyExamExplainActivity;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetMyCourseList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.base.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The 考试 tab of MyCourseInfoActivity: the exam row of the "courseId" argument's course, taken
 * from the user's exam courses (the list MyExamActivity shows). As there, only an open exam not
 * yet scored opens its explanation, and the row reloads on every resume.
 */
public class ExamFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView examList;
    public ExamCourseAdapter adapter;

    /**
     * The adapter is given this same list, so items added or cleared here show after
     * notifyDataSetChanged.
     */
    public final List<Course> exams = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_choose_course, viewGroup, false);
        FragmentActivity activity = getHostActivity();

        examList = root.findViewById(R.id.rv_course);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        examList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ExamCourseAdapter(R.layout.item_recycle_my_notes_course, exams, activity);
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            // The same test the adapter uses for the label: no score and examState 1.
            if (exams.get(i).getTotalScore() == null && exams.get(i).getExamState() == 1) {
                Intent intent = new Intent(activity, MyExamExplainActivity.class);
                intent.putExtra("courseId", exams.get(i).getCourseId());
                startActivity(intent);
            }
        });
        examList.setAdapter(adapter);

        // Paging happens inside loadExams, so the layout offers no load-more gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing first keeps repeated refreshes from stacking duplicate rows.
            exams.clear();
            adapter.notifyDataSetChanged();
            loadExams(1);
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener above; onCreateView has set refreshLayout by then.
        refreshLayout.autoRefresh();
    }

    /**
     * Reads the exam courses page by page until this course's row is found or the pages end.
     */
    public final void loadExams(int page) {
        // Read on each call, so every page of one search uses the same id.
        int courseId = getArgs().getInt("courseId");
        OkGo.<GetMyCourseList>get("http://api.service.example/api/my/exams/courses")
                .params("page", page)
                .params("size", 10)
                .execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>(){}.getType()) {
                    @Override
                    public void handleError(String message, Response<GetMyCourseList> response) {
                        super.handleError(message, response);
                        refreshLayout.finishRefresh(false);
                        showToast(message);
                    }

                    @Override
                    public void handleSuccess(String message, Response<GetMyCourseList> response) {
                        GetMyCourseList output = response.body();
                        for (Course course : output.getRecords()) {
                            if (course.getCourseId() == courseId) {
                                exams.add(course);
                            }
                        }
                        // For example, with 3 pages and the course on page 2, page 1 adds nothing
                        // and recurses, and page 2 adds the row and stops. Page 3 is never
                        // requested.
                        if (exams.isEmpty() && page < output.getPages()) {
                            loadExams(page + 1);
                            return;
                        }
                        // Reached once per search, after the last page it requested.
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                    }
                });
    }
}
