/*
 * Shows the courses of one course type in a two-column grid, with pull-to-refresh and paged
 * load-more, and opens the course info screen for a tapped course. onCreateView reads the course
 * type from the arguments, and autoRefresh then triggers the first load. The refresh listener and
 * loadCourses share the page counter and the courses list. The adapter reads that list by
 * reference, so each change is followed by notifyDataSetChanged.
 */
package app.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.CourseType;
import com.obvario.xiangzhi.bean.GetMyCourseList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.reflect.TypeToken;
import app.adapter.RecommendCourseAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment{

    public CourseType courseType;
    public SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the page last requested; refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    public int page = 1;

    public RecommendCourseAdapter adapter;
    public RecyclerView courseList;

    /**
     * Passed to the adapter by reference, so every append and clear made here is what the grid
     * shows.
     */
    public final List<Course> courses = new ArrayList<>();

    public CourseListFragment() {
    }

    /** The course type goes in the arguments, which the framework keeps when it recreates the fragment. */
    public CourseListFragment(CourseType courseType) {
        Bundle args = new Bundle();
        args.putSerializable("courseType", courseType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_choose_course, viewGroup, false);
        courseType = (CourseType) getArgs().getSerializable("courseType");

        courseList = root.findViewById(R.id.rv_course);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        androidx.fragment.app.FragmentActivity activity = getHostActivity();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        courseList.setLayoutManager(gridLayoutManager);
        adapter = new RecommendCourseAdapter(R.layout.item_recycle_choose_course, courses, getActivity());
        courseList.setAdapter(adapter);

        // position indexes courses, the same list the adapter shows, and the course id goes to the
        // info screen under the key id.
        adapter.setOnItemClickListener((BaseQuickAdapter, view, position) -> {
            Intent intent = new Intent(activity, CourseInfoActivity.class);
            intent.putExtra("id", courses.get(position).getCourseId());
            startActivity(intent);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadCourses();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Emptying and notifying before the request makes the success handler's append
                // hold only page 1.
                courses.clear();
                adapter.notifyDataSetChanged();
                loadCourses();
            }
        });

        refreshLayout.autoRefresh();

        return root;
    }

    public final void loadCourses() {
        // Asks for ten courses of this type per page; the records are added to the end of courses.
        com.lzy.okgo.request.GetRequest getRequest = com.lzy.okgo.OkGo.get("http://service.example/api/study/course_types/" + courseType.getCourseTypeId() + "/courses");
        getRequest.params("page", page);
        getRequest.params("size", 10);
        getRequest.execute(new JsonCallback<GetMyCourseList>(new TypeToken<GetMyCourseList>(){}.getType()) {
            @Override
            public void handleError(String s, Response<GetMyCourseList> response) {
                super.handleError(s, response);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void handleSuccess(String s, Response<GetMyCourseList> response) {
                GetMyCourseList output = response.body();
                courses.addAll(output.getRecords());
                adapter.notifyDataSetChanged();

                // The page number tells load-more from refresh, and no-more-data is set once page
                // reaches the page count in the output. Example: with 25 courses over 3 pages,
                // pages 1 and 2 finish normally and page 3 ends with no more data, leaving all 25
                // in the grid. With 0 pages, the first refresh ends with no more data at once.
                if (page > 1) {
                    if (page < output.getPages()) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page < output.getPages()) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
            }
        });
    }
}
