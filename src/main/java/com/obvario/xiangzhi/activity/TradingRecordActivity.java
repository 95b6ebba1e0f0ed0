/*
 * Lists wallet change records in pages of 10, with pull-to-refresh and load-more. loadRecords
 * posts a page number, and its callback stores the server's pageNum and total into fields. The
 * load-more listener compares those fields to decide whether another page exists. Refresh and the
 * first load request page 1 and replace records, while load-more requests pageNum + 1 and appends.
 */
package com.obvario.xiangzhi.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.TradingRecord;

import app.adapter.TradingRecordAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityTradingRecordBinding;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class TradingRecordActivity extends BaseActivity {

    public ActivityTradingRecordBinding binding;
    public TradingRecordAdapter adapter;
    public Context context;
    /**
     * total and pageNum start at 0 and 1 in the initializer block below, and every successful
     * response overwrites both.
     */
    public int total;
    public int pageNum;
    public final List<TradingRecord> records = new ArrayList<>();
    {
        total = 0;
        pageNum = 1;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trading_record);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("交易记录");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new TradingRecordAdapter(R.layout.item_recycle_trading_record, records, context);
        binding.recyclerView.setAdapter(adapter);

        // The first load runs as a refresh, so it both fills the list and calls finishRefresh.
        loadRecords(1,true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadRecords(1,true));

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Loading stops once 10 items per page cover total. With total 25 and pageNum 2, 25 <=
            // 20 is false, so page 3 is requested, and after page 3, 25 <= 30 ends loading. Before
            // any response total is 0, so load-more ends at once.
            if (total <= pageNum * 10){
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            loadRecords(pageNum + 1,false);
        });
    }

    /**网络请求加载数据*/
    public final void loadRecords(int pageNum,boolean isRefresh){
        // The pageNum parameter shadows the field. The field changes only from the response, not
        // from this argument.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        paramMap.put("walletTypeId", 1);
        // The body is built with org.json's JSONObject rather than ParamsEncoder, and walletTypeId
        // is always 1.
        JSONObject json = new JSONObject(paramMap);
        OkGo.<BasePaging<TradingRecord>>post("https://api.studyhub.example/wallet/getChangeDetail").upJson(json).execute(new JsonCallback<BasePaging<TradingRecord>>(new TypeToken<BasePaging<TradingRecord>>(){}.getType()) {
            @Override
            public void handleSuccess(String t, Response<BasePaging<TradingRecord>> response) {
                BasePaging<TradingRecord> basePaging = response.body();
                TradingRecordActivity.this.pageNum = basePaging.getPageNum();
                TradingRecordActivity.this.total = basePaging.getTotal();
                // A refresh replaces the list and ends the refresh spinner. Otherwise the page is
                // appended. Either way load-more is marked complete.
                if (isRefresh) {//是否为刷新
                    records.clear();
                    records.addAll(basePaging.getList());
                    binding.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.addData(basePaging.getList());
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // Both branches end here, so every row is redrawn after a refresh or an appended
                // page.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
