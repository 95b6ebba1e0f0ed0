package com.obvario.xiangzhi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseTypeAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CourseType;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourseTypeActivity extends BaseActivity {

    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public CourseTypeAdapter adapter;
    public final List<CourseType> courseTypes = new ArrayList<>();
    public boolean editMode;
    public boolean saved;

    public final void loadCourseTypes() {
        d.g.a.a_2.<List<CourseType>>d("http://api.learning.example/api/study/course_types")
                .d(new JsonCallback<List<CourseType>>(new d.e.c.w.a_2<List<CourseType>>() {
                }.e()) {
                    @Override
                    public void handleSuccess(String s, d.g.a.k.d_2<List<CourseType>> response) {
                        List<CourseType> list = response.a();
                        courseTypes.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    public final void submitSelection() {
        List<Integer> selectedIds = new ArrayList<>();
        for (CourseType courseType : courseTypes) {
            if (courseType.getChecked() == 1) {
                selectedIds.add(courseType.getCourseTypeId());
            }
        }
        JSONArray jsonArray = new JSONArray(selectedIds);
        d.g.a.l.d.a_2 request = d.g.a.a_2.p("http://api.learning.example/api/study/course_types");
        request.y(jsonArray.toString());
        ((d.g.a.l.c_2) request).d(
                new JsonCallback<Object>(new d.e.c.w.a_2<Object>() {
                }.e()) {
                    @Override
                    public void handleSuccess(String s, d.g.a.k.d_2<Object> response) {
                        saved = true;
                        titleBar.getSaveButton().setEnabled(true);
                        onBackPressed();
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        setResult(saved ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_course_type);
        saved = false;
        titleBar = TitleBar.create(this);
        titleBar.setTitleText("课程类型");
        titleBar.setStatusBarColor(R.color.colorWhite);

        titleBar.getSaveButton().setVisibility(View.VISIBLE);
        titleBar.setSaveText("编辑");
        titleBar.getBackButton().setOnClickListener(view -> onBackPressed());
        titleBar.getSaveButton().setOnClickListener(view -> {
            editMode = !editMode;
            adapter.setCheckable(editMode);
            adapter.notifyDataSetChanged();
            if (editMode) {
                titleBar.setSaveText("完成");
            } else {
                titleBar.setSaveText("编辑");
                view.setEnabled(false);
                submitSelection();
            }
        });

        adapter = new CourseTypeAdapter(R.layout.item_recycle_choose_course_type, courseTypes, this);
        adapter.V((d.b.a.d.a.a_2<?, ?> quickAdapter, View view, int position) -> {
            if (editMode) {
                int checked = courseTypes.get(position).getChecked();
                courseTypes.get(position).setChecked(checked == 0 ? 1 : 0);
                quickAdapter.notifyItemChanged(position);
            }
        });

        recyclerView = findViewById(R.id.rv_course_types);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        loadCourseTypes();
    }

}
