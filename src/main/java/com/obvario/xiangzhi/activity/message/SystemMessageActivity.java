/*
 * Lists system messages fetched in one unpaged request and opens a detail screen for the tapped
 * one. onCreate sets up the list and adapter over systemMessages, then calls loadSystemMessages.
 * Its success callback replaces the list contents and notifies the adapter. Only success is
 * handled here; anything else is left to JsonCallback's own behaviour.
 */
package com.obvario.xiangzhi.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SystemMessage;

import app.adapter.SystemMessageAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.SystemMessageBinding;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity {

    public Context                 context;
    public SystemMessageBinding    binding;
    /**
     * Shared by the adapter and the click handler; a clicked position indexes straight into it.
     */
    public final List<SystemMessage>   systemMessages  = new ArrayList<>();
    public SystemMessageAdapter    adapter   ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_message);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("系统消息");
        titleBar.setStatusBarColor(R.color.colorWhite);
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SystemMessageAdapter(R.layout.item_recycle_system_message, systemMessages, this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(context, SystemMessageDetailActivity.class);
            // The whole message goes across as a Serializable extra under msg, the key
            // SystemMessageDetailActivity reads back, so the detail screen makes no request of its
            // own.
            intent.putExtra("msg", systemMessages.get(position));
            startActivity(intent);
        });
        loadSystemMessages();
    }

    public final void loadSystemMessages() {
        OkGo.<List<SystemMessage>>get("http://service.example/api/message/system").execute(new JsonCallback<List<SystemMessage>>(new TypeToken<List<SystemMessage>>() {
        }.getType()) {
            @Override
            public void handleSuccess(String msg, Response<List<SystemMessage>> response) {
                // Clearing first makes a repeated load replace the rows instead of adding copies
                // of them.
                systemMessages.clear();
                systemMessages.addAll(response.body());
                adapter.notifyDataSetChanged();
            }
        });
    }

}
