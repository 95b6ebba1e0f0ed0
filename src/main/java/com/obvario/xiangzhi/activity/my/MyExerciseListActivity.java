package com.obvario.xiangzhi.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.GetChapterOut;

import app.adapter.ChapterExplainAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.RefreshListBinding3;
import d.g.a.a_2;
import d.g.a.l.d.d_2;
import d.i.a.b.d.a.f_2;
import d.i.a.b.d.d.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists one course's exercise chapters, 20 per page. The course comes from the intent's courseId
 * extra; when the extra is absent, -1 goes into the URL as is.
 */
public class MyExerciseListActivity extends BaseActivity {
    public MyExerciseListActivity activity;

    public RefreshListBinding3 binding;
    public ChapterExplainAdapter adapter;

    /**
     * The adapter holds this same list, so it is only cleared and appended to, never reassigned.
     */
    public final List<Chapter> chapters = new ArrayList<>();

    /**
     * Counted from 1. It stays 0 until the listener's e callback sets it to 1, so loadChapters
     * must not run before that or it asks for page 0.
     */
    public int page;

    public final void loadChapters() {
        d_2 request = a_2.d("http://api.learning.example/api/my/exercise/" + getIntent().getIntExtra("courseId", -1) + "/chapters");
        request.s("page", page);
        request.s("size", 20);
        request.d(new JsonCallback<GetChapterOut>(new TypeToken<GetChapterOut>(){}.e()) {
            @Override
            public void handleSuccess(String message, d.g.a.k.d_2<GetChapterOut> response) {
                // Appends to what is already shown. The e callback clears the list first, or page
                // 1 would appear twice.
                chapters.addAll(response.a().getRecords());
                adapter.notifyDataSetChanged();

                // The same "more pages left" test is made on the first page and on later pages,
                // each with its own call. For example, with getPages() at 3, pages 1 and 2 take
                // the true branch and page 3 takes the other.
                if (page == 1) {
                    if (page < response.a().getPages()) {
                        binding.refreshLayout.B(true);
                    } else {
                        binding.refreshLayout.C();
                    }
                } else {
                    if (page < response.a().getPages()) {
                        binding.refreshLayout.w(true);
                    } else {
                        binding.refreshLayout.x();
                    }
                }

                // An empty result shows container instead of the list.
                if (chapters.size() == 0) {
                    binding.list.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                } else {
                    binding.list.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercise_list);

        TitleBar bar = TitleBar.create(this);
        bar.setTitleText(getIntent().getStringExtra("courseName"));
        bar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.d(activity, R.drawable.shape_rv_divider_item)));
        binding.list.addItemDecoration(dividerItemDecoration);

        adapter = new ChapterExplainAdapter(R.layout.item_recycle_my_question, chapters, activity);
        binding.list.setAdapter(adapter);

        // Both stay hidden until the first response decides which one to show.
        binding.list.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);

        binding.refreshLayout.Q(new h_2() {
            @Override
            public void e(f_2 refreshLayout) {
                chapters.clear();
                page = 1;
                adapter.notifyDataSetChanged();

                loadChapters();
            }

            @Override
            public void a(f_2 refreshLayout) {
                page++;

                loadChapters();
            }
        });

        binding.refreshLayout.s();
    }
}
