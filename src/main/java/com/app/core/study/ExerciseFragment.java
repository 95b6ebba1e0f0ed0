/*
 * Lists a course's exercise chapters in pages of 20. The refresh listener resets page to 1 and
 * empties the list, load-more increments page, and both call loadChapters, which reads the page
 * field when it builds the request. Each success appends that page's records. It then closes the
 * refresh or the load-more state, depending on whether the page was the first, and marks no more
 * data once the page reaches the reported page count. The list is shared with the adapter and
 * first loaded when the view is created.
 */
package com.app.core.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.GetChapterOut;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ChapterExplainAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The 习题 tab of MyCourseInfoActivity: the course's chapters that have an exercise, 20 per page,
 * as MyExerciseListActivity lists them. The course is the "courseId" argument; tapping a chapter
 * opens its exercise explanation.
 */
public class ExerciseFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView chapterList;
    public ChapterExplainAdapter adapter;

    /**
     * The same list instance the adapter shows, so appends need only notifyDataSetChanged.
     */
    public final List<Chapter> chapters = new ArrayList<>();

    /**
     * Counted from 1; the onRefresh callback sets it before the first request.
     */
    public int page;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_choose_course, viewGroup, false);
        FragmentActivity activity = getHostActivity();

        chapterList = root.findViewById(R.id.rv_course);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        chapterList.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail at view creation instead of later.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
        chapterList.addItemDecoration(dividerItemDecoration);
        adapter = new ChapterExplainAdapter(R.layout.item_recycle_my_question, chapters, activity);
        chapterList.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Reset before the request, because loadChapters reads page when it builds the
                // query.
                page = 1;
                chapters.clear();
                // Clearing and notifying before the request keeps the old rows from mixing with
                // the new first page.
                adapter.notifyDataSetChanged();
                loadChapters();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Incremented first, so the request asks for the next page.
                page++;
                loadChapters();
            }
        });
        // Starts the first load through onRefresh as soon as the view exists.
        refreshLayout.autoRefresh();
        return root;
    }

    public final void loadChapters() {
        int courseId = getArgs().getInt("courseId");
        // The course id goes into the path, while page and size go as query parameters.
        OkGo.<GetChapterOut>get("http://api.learning.example/api/my/exercise/" + courseId + "/chapters")
                .params("page", page)
                .params("size", 20)
                .execute(new JsonCallback<GetChapterOut>(new TypeToken<GetChapterOut>(){}.getType()) {
                    @Override
                    public void handleError(String message, Response<GetChapterOut> response) {
                        super.handleError(message, response);
                        refreshLayout.finishRefresh(false);
                        // Either gesture could have started this request, so both states are
                        // closed.
                        refreshLayout.finishLoadMore(false);
                        showToast(message);
                    }

                    @Override
                    public void handleSuccess(String message, Response<GetChapterOut> response) {
                        GetChapterOut output = response.body();
                        chapters.addAll(output.getRecords());
                        adapter.notifyDataSetChanged();
                        // page still holds the value the request used. With 3 pages, page 1 ends
                        // the refresh, page 2 ends load-more normally, and page 3 ends it with no
                        // more data.
                        if (page == 1) {
                            if (page < output.getPages()) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            if (page < output.getPages()) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }
}
