/*
 * Lists the notes saved under one course, fetched in a single request with no paging. The refresh
 * listener clears notes, the list the adapter shares, and calls loadNotes. On success, the
 * callback appends the returned notes, ends the refresh and shows either the list or the no-course
 * layout. autoRefresh at the end of onCreate makes the first request, and load-more is turned off
 * so only pull-to-refresh reloads.
 */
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
import com.obvario.xiangzhi.bean.MyChapterNoteItem;

import app.adapter.ChapterNoteAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityMyNotesBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyNotesActivity extends BaseActivity {

    public MyNotesActivity activity;

    public ActivityMyNotesBinding binding;
    public ChapterNoteAdapter adapter;

    /**
     * Shared with the adapter, so changes here appear after notifyDataSetChanged.
     */
    public final List<MyChapterNoteItem> notes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_notes);

        TitleBar bar = TitleBar.create(this);
        bar.setTitleText(getIntent().getStringExtra("courseName"));
        bar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.studyList.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));

        binding.studyList.addItemDecoration(dividerItemDecoration);

        adapter = new ChapterNoteAdapter(R.layout.item_recycle_my_notes, notes, activity);
        binding.studyList.setAdapter(adapter);

        // Both views stay hidden until a successful response picks one.
        binding.studyList.setVisibility(View.GONE);
        binding.noCourseLayout.setVisibility(View.GONE);

        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            notes.clear();
            adapter.notifyDataSetChanged();

            loadNotes();
        });

        binding.refreshLayout.autoRefresh();
    }

    public final void loadNotes() {
        // A missing courseId extra becomes 0 in the path here.
        OkGo.<List<MyChapterNoteItem>>get("http://api.learning.example/api/my/courses/" + getIntent().getIntExtra("courseId", 0) + "/notes").execute(new JsonCallback<List<MyChapterNoteItem>>(new TypeToken<List<MyChapterNoteItem>>(){}.getType()) {
            @Override
            public void handleError(String message, Response<List<MyChapterNoteItem>> response) {
                super.handleError(message, response);
                // On error the list stays as cleared and neither view's visibility is changed; the
                // refresh ends, so a pull can ask again.
                binding.refreshLayout.finishRefresh(false);
                showToast(message);
            }

            @Override
            public void handleSuccess(String message, Response<List<MyChapterNoteItem>> response) {
                notes.addAll(response.body());
                adapter.notifyDataSetChanged();

                binding.refreshLayout.finishRefresh(true);

                // An empty response shows the no-course layout in place of the list.
                if (notes.size() > 0) {
                    binding.noCourseLayout.setVisibility(View.GONE);
                    binding.studyList.setVisibility(View.VISIBLE);
                } else {
                    binding.noCourseLayout.setVisibility(View.VISIBLE);
                    binding.studyList.setVisibility(View.GONE);
                }
            }
        });
    }

}
