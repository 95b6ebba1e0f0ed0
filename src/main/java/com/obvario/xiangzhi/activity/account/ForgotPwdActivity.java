/*
 * Resets a forgotten password using an SMS code. viewClick's get-code branch checks the number
 * with isValidMobile and requests a code of type 3. Its confirm branch calls resetPassword.
 * resetPassword checks the phone length, code length, password length and match in that order,
 * then posts mobile, code and password as JSON. Two checkboxes show or hide the two password
 * fields. Every failure, whether from a check, the SMS request or the reset, appears in the error
 * line.
 */
package com.obvario.xiangzhi.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.ClearEditText;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ForgotPwdBinding;
import app.util.ApiRequests;
import app.util.InputUtils;
import app.util.PasswordVisibility;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

  /**
   * Set in onCreate; every handler reads and writes views through it.
   */
  public ForgotPwdBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pwd);
    TitleBar titleBar = TitleBar.create(this);
    titleBar.setStatusBarColor(R.color.colorWhite);
    titleBar.setTitleText("忘记密码");
    titleBar.setDividerVisibility(View.GONE);

    binding.setActivity(this);

    // Only these two checkboxes are registered. Any other id reaching onCheckedChanged falls to
    // its default branch and returns.
    binding.checkPwd1.setOnCheckedChangeListener(this);
    binding.checkPwd2.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ClearEditText editText = null;
    switch (buttonView.getId()) {
      case R.id.cb_check_pwd1:
        editText = binding.pwd1Edit;
        break;

      case R.id.cb_check_pwd2:
        editText = binding.pwd2Edit;
        break;

      default:
        return;
    }

    PasswordVisibility.setPasswordVisible(isChecked, editText);
  }

  /**
   * This method does not clear the error line itself; viewClick hides it just before calling here.
   */
  public final void resetPassword() {
    String phone = binding.phoneEdit.getText().toString();
    // Only the length is checked here, unlike the get-code branch, which uses isValidMobile.
    if (phone.length() < 11) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("手机号不正确");
      return;
    }

    String code = binding.codeEdit.getText().toString();
    // Four characters is the minimum: "123" is rejected and "1234" is accepted.
    if (code.length() < 4) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("验证码不正确");
      return;
    }

    String pwd1 = binding.pwd1Edit.getText().toString();
    String pwd2 = binding.pwd2Edit.getText().toString();
    // The length rule applies to the first field only; the second is only compared with it.
    // "abc12" stops here.
    if (pwd1.length() < 6) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("密码太短了");
      return;
    }

    // Exact, case-sensitive match: "Abc123" and "abc123" are rejected as different.
    if (!pwd1.equals(pwd2)) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("两次密码输入不一致请重新输入");
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("mobile", phone);
    params.put("code", code);
    params.put("password", pwd1);

    JSONObject body = new JSONObject(params);

    String url = "https://api.campus.example/api/password/forget";
    PostRequest<String> request = OkGo.post(url);
    request.upJson(body);
    request.execute(new JsonCallback<String>(String.class) {
      @Override
      public void handleError(String msg, Response<String> response) {
        super.handleError(msg, response);
        binding.errorMsg.setVisibility(View.VISIBLE);
        binding.errorMsg.setText(msg);
      }

      @Override
      public void handleSuccess(String data, Response<String> response) {
        // The server's text reply is toasted, then the screen closes back to the one that opened
        // it.
        showToast(data);
        finish();
      }
    });
  }

  public void viewClick(View view) {
    // Clearing here covers both branches, including the resetPassword call below.
    binding.errorMsg.setVisibility(View.INVISIBLE);
    switch (view.getId()) {
      case R.id.bt_get_code:
        String phone = binding.phoneEdit.getText().toString();
        if (!InputUtils.isValidMobile(phone)) {
          binding.errorMsg.setVisibility(View.VISIBLE);
          binding.errorMsg.setText("手机号不合法");
          return;
        }

        // Type 3 is sent for this reset flow; the login and bind screens pass 2. Errors go to the
        // error line, not a toast.
        ApiRequests.sendSms(phone, 3).execute(new JsonCallback<String>(String.class) {

          @Override
          public void handleError(String msg, Response<String> response) {
            super.handleError(msg, response);
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.errorMsg.setText(msg);
          }

          @Override
          public void handleSuccess(String data, Response<String> response) {
            showToast(data);
          }
        });
        break;

      case R.id.bt_affirm:
        resetPassword();
        break;
    }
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
