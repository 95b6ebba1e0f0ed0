/*
 * Study helper screen: a static vertical list of the ItemListFactory items shown through a
 * FoldableAdapter with item_recycle_study_helper rows. Nothing is fetched and no taps are handled.
 */
package com.obvario.xiangzhi.activity.message;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvario.xiangzhi.R;

import app.adapter.FoldableAdapter;
import app.base.BaseActivity;
import app.data.ItemListFactory;
import app.data.TitleBar;
import app.databinding.ActivityStudyHelperBinding;

/**
 * 学习小助手
 */
public class StudyHelperActivity extends BaseActivity {

    public Context         context;
    public ActivityStudyHelperBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_study_helper);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("学习小助手");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The item source and flag are the same as in MessageActivity's list; only the row layout
        // differs.
        FoldableAdapter foldableAdapter = new FoldableAdapter(R.layout.item_recycle_study_helper, ItemListFactory.createItems(), false);
        binding.recyclerView.setAdapter(foldableAdapter);
    }

}
