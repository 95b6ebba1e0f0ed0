/*
 * Paged list of the user's fans, ten per page, with pull-to-refresh and load-more. loadFans posts
 * the page number and size, then either replaces fansList (refresh) or appends the page
 * (load-more). It takes pageNum and totalCount from the reply, so the load-more listener can tell
 * whether another page exists. Each row's follow button sends a follow toggle for that fan through
 * FollowCallback, which gets the row's item and position; the list and adapter are reachable
 * through the public getters.
 */
package com.obvario.xiangzhi.activity.fans_follow;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FollowAndFansAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.databinding.ActivityFansBinding;
import d.f.a.e.fans.FollowCallback;
import app.util.ApiRequests;
import app.data.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.FollowAndFans;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class FansActivity extends BaseActivity {

    private ActivityFansBinding binding;
    private FollowAndFansAdapter fansAdapter;

    /**
     * Holds the server's total count and the page last loaded; each successful reply overwrites
     * both, and the load-more listener reads them.
     */
    private int totalCount = 0;
    private int pageNum = 1;
    private final List<FollowAndFans> fansList = new ArrayList<>();

    public List<FollowAndFans> getFansList() {
        return fansList;
    }

    public FollowAndFansAdapter getAdapter() {
        return fansAdapter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("粉丝");
        titleBar.setStatusBarColor(R.color.colorWhite);


        // 分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item)));
        binding.recyclerView.addItemDecoration(itemDecoration);

        // The adapter is built on fansList itself, so a reset that clears and refills the list
        // only needs a notify.
        fansAdapter = new FollowAndFansAdapter(R.layout.item_recycle_follow_fans, fansList, this);
        binding.recyclerView.setAdapter(fansAdapter);

        // The first page loads as a reset, the same way a pull-down refresh does.
        loadFans(1, true);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新，重置到第一页
            loadFans(1, true);
        });

        fansAdapter.addChildClickViewIds(R.id.bt_is_follow);
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final FollowAndFans followAndFans = fansList.get(position);
            // Sends the fan's user id, target type and current attention flag; FollowCallback gets
            // the item and its position so it can update that row.
            ApiRequests.attentionOrCancel(followAndFans.getUserId(), followAndFans.getTargetType(),followAndFans.getAttention())
                    .execute(new FollowCallback(this, String.class, followAndFans, position));
        });

        fansAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // More pages exist only while the total exceeds pageNum * 10; e.g. total 25 after page
            // 2 gives 25 > 20, so page 3 loads, and after page 3, 25 <= 30 ends loading.
            if (totalCount <= pageNum * 10) {
                fansAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadFans(pageNum + 1, false);
            }
        });


    }

    public void viewClick(View view) {

    }

    /**
     * 加载粉丝
     * @param page 页码
     * @param resetData 是否重置数据
     */
    private void loadFans(int page, boolean resetData) {
        final Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // This page size of 10 must match the 10 in the load-more check, or pages would be skipped
        // or the end would be reached too early.
        map.put("pageSize", 10);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<BasePaging<FollowAndFans>> request = OkGo.post("http://service.example/user/attention/getMyFans");
        request.upJson(jsonObject);
        request.execute(new JsonCallback<BasePaging<FollowAndFans>>(
                new TypeToken<BasePaging<FollowAndFans>>(){}.getType()) {
            @Override
            public void handleSuccess(String msg, Response<BasePaging<FollowAndFans>> reply) {
                BasePaging<FollowAndFans> paging = reply.body();
                // pageNum is taken from the reply rather than the requested page, so the next
                // load-more asks for the page after the one the server returned.
                pageNum = paging.getPageNum();
                totalCount = paging.getTotal();
                // A reset replaces the list and ends the refresh. Otherwise the page is appended.
                // Either way the load-more is finished.
                if (resetData) {
                    fansList.clear();
                    fansList.addAll(paging.getList());
                    binding.refreshLayout.finishRefresh();
                    fansAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    fansAdapter.getLoadMoreModule().loadMoreComplete();
                    // Appended rows go through addData, which adds them to the adapter's data
                    // after load-more is marked complete.
                    fansAdapter.addData(paging.getList());
                }
                fansAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleError(String msg, Response<BasePaging<FollowAndFans>> reply) {
                super.handleError(msg, reply);
                // A failed refresh or load-more is finished too, so the spinner stops and a later
                // pull or load-more can ask again.
                if (resetData) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    fansAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

}
