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

import d.e.c.w.a_2;
import app.adapter.RecommendCourseAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import d.g.a.k.d_2;
import d.i.a.b.d.d.h_2;
import d.i.a.b.d.a.f_2;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment{

    public final CourseType courseType;
    public SmartRefreshLayout refreshLayout;

    public int page = 1;

    public RecommendCourseAdapter adapter;
    public RecyclerView courseList;

    public final List<Course> courses = new ArrayList<>();

    public CourseListFragment(CourseType courseType) {
        this.courseType = courseType;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_choose_course, viewGroup, false);

        courseList = root.findViewById(R.id.rv_course);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        b.m.a.d_2 activity = getHostActivity();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        courseList.setLayoutManager(gridLayoutManager);
        adapter = new RecommendCourseAdapter(R.layout.item_recycle_choose_course, courses, getActivity());
        courseList.setAdapter(adapter);

        adapter.V((BaseQuickAdapter, view, position) -> {
            Intent intent = new Intent(activity, CourseInfoActivity.class);
            intent.putExtra("id", courses.get(position).getCourseId());
            startActivity(intent);
        });

        refreshLayout.Q(new h_2() {
            @Override
            public void a(f_2 refreshlayout) {
                page++;
                loadCourses();
            }

            @Override
            public void e(f_2 refreshlayout) {
                page = 1;
                courses.clear();
                adapter.notifyDataSetChanged();
                loadCourses();
            }
        });

        refreshLayout.s();

        return root;
    }

    public final void loadCourses() {
        d.g.a.l.a_2 getRequest = d.g.a.a_2.d("http://service.example/api/study/course_types/" + courseType.getCourseTypeId() + "/courses");
        getRequest.s("page", page);
        getRequest.s("size", 10);
        getRequest.d(new JsonCallback<GetMyCourseList>(new a_2<GetMyCourseList>(){}.e()) {
            @Override
            public void handleSuccess(String s, d_2<GetMyCourseList> response) {
                GetMyCourseList output = response.a();
                courses.addAll(output.getRecords());
                adapter.notifyDataSetChanged();

                if (page > 1) {
                    if (page < output.getPages()) {
                        refreshLayout.w(true);
                    } else {
                        refreshLayout.x();
                    }
                } else {
                    if (page < output.getPages()) {
                        refreshLayout.B(true);
                    } else {
                        refreshLayout.C();
                    }
                }
            }
        });
    }
}
