/*
 * Shows a vertical list of foldable post items from ItemListFactory.createItems under a titled
 * bar, and shows a toast on opening. The layout is inflated through data binding, which gives
 * direct access to the recycler view.
 */
package com.obvario.xiangzhi.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FoldableAdapter;
import app.base.BaseActivity;
import app.data.ItemListFactory;
import app.data.TitleBar;
import app.databinding.ActivityColumnBinding;
import app.util.ToastUtil;

import com.obvario.xiangzhi.R;

public class ColumnActivity extends BaseActivity {

    public ActivityColumnBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_column);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("栏目");
        titleBar.setStatusBarColor(R.color.colorWhite);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The items are built once here and never reloaded, so the list is the same each time the
        // screen opens.
        FoldableAdapter foldableAdapter = new FoldableAdapter(R.layout.item_recycle_post_2,
                ItemListFactory.createItems(), false);
        binding.recyclerView.setAdapter(foldableAdapter);
        ToastUtil.showToast(this, "功能开发中，当前数据均为测试数据");
    }

}
