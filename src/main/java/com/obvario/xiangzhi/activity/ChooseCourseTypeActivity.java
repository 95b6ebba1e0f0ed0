/*
 * Lets the user pick which course types appear on the course screen. All types are loaded into
 * courseTypes and shown by CourseTypeAdapter. The title bar's right button toggles edit mode, and
 * in edit mode item taps flip each type's checked flag. Leaving edit mode sends the ids of checked
 * types with PUT. A successful save sets saved and closes the screen, and the back handler turns
 * that into RESULT_OK for the caller.
 */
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
    /**
     * True while item taps toggle selections; flipped by the title bar button.
     */
    public boolean editMode;
    /**
     * Set only after a successful PUT, and decides the result code returned on close.
     */
    public boolean saved;

    public final void loadCourseTypes() {
        OkGo.<List<CourseType>>get("http://api.learning.example/api/study/course_types")
                .execute(new JsonCallback<List<CourseType>>(new TypeToken<List<CourseType>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<List<CourseType>> response) {
                        List<CourseType> list = response.body();
                        // Appends without clearing, and is called once from onCreate.
                        courseTypes.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    public final void submitSelection() {
        // Collects the ids whose checked flag is 1. For example, types 3 and 7 checked give the
        // body [3,7], and no selection sends [].
        List<Integer> selectedIds = new ArrayList<>();
        for (CourseType courseType : courseTypes) {
            if (courseType.getChecked() == 1) {
                selectedIds.add(courseType.getCourseTypeId());
            }
        }
        JSONArray jsonArray = new JSONArray(selectedIds);
        OkGo.<Object>put("http://api.learning.example/api/study/course_types").upJson(jsonArray.toString()).execute(
                new JsonCallback<Object>(new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void handleError(String s, Response<Object> response) {
                        super.handleError(s, response);
                        // Re-enables the button that was disabled before the submit, so the user
                        // can try again; edit mode stays off.
                        titleBar.getSaveButton().setEnabled(true);
                    }

                    @Override
                    public void handleSuccess(String s, Response<Object> response) {
                        saved = true;
                        titleBar.getSaveButton().setEnabled(true);
                        // Closing through onBackPressed reports RESULT_OK because saved is already
                        // true.
                        onBackPressed();
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Both the system back and the title bar back button end here, so any close without a
        // successful save reports RESULT_CANCELED.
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
                // The button stays disabled until the request ends, which blocks a second submit
                // while the first is pending; both callbacks re-enable it.
                view.setEnabled(false);
                submitSelection();
            }
        });

        adapter = new CourseTypeAdapter(R.layout.item_recycle_choose_course_type, courseTypes, this);
        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> quickAdapter, View view, int position) -> {
            if (editMode) {
                // A flag of 0 becomes 1, and any other value becomes 0.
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
