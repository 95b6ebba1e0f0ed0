/*
 * Signs a user in with a phone number and SMS code. viewClick clears the error line, then opens
 * ForgotPwdActivity or LoginPwdActivity, requests an SMS code of type 2, or calls login. login
 * checks the input and posts mobile and code as JSON. On success, the token and user info are
 * stored, the application is told of the login, a LoginOutMessage is posted and NaviActivity is
 * opened. Between onCreate and onDestroy the activity listens on EventBus and finishes on any
 * LoginOutMessage. A login completed on another screen, such as BindPhoneActivity, therefore
 * closes it too.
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
import app.databinding.LoginMobileBinding;
import app.util.ApiRequests;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.util.InputUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginMobileActivity extends BaseActivity implements TextWatcher {

  /**
   * Holds this activity so that Intents built inside the anonymous callbacks have a Context.
   */
  public Context context;

  public LoginMobileBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login_mobile);
    TitleBar titleBar = TitleBar.create(this);
    titleBar.setStatusBarColor(R.color.colorWhite);
    titleBar.setTitleText("验证码登陆");
    titleBar.setDividerVisibility(View.GONE);

    context = this;

    // Paired with the EventBus.getDefault().unregister(this) call in onDestroy; keep the two calls matched.
    EventBus.getDefault().register(this);
    binding.setActivity(this);
  }

  @Override
  public void onDestroy() {
    // The unregister comes after super.onDestroy, so events can still arrive until the very end of
    // teardown.
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN thread mode delivers the event on the UI thread, where finish is called. This screen's
   * own post in handleSuccess also reaches this method.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveMsg(LoginOutMessage msg) {
    finish();
  }

  public void viewClick(View view) {
    // Hide the error line before each click.
    binding.errorMessage.setVisibility(View.INVISIBLE);
    // Shared by both navigation branches. Those screens open on top while this one stays
    // underneath, still listening for a LoginOutMessage.
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_forgetPwd:
        intent = new Intent(context, ForgotPwdActivity.class);
        startActivity(intent);
        break;

      case R.id.tv_pwdLogin:
        intent = new Intent(context, LoginPwdActivity.class);
        startActivity(intent);
        break;

      case R.id.bt_get_code:
        CountDownButton button = (CountDownButton) view;
        String phone = binding.phoneInput.getText().toString();
        // Only the length is checked before an SMS is requested. A 10-digit entry resets the
        // CountDownButton and shows the error; eleven characters of any kind are sent on.
        if (phone.length() < 11) {
          button.reset();
          binding.errorMessage.setVisibility(View.VISIBLE);
          binding.errorMessage.setText("手机号不正确");
          return;
        }

        // Type 2 is also used by BindPhoneActivity. SMS failures are toasted rather than shown in
        // the error line.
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
        login();
        break;
    }
  }

  public final void login() {
    String phone = binding.phoneInput.getText().toString();
    // This check is stricter than the get-code branch: isValidMobile decides, not just the length.
    if (!InputUtils.isValidMobile(phone)) {
      binding.errorMessage.setVisibility(View.VISIBLE);
      binding.errorMessage.setText("手机号不合法");
      return;
    }

    String code = binding.codeInput.getText().toString();
    // Four characters is the minimum: "123" is rejected and "1234" is sent.
    if (code.length() < 4) {
      binding.errorMessage.setVisibility(View.VISIBLE);
      binding.errorMessage.setText("验证码不正确");
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("mobile", phone);
    params.put("code", code);

    JSONObject body = new JSONObject(params);

    String url = "https://api.campus.example/api/login/mobile/code";
    PostRequest<UserInformation> request = OkGo.post(url);
    request.upJson(body);
    // Typed to UserInformation, so response.body() in handleSuccess is the parsed user record
    // holding the token.
    request.execute(new JsonCallback<UserInformation>(UserInformation.class) {
      @Override
      public void handleError(String msg, Response<UserInformation> response) {
        super.handleError(msg, response);
        // Server errors, such as a wrong code, reuse the same error line as the input checks.
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(msg);
      }

      @Override
      public void handleSuccess(String data, Response<UserInformation> response) {
        // The token and user info are saved before the onLogin call and the LoginOutMessage
        // broadcast. That way NaviActivity starts with the new credentials already stored.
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
