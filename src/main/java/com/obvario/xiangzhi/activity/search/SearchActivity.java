/*
 * Runs a keyword search screen: the field's text becomes the shared keyword, search sends it to
 * the search endpoint, and the reply fills the courses list that the adapter shows. Two panels
 * swap visibility. The keyword panel, with saved history and hot searches, shows while the field
 * is empty; the result panel shows once a search reply arrives. History lives in AppPrefs and is
 * read, changed and written back on each search, then redrawn by showSearchHistory. Tapping a
 * history or hot-search chip sets the keyword, puts it in the field and searches with saving;
 * tapping a result opens the course page with its id.
 */
package com.obvario.xiangzhi.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.HomeChapter;
import com.obvario.xiangzhi.bean.SearchResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.adapter.HomeCourseAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.SearchBindingBase;
import app.util.AppPrefs;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    
    /**
     * Shared by the text watcher, the search button and the chips. search reads it both when
     * sending and again when a reply arrives, to tell whether that reply is still current.
     */
    public String keyword;
    public SearchBindingBase binding;

    public HomeCourseAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    public final List<HomeChapter.HomeCourse> courses = new ArrayList<>();
    
    public Context context;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        
        context = this;
        // The title bar row and its divider are hidden, because the layout has its own back icon
        // and input; only the white status bar colour is applied.
        TitleBar titleBar = TitleBar.create(this);
        titleBar.getTitleBarLayout().setVisibility(View.GONE);
        titleBar.setDividerVisibility(View.GONE);
        titleBar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.searchResultList.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item);
        // requireNonNull makes a missing divider drawable fail here at startup instead of later
        // inside the decoration.
        itemDecoration.setDrawable(Objects.requireNonNull(drawable));
        binding.searchResultList.addItemDecoration(itemDecoration);
        adapter = new HomeCourseAdapter(R.layout.item_recycle_common_course, courses, this);
        // position indexes courses directly, which lines up because the adapter was built over
        // that same list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(SearchActivity.this, CourseInfoActivity.class);
            intent.putExtra("id", courses.get(position).getCourseId());
            startActivity(intent);
        });
        binding.searchResultList.setAdapter(adapter);

        binding.clearHistoryIcon.setOnClickListener(v -> {
            // Stores an empty list, then redraws so the history title and panel are hidden.
            AppPrefs.setSearchHistory(this, new ArrayList<>());
            showSearchHistory();
        });

        // History is drawn at once from stored prefs; hot searches fill in later, when their
        // network reply arrives.
        showSearchHistory();
        
        loadHotSearches();

        binding.searchButton.setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty and search rejects it with a
            // toast.
            keyword = binding.keywordInput.getText().toString().trim();
            search(true);
        });

        // The screen starts on the keyword panel, and results show only after updateResultViews
        // runs.
        binding.searchResultLayout.setVisibility(View.GONE);
        binding.keywordsLayout.setVisibility(View.VISIBLE);

        binding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves non-empty text runs a search, so each keystroke sends a
                // request; the partial text is not saved to history. Emptying the field shows the
                // keyword panels again.
                keyword = binding.keywordInput.getText().toString().trim();
                if(TextUtils.isEmpty(keyword)){
                    binding.searchResultLayout.setVisibility(View.GONE);
                    binding.keywordsLayout.setVisibility(View.VISIBLE);
                } else {
                    search(false);
                }
            }
        });
        binding.backIcon.setOnClickListener(v -> finish());
    }
    
    /**
     * Asks for up to 10 hot keywords with a JSON body and adds one chip per keyword. An empty,
     * null or failed reply hides the hot-search title and panel. Chips are appended without
     * clearing the panel first; onCreate is the only caller here.
     */
    public final void loadHotSearches() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        JSONObject jsonObject = new JSONObject(map);

        PostRequest<List<String>> request = OkGo.post("http://api.example/api/home/getHotSearch");
        request.upJson(jsonObject);
        request.execute(new JsonCallback<List<String>>(new TypeToken<List<String>>(){}.getType()) {
            @Override
            public void handleSuccess(String message, Response<List<String>> response) {
                List<String> hotSearches = response.body();
                if(hotSearches == null || hotSearches.size() == 0) {
                    binding.hotSearchTitle.setVisibility(View.GONE);
                    binding.hotSearchLayout.setVisibility(View.GONE);
                } else {
                    binding.hotSearchTitle.setVisibility(View.VISIBLE);
                    binding.hotSearchLayout.setVisibility(View.VISIBLE);
                    for (String keywordItem : hotSearches) {
                        // Reuses the history chip layout. Because it is inflated with a null
                        // parent, the WRAP_CONTENT params passed to addView decide its size.
                        QMUIRoundButton hotSearchButton = (QMUIRoundButton) LayoutInflater.from(context).inflate(R.layout.layout_search_history_view, null);
                        hotSearchButton.setText(keywordItem);
                        hotSearchButton.setOnClickListener(v -> {
                            keyword = keywordItem;
                            // setText fires afterTextChanged, which already searches for non-empty
                            // text; the search that follows runs it a second time and saves it to history.
                            binding.keywordInput.setText(keyword);
                            search(true);
                        });
                        ViewGroup.LayoutParams viewGroupLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        binding.hotSearchLayout.addView(hotSearchButton, viewGroupLayoutParams);
                    }
                }
            }

            @Override
            public void handleError(String message, Response<List<String>> response) {
                super.handleError(message, response);
                binding.hotSearchTitle.setVisibility(View.GONE);
                binding.hotSearchLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An empty keyword returns before history or results are touched. With save, a keyword is
     * appended to history only if it is not already there, and the history has no size limit.
     * A reply for a keyword that has changed since is dropped, so a late one never shows.
     */
    public final void search(boolean save) {
        if(TextUtils.isEmpty(keyword)) {
            showToast("请输入关键字");
            return;
        }
        
        // History is read fresh from AppPrefs and written back even when unchanged, then redrawn.
        List<String> searchHistory = AppPrefs.getSearchHistory(this);
        if(save && !searchHistory.contains(keyword)) {
            searchHistory.add(keyword);
        }
        AppPrefs.setSearchHistory(this, searchHistory);
        showSearchHistory();

        // This keeps the keyword this request was sent for, and the callbacks compare it with the
        // current keyword. Example: typing "ab" sends "a" and then "ab". If the "a" reply arrives
        // last, keyword is already "ab", so that reply is ignored.
        final String searched = keyword;
        GetRequest<SearchResult> request = OkGo.get("http://api.example/api/home/search");
        request.params("keyword", keyword);
        request.execute(new JsonCallback<SearchResult>(SearchResult.class) {
            @Override
            public void handleSuccess(String message, Response<SearchResult> response) {
                if (!searched.equals(keyword)) {
                    return;
                }
                // Old results are cleared before the body is read, so a reply with a null result,
                // null course reply, null list or empty list shows the empty state.
                courses.clear();
                SearchResult searchResult = response.body();
                if(searchResult != null) {
                    if(searchResult.getSearchCourseResp() != null) {
                        if(searchResult.getSearchCourseResp().getCourses() != null) {
                            if(searchResult.getSearchCourseResp().getCourses().size() > 0) {
                                courses.addAll(searchResult.getSearchCourseResp().getCourses());
                            }
                        }
                    }
                }
                updateResultViews();
            }

            @Override
            public void handleError(String message, Response<SearchResult> response) {
                super.handleError(message, response);
                if (!searched.equals(keyword)) {
                    return;
                }
                // On a matching failure courses keeps its previous contents, so the earlier
                // results or the empty state show in the result panel.
                updateResultViews();
            }
        });
    }

    /**
     * Switches to the result panel and shows the empty view when courses is empty. The adapter is
     * notified only when there is data to show.
     */
    public final void updateResultViews() {
        binding.keywordsLayout.setVisibility(View.GONE);
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        if(courses.size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.searchResultList.setVisibility(View.GONE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
            binding.searchResultList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Rebuilds the history chips from scratch, removing the old ones first, so repeated calls do
     * not duplicate them.
     */
    public final void showSearchHistory() {
        binding.searchHistoryLayout.removeAllViews();
        List<String> searchHistory = AppPrefs.getSearchHistory(this);
        if(searchHistory.size() > 0) {
            binding.historyTitleLayout.setVisibility(View.VISIBLE);
            binding.searchHistoryLayout.setVisibility(View.VISIBLE);
            for (String item : searchHistory) {
                QMUIRoundButton button = (QMUIRoundButton) LayoutInflater.from(context).inflate(R.layout.layout_search_history_view, null);
                button.setText(item);
                button.setOnClickListener(v -> {
                    keyword = item;
                    // As with the hot-search chips, setText triggers the watcher's search before
                    // search(true) runs and saves the keyword.
                    binding.keywordInput.setText(keyword);
                    search(true);
                });
                ViewGroup.LayoutParams viewGroupLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.searchHistoryLayout.addView(button, viewGroupLayoutParams);
            }
        } else {
            binding.historyTitleLayout.setVisibility(View.GONE);
            binding.searchHistoryLayout.setVisibility(View.GONE);
        }
    }
}
