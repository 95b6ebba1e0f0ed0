/*
 * Shows a static list of foldable items in a vertical RecyclerView with dividers, after a toast
 * saying the feature is under development and the data is test data. No request is made: the rows
 * come entirely from ItemListFactory.createItems.
 */
package com.obvario.xiangzhi.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;

import app.adapter.FoldableAdapter;
import app.base.BaseActivity;
import app.data.ItemListFactory;
import app.data.TitleBar;
import app.util.ToastUtil;

import java.util.Objects;

public class FurtherReadActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_further_read);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("延展阅读");
        titleBar.setStatusBarColor(R.color.colorWhite);

        RecyclerView recyclerView = findViewById(R.id.rv_read);
        ToastUtil.showToast(this,"功能开发中，当前数据均为测试数据");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull fails at startup if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item)));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The rows are built once, when the adapter is created, and the adapter is not given new
        // data afterwards.
        FoldableAdapter adapter = new FoldableAdapter(R.layout.item_recycle_read, ItemListFactory.createItems(),false);

        recyclerView.setAdapter(adapter);
    }
}
