/*
 * Edits one profile text field, picked by the "alterType" extra: 0 or a missing extra edits the
 * signature, and 1 edits the nickname. The field is prefilled from the UserInformation extra.
 * Saving sends a PUT with that single field, replaces the stored profile with the server's reply,
 * and finishes. alterType is read in onCreate and consulted again in saveInfo and the success
 * toast, so all three stay in step.
 */
package com.obvario.xiangzhi.activity.alter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.UserInformation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.databinding.AbstractAlterNameBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.data.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AlterNameActivity extends BaseActivity {
    private AbstractAlterNameBinding binding;
    /**
     * For any value other than 0 or 1 no title or prefill is set, and saveInfo sends an empty {}
     * body.
     */
    private int alterType;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_name);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setSaveText("完成");
        titleBar.getSaveButton().setVisibility(View.VISIBLE);
        context = this;
        // Must be present for types 0 and 1, since its getters are called without a null check.
        UserInformation userInfo = (UserInformation) getIntent().getSerializableExtra("UserInfo");
        alterType = getIntent().getIntExtra("alterType", 0);
        switch (alterType) {
            case 0:
                titleBar.setTitleText("个性签名");
                binding.nameInput.setText(userInfo.getUserSignature());
                break;
            case 1:
                titleBar.setTitleText("修改昵称");
                binding.nameInput.setText(userInfo.getUserName());
                break;
        }

        titleBar.getSaveButton().setOnClickListener(view -> saveInfo());

    }

    /**
     * 保存昵称 个性签名
     */
    private void saveInfo() {
        Map<String, Object> map = new HashMap<>();
        String info = binding.nameInput.getText().toString();
        switch (alterType) {
            case 1:
                // Only an exactly empty string is refused; "  " has no trim applied and is sent as
                // the new nickname.
                if ("".equals(info)) {
                    showToast("请输入昵称");
                    return;
                }
                map.put("userName",info);
                break;
            case 0:
                if ("".equals(info)) {
                    showToast("请输入个性签名");
                    return;
                }
                map.put("userSignature",info);
                break;
        }
        // For a nickname "abc" the body is {"userName":"abc"}; a signature uses the key
        // "userSignature" instead.
        JSONObject object = new JSONObject(map);
        PutRequest<UserInformation> put = OkGo.put("https://api.service.example/api/my/info");
        put.upJson(object);
        put.execute(new JsonCallback<UserInformation>(new TypeToken<UserInformation>() {}.getType()) {
            @Override
            public void handleError(String msg, Response<UserInformation> response) {
                super.handleError(msg, response);
                showToast(msg);
            }

            @Override
            public void handleSuccess(String msg, Response<UserInformation> response) {
                UserInformation userInfoOut = response.body();
                // The server's returned profile replaces the stored JSON wholesale, not just the
                // edited field.
                AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(userInfoOut));
                showToast(alterType == 1 ? "昵称保存成功" : "个性签名保存成功");
                finish();
            }
        });

    }
}
