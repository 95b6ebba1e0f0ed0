/*
 * Binds a mobile number to the openid passed in the launching Intent, then completes a login.
 * viewClick requests an SMS code of type 2 or calls bindPhone. bindPhone checks the phone and code
 * and posts mobile, code and openid as JSON. On success, the returned UserInformation supplies the
 * token and user info that are stored. The application is then told of the login, a
 * LoginOutMessage is posted, and NaviActivity replaces this screen.
 */
package com.obvario.xiangzhi.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.bean.UserInformation;
import com.obvario.xiangzhi.bean.events.LoginOutMessage;
import com.obvario.xiangzhi.widget.CountDownButton;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.BindPhoneBinding;
import app.util.ApiRequests;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.util.InputUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements TextWatcher {

  public Context context;

  public BindPhoneBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout differs from the one in LoginMobileActivity, but the view ids used by viewClick
    // (bt_get_code, bt_login) are the same.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login_bind);
    TitleBar titleBar = TitleBar.create(this);
    titleBar.setStatusBarColor(R.color.colorWhite);
    titleBar.setTitleText("绑定手机号");
    titleBar.setDividerVisibility(View.GONE);

    context = this;
    binding.setActivity(this);
  }

  public void viewClick(View view) {
    // Each click clears the previous error before any new check can show one.
    binding.errorMessage.setVisibility(View.INVISIBLE);

    switch (view.getId()) {
      case R.id.bt_get_code:
        CountDownButton button = (CountDownButton) view;
        String phone = binding.phoneInput.getText().toString();
        // Only the length is checked here. A 10-digit number resets the CountDownButton, shows the
        // error and sends no SMS request. Eleven characters of any kind go on to sendSms.
        if (phone.length() < 11) {
          button.reset();
          binding.errorMessage.setVisibility(View.VISIBLE);
          binding.errorMessage.setText("手机号不正确");
          return;
        }

        // A failed SMS request is shown as a toast, not in the error line used by bindPhone.
        ApiRequests.sendSms(phone, 2).execute(new JsonCallback<String>(String.class) {
          @Override
          public void handleError(String msg, Response<String> response) {
            super.handleError(msg, response);
            showToast(msg);
          }

          @Override
          public void handleSuccess(String data, Response<String> response) {
            showToast(data);
          }
        });
        break;

      case R.id.bt_login:
        bindPhone();
        break;
    }
  }

  public final void bindPhone() {
    String phone = binding.phoneInput.getText().toString();
    // This check is stricter than the one in the get-code branch: it uses isValidMobile rather
    // than a length test.
    if (!InputUtils.isValidMobile(phone)) {
      binding.errorMessage.setVisibility(View.VISIBLE);
      binding.errorMessage.setText("手机号不合法");
      return;
    }

    String code = binding.codeInput.getText().toString();
    // Codes shorter than four characters are rejected, so "123" stops here and "1234" is sent.
    if (code.length() < 4) {
      binding.errorMessage.setVisibility(View.VISIBLE);
      binding.errorMessage.setText("验证码不正确");
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("mobile", phone);
    params.put("code", code);
    // The extra key is "openId" while the JSON field is "openid". The activity that starts this
    // screen must put the value under "openId".
    params.put("openid", getIntent().getStringExtra("openId"));

    JSONObject body = new JSONObject(params);

    String url = "https://api.campus.example/api/bind/wechat/mobile";
    PostRequest<UserInformation> request = OkGo.post(url);
    request.upJson(body);
    // Typed to UserInformation, so response.body() in handleSuccess is the parsed user record
    // rather than a string.
    request.execute(new JsonCallback<UserInformation>(UserInformation.class) {
      @Override
      public void handleError(String msg, Response<UserInformation> response) {
        super.handleError(msg, response);
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(msg);
      }

      @Override
      public void handleSuccess(String data, Response<UserInformation> response) {
        // The token and user info are stored before the onLogin call and the LoginOutMessage
        // broadcast. LoginMobileActivity finishes when it receives that message, so it does not
        // stay behind NaviActivity.
        UserInformation information = response.body();
        AppPrefs.setToken(context, information.getToken());
        AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(information));

        ThisApplication.getInstance().onLogin();
        EventBus.getDefault().post(new LoginOutMessage());

        // NaviActivity is started before finish, so this screen is replaced and is not returned to
        // on back.
        startActivity(new Intent(context, NaviActivity.class));
        showToast("登录成功");
        finish();
      }
    });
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

}
