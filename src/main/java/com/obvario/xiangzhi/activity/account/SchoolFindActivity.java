/*
 * Lets the user pick a school for LoginStudentActivity. loadSchools fetches the list for the
 * current search text when the screen opens, after every text change, and on the find button. It
 * replaces the contents of schools in place, so the adapter, which holds that same list, shows the
 * new result. Tapping a row puts that School in the result under "school" with RESULT_OK and
 * closes the screen.
 */
package com.obvario.xiangzhi.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.School;

import app.adapter.SchoolAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.SchoolFindBinding;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SchoolFindActivity extends BaseActivity {

    public Context context;
    public SchoolAdapter adapter;
    /**
     * Final because the adapter is given this exact list in onCreate; updates therefore clear and
     * refill it rather than replace it.
     */
    public final List<School> schools = new ArrayList<>();
    public SchoolFindBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_find);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        // The stock title bar is hidden; the layout's own iv_back button is handled in viewClick.
        titleBar.getTitleBarLayout().setVisibility(View.GONE);
        titleBar.setDividerVisibility(View.GONE);
        context = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.schoolList.setLayoutManager(layoutManager);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends a request for every edit, so typing "ab" sends one request for "a" and one
                // for "ab".
                loadSchools();
            }
        });
        adapter = new SchoolAdapter(R.layout.item_recycle_school, schools, context);
        binding.schoolList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // position indexes schools, the list the adapter shows.
            intent.putExtra("school", schools.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        loadSchools();
        binding.setActivity(this);
    }

    public final void loadSchools() {
        // The keyword is trimmed. If it is empty the whole-list path is requested; otherwise the
        // keyword is appended as one percent-encoded path segment, so "a b" becomes "/a%20b".
        String keyword = binding.searchEdit.getText().toString().trim();
        OkGo.<List<School>>get("http://api.service.example/api/common/schools" + (TextUtils.isEmpty(keyword) ? "" : "/" + Uri.encode(keyword)))
                .execute(new JsonCallback<List<School>>(new TypeToken<List<School>>() {
                }.getType()) {
                    @Override
                    public void handleError(String msg, Response<List<School>> response) {
                        super.handleError(msg, response);
                        showToast(msg);
                    }

                    @Override
                    public void handleSuccess(String msg, Response<List<School>> response) {
                        List<School> s = response.body();
                        // Clearing and refilling the shared list, then notifying, keeps the
                        // adapter and the data in step.
                        schools.clear();
                        schools.addAll(s);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find:
                loadSchools();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
