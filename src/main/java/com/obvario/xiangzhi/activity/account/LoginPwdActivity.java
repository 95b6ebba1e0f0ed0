/*
 * Runs phone-and-password login. login checks the mobile number with InputUtils and posts the
 * mobile and password as JSON. On success it stores the token and user JSON in AppPrefs, posts a
 * LoginOutMessage so the LoginModeActivity chooser finishes, opens NaviActivity and closes itself.
 * The check box beside the password field toggles its visibility through onCheckedChanged, and
 * viewClick routes the layout's buttons to login, password recovery, registration, or back to the
 * previous screen.
 */
package com.obvario.xiangzhi.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.bean.UserInformation;
import com.obvario.xiangzhi.bean.events.LoginOutMessage;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.LoginPwdBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.util.InputUtils;
import app.util.PasswordVisibility;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class LoginPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    public LoginPwdBinding binding;
    public Context context;
    private static final String TAG = LoginPwdActivity.class.getSimpleName() + "TAG";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_pwd);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText("密码登录");
        titleBar.setDividerVisibility(View.GONE);
        context = this;
        binding.setActivity(this);
        // This activity is the listener, so onCheckedChanged receives every change of the
        // show-password box.
        binding.passwordCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked true shows the password text and false hides it again.
        PasswordVisibility.setPasswordVisible(isChecked, binding.passwordInput);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_forgetPwd:
                startActivity(new Intent(context, ForgotPwdActivity.class));
                break;
            case R.id.tv_codeLogin:
                // Closing this screen returns to the screen that opened it, which serves as the
                // code-login route.
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
        }
    }

    public final void login() {
        // Hides the last error before the new attempt, so a stale message does not stay on screen.
        binding.errorMessage.setVisibility(View.INVISIBLE);
        String phone = binding.phoneInput.getText().toString();
        String pwd = binding.passwordInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        // Only the phone number is checked here; a failed check shows an inline error and sends
        // nothing.
        if (!InputUtils.isValidMobile(phone)) {
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.errorMessage.setText("手机号不合法");
            return;
        }
        map.put("mobile", phone);
        map.put("password", pwd);
        // Produces a body like {"mobile":"...","password":"..."}, which upJson sends as JSON.
        JSONObject json = new JSONObject(map);
        PostRequest<UserInformation> request = OkGo.post("https://api.service.example/api/login/mobile/password");
        request.upJson(json);
        request.execute(new JsonCallback<UserInformation>(UserInformation.class) {
            @Override
            public void handleError(String msg, Response<UserInformation> response) {
                // The base error handling runs first, then the message is shown inline.
                super.handleError(msg, response);
                binding.errorMessage.setVisibility(View.VISIBLE);
                binding.errorMessage.setText(msg);
            }

            @Override
            public void handleSuccess(String msg, Response<UserInformation> response) {
                UserInformation userInformation = response.body();
                AppPrefs.setToken(context, userInformation.getToken());
                AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(userInformation));
                // Posted before onLogin and before NaviActivity starts; LoginModeActivity is
                // subscribed on the bus and finishes when it receives this.
                EventBus.getDefault().post(new LoginOutMessage());
                ThisApplication.getInstance().onLogin();
                startActivity(new Intent(context, NaviActivity.class));
                showToast("登录成功");
                finish();
            }
        });
    }
}
