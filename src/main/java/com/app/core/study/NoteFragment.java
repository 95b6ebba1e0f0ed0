/*
 * Shows the user's notes for one course in a single refreshable list with dividers. The refresh
 * listener clears the shared list and calls loadNotes, which fetches all notes in one request and
 * appends them. The refresh runs automatically when the view is created. The course id comes from
 * the host activity's intent each time loadNotes runs.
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
import com.obvario.xiangzhi.bean.MyChapterNoteItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.ChapterNoteAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The 笔记 tab of MyCourseInfoActivity: the user's chapter notes of the course, as MyNotesActivity
 * shows them. It gets no arguments; the course is the host activity's courseId extra.
 */
public class NoteFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView noteList;
    public ChapterNoteAdapter adapter;

    /**
     * Shared with the adapter; only the refresh listener clears it and only loadNotes fills it.
     */
    public final List<MyChapterNoteItem> notes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_choose_course, viewGroup, false);
        FragmentActivity activity = getHostActivity();

        noteList = root.findViewById(R.id.rv_course);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        noteList.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here, at view creation.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
        noteList.addItemDecoration(dividerItemDecoration);
        adapter = new ChapterNoteAdapter(R.layout.item_recycle_my_notes, notes, activity);
        noteList.setAdapter(adapter);

        // All notes come in one response, so there is nothing to load more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing before loading means the response replaces the list instead of adding to
            // it.
            notes.clear();
            adapter.notifyDataSetChanged();
            loadNotes();
        });
        // Fires the refresh listener, so opening the tab loads its notes.
        refreshLayout.autoRefresh();
        return root;
    }

    public final void loadNotes() {
        // getIntExtra falls back to 0 when the host intent carries no courseId.
        int courseId = getHostActivity().getIntent().getIntExtra("courseId", 0);
        // There are no page or size parameters; the body is the full note list for the course.
        OkGo.<List<MyChapterNoteItem>>get("http://api.learning.example/api/my/courses/" + courseId + "/notes").execute(new JsonCallback<List<MyChapterNoteItem>>(new TypeToken<List<MyChapterNoteItem>>(){}.getType()) {
            @Override
            public void handleError(String message, Response<List<MyChapterNoteItem>> response) {
                super.handleError(message, response);
                // The list was already cleared, so a failed load leaves the tab empty.
                refreshLayout.finishRefresh(false);
                showToast(message);
            }

            @Override
            public void handleSuccess(String message, Response<List<MyChapterNoteItem>> response) {
                notes.addAll(response.body());
                adapter.notifyDataSetChanged();
                // Ends the refresh animation started by autoRefresh or by a pull.
                refreshLayout.finishRefresh(true);
            }
        });
    }
}
