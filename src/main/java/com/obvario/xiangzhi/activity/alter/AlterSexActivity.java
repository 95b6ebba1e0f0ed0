/*
 * Lets the user choose a sex with a radio group, where the man button maps to 1 and the girl
 * button to 2. The initial selection comes from the UserInfo intent extra. Saving sends a PUT of
 * {"userSex": sex}, stores the server's returned profile in AppPrefs, and closes the screen. The
 * sex field is set during setup and by the radio listener, and read by saveSex.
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
import app.databinding.SexRadioBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.data.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改用户性别
 */
public class AlterSexActivity extends BaseActivity {
    private UserInformation userInfo;
    /**
     * Starts at 1 to match the man button, which is checked whenever no stored value of 2 exists.
     */
    private int sex = 1;
    private Context context;

    private SexRadioBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_sex);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("选择性别");
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setSaveText("完成");
        titleBar.getSaveButton().setVisibility(View.VISIBLE);


        context = this;

        userInfo = (UserInformation) getIntent().getSerializableExtra("UserInfo");

        // Only a stored 2 selects girl; a null profile, a null sex, or any other number such as 0
        // or 3 selects man, leaving sex at 1.
        if (userInfo != null && userInfo.getUserSex() != null)
            if (userInfo.getUserSex() == 2) {
                binding.sexGroup.check(R.id.rb_sex_girl);
                // Set by hand because the change listener is attached only after these initial
                // checks, so check() above does not update sex.
                sex = 2;
            } else
                binding.sexGroup.check(R.id.rb_sex_man);
        else
            binding.sexGroup.check(R.id.rb_sex_man);

        //监听选择
        binding.sexGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sex_man:
                    sex = 1;
                    break;
                case R.id.rb_sex_girl:
                    sex = 2;
                    break;
                // Any other id leaves sex unchanged.
                default:
                    break;
            }
        });


        titleBar.getSaveButton().setOnClickListener(view -> saveSex());

    }

    /**
     * 保存性别修改
     */
    private void saveSex() {
        Map<String, Object> map = new HashMap<>();
        // Sent even when unchanged: picking girl gives {"userSex":2}, and saving straight away
        // with the default gives {"userSex":1}.
        map.put("userSex", sex);
        JSONObject object = new JSONObject(map);
        PutRequest<UserInformation> put = OkGo.put("https://api.service.example/api/my/info");
        put.upJson(object);
        put.execute(new JsonCallback<UserInformation>(new TypeToken<UserInformation>() {
        }.getType()) {
            @Override
            public void handleError(String msg, Response<UserInformation> response) {
                super.handleError(msg, response);
                showToast(msg);
            }

            @Override
            public void handleSuccess(String msg, Response<UserInformation> response) {
                UserInformation userInformation = response.body();
                // The returned profile, not the local userInfo, is what gets stored in prefs.
                AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(userInformation));
                showToast("性别保存成功");
                finish();
            }
        });
    }

}
