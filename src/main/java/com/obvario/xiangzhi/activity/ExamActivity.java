/*
 * Shows one page of questions for a chapter in a vertical list. onCreate reads type, chapterId and
 * chapterName from the launching Intent and binds the examinations list to an ExaminationAdapter.
 * It then posts a JSON request whose callback appends the returned items to that same list and
 * refreshes the adapter. The list and the adapter must therefore share one List instance.
 */
package com.obvario.xiangzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.Examination;

import app.adapter.ExaminationAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.ItemListFactory;
import app.data.TitleBar;
import app.util.LogUtil;
import app.util.ParamsEncoder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExamActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ExaminationAdapter adapter;
    public Context context;
    /**
     * Backing list handed to the adapter by reference. The request callback fills it in place, so
     * it must not be swapped for a new list.
     */
    public List<Examination> examinations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        Intent intent = getIntent();
        // type defaults to 1 and chapterId to -1 when the extras are absent, and both are sent
        // unchanged in the request. A type of 2 also selects the first of the two title strings
        // below.
        int type = intent.getIntExtra("type",1);
        int chapterId = intent.getIntExtra("chapterId",-1);
        String chapterName = intent.getStringExtra("chapterName");

        ItemListFactory.createItems();
        recyclerView = findViewById(R.id.rv_exam);
        context = this;

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText(type == 2 ? "考试" :"习题");
        titleBar.setStatusBarColor(R.color.colorWhite);


        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // A maximum of 0 for view type 0 keeps no scrapped holders of that type in the pool, so
        // rows of that type are never reused from the pool and each is bound to a fresh holder.
        recycledViewPool.setMaxRecycledViews(0, 0);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull fails at startup if the divider drawable cannot be resolved, instead of
        // handing null to setDrawable.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_rv_divider_item)));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ExaminationAdapter(R.layout.item_recycle_exam_topic,examinations , this);
        recyclerView.setAdapter(adapter);

        TextView textView = findViewById(R.id.tv_title);
        textView.setText(chapterName);
        // Only page 1 with 10 items is requested, and no later page is loaded here, so at most the
        // first 10 items are shown. isRandom is sent as 1 on every call.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", 1);
        paramMap.put("pageSize", 10);
        paramMap.put("chapterId", chapterId);
        paramMap.put("type",type);
        paramMap.put("isRandom",1);

        String paramJson = ParamsEncoder.toJson(paramMap);
        // The anonymous TypeToken subclass keeps the full generic type BasePaging<Examination> at
        // runtime, so the callback can parse the body with its element type. A plain class literal
        // would lose that element type.
        OkGo.<BasePaging<Examination>>post("https://api.studyhub.example/paper/getChapterProblemOrPaper").upJson(paramJson).execute(new JsonCallback<BasePaging<Examination>>(new TypeToken<BasePaging<Examination>>(){}.getType()) {
            @Override
            public void handleSuccess(String t, Response<BasePaging<Examination>> response) {
                BasePaging<Examination> basePaging = response.body();
                // Items are appended to examinations rather than replacing them.
                // notifyDataSetChanged redraws every row because the adapter reads this same list.
                examinations.addAll(basePaging.getList());
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.bt_search_result).setOnClickListener(v->{
            LogUtil.debug("foaifihafaifh",recyclerView.getChildCount()+"");
        });
    }
}
