/*
 * Shows recommended professors in a two-column grid and opens ProfessorDetailActivity for the one
 * tapped. onCreate builds the title bar, binding and adapter over the professors list, then calls
 * loadProfessors. That method replaces the list contents and switches between rootLayout, shown on
 * error or an empty result, and the RecyclerView.
 */
package com.obvario.xiangzhi.activity.professor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ProfessorAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityProfessorListBinding;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Professor;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ProfessorListActivity extends BaseActivity {
    /**
     * The adapter's backing list, changed in place so the adapter and the click handler always see
     * the current data.
     */
    public final List<Professor> professors = new ArrayList<>();
    public ProfessorAdapter adapter;
    public ActivityProfessorListBinding binding;

    public void viewClick(View view) {

    }

    public final void loadProfessors(){
        OkGo.<List<Professor>>get("https://service.learning.example/api/home/professors")
                .execute(new JsonCallback<List<Professor>>(new TypeToken<List<Professor>>(){}.getType()) {
                    @Override
                    public void handleError(String message, Response<List<Professor>> response) {
                        // Calls the base handling first, then shows the message and swaps the grid
                        // for rootLayout.
                        super.handleError(message, response);
                        showToast(message);
                        binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void handleSuccess(String message, Response<List<Professor>> response) {
                        List<Professor> list = response.body();
                        // Clearing before addAll makes a reload replace the list instead of
                        // appending to it.
                        professors.clear();
                        professors.addAll(list);
                        adapter.notifyDataSetChanged();
                        // With zero professors, rootLayout is shown and the grid hidden. With one
                        // or more, it is the other way round.
                        binding.rootLayout.setVisibility(professors.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.recyclerView.setVisibility(professors.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_professor_list);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText("名师推荐");
        titleBar.setDividerVisibility(View.VISIBLE);
        // Exposes this activity to the layout's data-binding expressions.
        binding.setActivity(this);

        adapter = new ProfessorAdapter(R.layout.item_recycle_professor_list, professors, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ProfessorDetailActivity.class);
            // ProfessorDetailActivity reads this extra. No "toMain" extra is set, so back from
            // there behaves normally.
            intent.putExtra("professorId", professors.get(position).getProfessorId());
            startActivity(intent);
        });

        loadProfessors();
    }
}
