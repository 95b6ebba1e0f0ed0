/*
 * Shows the extended reading items of one course in a divided vertical list, loaded once in
 * onCreate with no refresh or paging. loadExtends requests the items for the courseId extra and
 * appends the response's records to courseExtends, the list the adapter shares. Tapping a row
 * opens the detail screen with that item's extendId and courseId.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseExtendsDetailActivity;
import com.obvario.xiangzhi.bean.CourseExtends;
import com.obvario.xiangzhi.bean.GetCourseExtendsOut;

import app.adapter.CourseExtendsAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.AbstractMyReadBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyReadActivity extends BaseActivity {

    public AbstractMyReadBinding binding;

    /**
     * Set to this in onCreate and used as the Context for the layout manager, the divider and the
     * adapter.
     */
    public MyReadActivity activity;
    public CourseExtendsAdapter adapter;

    public final List<CourseExtends> courseExtends = new ArrayList<>();

    public final void loadExtends() {
        // A missing courseId extra becomes -1 in the path.
        OkGo.<GetCourseExtendsOut>get("http://api.learning.example/api/study/courses/" + getIntent().getIntExtra("courseId", -1) + "/extends").execute(new JsonCallback<GetCourseExtendsOut>(new TypeToken<GetCourseExtendsOut>(){}.getType()) {
            @Override
            public void handleError(String message, Response<GetCourseExtendsOut> response) {
                super.handleError(message, response);
                showToast(message);
            }

            @Override
            public void handleSuccess(String message, Response<GetCourseExtendsOut> response) {
                // Appends without clearing; loadExtends is only called from onCreate, so the list
                // holds a single response.
                courseExtends.addAll(response.body().getRecords());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_read);

        TitleBar bar = TitleBar.create(this);
        bar.setTitleText("我的阅读");
        bar.setStatusBarColor(R.color.colorWhite);
        bar.setDividerVisibility(View.VISIBLE);

        // Exposes this activity to the layout's bindings.
        binding.setActivity(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new CourseExtendsAdapter(R.layout.item_recycle_read, courseExtends, activity);
        // Reads the row by position from courseExtends, the same list the adapter draws from, so
        // the position matches the tapped row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CourseExtendsDetailActivity.class);
            intent.putExtra("extendId", courseExtends.get(position).getExtendId());
            intent.putExtra("courseId", courseExtends.get(position).getCourseId());
            startActivity(intent);
        });

        binding.recyclerView.setAdapter(adapter);

        loadExtends();
    }
}
