/*
 * Loads wallet change records page by page into a list with pull-to-refresh and load-more.
 * onCreate builds the list and asks for page 1; the refresh listener reloads page 1 and the
 * load-more listener asks for the next page, both through loadRecords. Its callback updates the
 * shared records list, currentPage and totalCount, and those two counters decide when load-more
 * stops.
 */
package com.obvario.xiangzhi.activity.daily_reward;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import app.adapter.IntegralRecordAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.TradingRecord;
import app.data.TitleBar;
import app.databinding.AbstractRefreshRecyclerBinding;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 名称：积分页
 */
public class IntegralRecordActivity
        extends BaseActivity {

    public Context context;

    public AbstractRefreshRecyclerBinding binding;

    /**
     * Total record count reported by the server; together with currentPage it decides whether
     * another page exists.
     */
    public int totalCount = 0;
    /**
     * Holds the page number returned in the last successful response, not the one that was
     * requested.
     */
    public int currentPage = 1;
    /**
     * Backing list given to the adapter in onCreate; a refresh clears and refills this same
     * instance so the adapter still sees it.
     */
    public final List<TradingRecord> records = new ArrayList<>();
    public IntegralRecordAdapter adapter;

    /**
     * Posts a request for page pageNum with a page size of 10 and wallet type 2. With refresh true
     * the result replaces the list and stops the refresh spinner; with false the page is appended.
     */
    public final void loadRecords(int pageNum, boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // This page size must match the 10 used in the load-more check in onCreate, or paging
        // stops early or asks for pages past the end.
        map.put("pageSize", 10);
        map.put("walletTypeId", 2);
        JSONObject jsonObject = new JSONObject(map);
        BodyRequest request = OkGo.post("http://api.example/wallet/getChangeDetail");
        request.upJson(jsonObject);
        request.execute(new JsonCallback<BasePaging<TradingRecord>>(new TypeToken<BasePaging<TradingRecord>>() {}.getType()) {

            @Override
            public void handleSuccess(String s, Response<BasePaging<TradingRecord>> response) {
                BasePaging<TradingRecord> paging = response.body();
                // Both counters come from the response, so the load-more check works from what the
                // server actually returned.
                currentPage = paging.getPageNum();
                totalCount = paging.getTotal();
                if (refresh) {
                    records.clear();
                    records.addAll(paging.getList());
                    binding.refreshLayout.finishRefresh();
                    // Load-more is also marked complete, since a refresh can finish while a
                    // load-more is still pending.
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // A later page is appended through the adapter rather than by adding to
                    // records directly.
                    adapter.addData(paging.getList());
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // The whole list is redrawn after either branch.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral_record);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("\u79ef\u5206\u660e\u7ec6");
        titleBar.setStatusBarColor(R.color.colorWhite);

        context = this;

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);

        DividerItemDecoration decoration = new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(decoration);

        // The adapter shares the records list, so refilling it in loadRecords changes what the
        // list shows.
        adapter = new IntegralRecordAdapter(R.layout.item_recycle_integral_record, records, context);
        binding.recyclerView.setAdapter(adapter);
        loadRecords(1, true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadRecords(1, true));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 已加载全部数据时结束加载更多
            if (totalCount <= currentPage * 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadRecords(currentPage + 1, false);
            }
        });
    }
}
