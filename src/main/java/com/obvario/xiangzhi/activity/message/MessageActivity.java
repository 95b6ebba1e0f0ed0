/*
 * Message hub screen. It shows a toast saying the feature is in development with test data, and
 * lists the items from ItemListFactory through a FoldableAdapter. Taps on four entries open the
 * system message, comment reply, praise and study helper screens. binding.setActivity exposes this
 * activity to the layout's binding variables.
 */
package com.obvario.xiangzhi.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvario.xiangzhi.R;

import app.adapter.FoldableAdapter;
import app.base.BaseActivity;
import app.data.ItemListFactory;
import app.data.TitleBar;
import app.databinding.MessageBindingBase;
import app.decoration.SpaceItemDecoration;
import app.util.ToastUtil;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    public Context             context;
    public MessageBindingBase  binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("消息中心");
        titleBar.setStatusBarColor(R.color.colorWhite);
        ToastUtil.showToast(this, "功能开发中，当前数据均为测试数据");
        context = this;
        binding.setActivity(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.activityList.setLayoutManager(linearLayoutManager);
        binding.activityList.addItemDecoration(new SpaceItemDecoration(16, 20));
        // Uses the same item source and flag as StudyHelperActivity, so both screens list the same
        // factory-made items, each in its own row layout.
        FoldableAdapter foldableAdapter = new FoldableAdapter(R.layout.item_recycle_activity, ItemListFactory.createItems(), false);
        binding.activityList.setAdapter(foldableAdapter);
    }

    /**
     * Opens a screen chosen by the clicked view's id. Each target starts with no extras, and a
     * view whose id matches no case does nothing.
     */
    public void messageClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_systemMessage:
                intent = new Intent(context, SystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_commentReply:
                intent = new Intent(context, CommentReplyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_praiseMy:
                intent = new Intent(context, PraiseMyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_studyHelper:
                intent = new Intent(context, StudyHelperActivity.class);
                startActivity(intent);
                break;
        }
    }

}
