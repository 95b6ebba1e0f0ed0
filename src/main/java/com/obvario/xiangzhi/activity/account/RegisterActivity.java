/*
 * Handles mobile registration. viewClick asks the server to send an SMS code, submits the form, or
 * opens ProtocolActivity with one of two protocolType values. submitRegister validates the form
 * step by step, posts mobile, password and code as JSON, and finishes on success. Both password
 * fields share onCheckedChanged, which picks the field by the check box id.
 */
package com.obvario.xiangzhi.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.settings.ProtocolActivity;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.RegisterBinding;
import app.util.InputUtils;
import app.util.PasswordVisibility;
import app.util.ApiRequests;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public Context context;
    public RegisterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText("注册账号");
        titleBar.setDividerVisibility(View.GONE);
        context = this;
        binding.setActivity(this);
        binding.pwd1CheckBox.setOnCheckedChangeListener(this);
        binding.pwd2CheckBox.setOnCheckedChangeListener(this);
    }

    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_get_code:
                String phone = binding.phoneInput.getText().toString();
                // Only the length is checked before asking for a code. "1380013800" (10
                // characters) is rejected with a toast, while any 11 or more characters go to
                // ApiRequests.sendSms with 1 as the second argument; submitRegister uses
                // InputUtils.isValidMobile instead.
                if (phone.length() < 11) {
                    showToast("手机号不正确");
                    return;
                }
                // Success and failure both show the server message as a toast; nothing else on the
                // screen changes here.
                ApiRequests.sendSms(phone, 1).execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void handleError(String msg, Response<String> response) {
                        super.handleError(msg, response);
                        showToast(msg);
                    }

                    @Override
                    public void handleSuccess(String msg, Response<String> response) {
                        showToast(msg);
                    }
                });
                break;
            case R.id.bt_register:
                submitRegister();
                break;
            case R.id.tv_protocol:
                intent = new Intent(context, ProtocolActivity.class);
                // Both links open the same ProtocolActivity and differ only in the protocolType
                // extra: 6625 here and 6626 below.
                intent.putExtra("protocolType", 6625);
                startActivity(intent);
                break;
            case R.id.tv_private:
                intent = new Intent(context, ProtocolActivity.class);
                intent.putExtra("protocolType", 6626);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both check boxes, and the id decides which password field changes
        // visibility.
        switch (buttonView.getId()) {
            case R.id.cb_check_pwd1:
                PasswordVisibility.setPasswordVisible(isChecked, binding.pwd1Input);
                break;
            case R.id.cb_check_pwd2:
                PasswordVisibility.setPasswordVisible(isChecked, binding.pwd2Input);
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: valid mobile, a code of at least 4 characters, a first password of
     * at least 6, both passwords equal, and the agreement box ticked. The first failure shows a
     * toast and stops, so "abc12" with a different confirmation reports only that the password is
     * too short.
     */
    public final void submitRegister() {
        String phone = binding.phoneInput.getText().toString();
        if (!InputUtils.isValidMobile(phone)) {
            showToast("手机号不合法");
            return;
        }
        String code = binding.codeInput.getText().toString();
        if (code.length() < 4) {
            showToast("验证码不正确");
            return;
        }
        String pwd1 = binding.pwd1Input.getText().toString();
        String pwd2 = binding.pwd2Input.getText().toString();
        if (pwd1.length() < 6) {
            showToast("密码太短了");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            showToast("两次密码不一致");
            return;
        }
        if (!binding.agreeCheckBox.isChecked()) {
            showToast("请先阅读并同意向知用户注册协议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // Only pwd1 is sent, since the checks above have made it equal to pwd2.
        map.put("password", pwd1);
        map.put("code", code);
        JSONObject json = new JSONObject(map);
        PostRequest<String> request = OkGo.post("https://api.service.example/api/reg/mobile");
        request.upJson(json);
        request.execute(new JsonCallback<String>(String.class) {
            @Override
            public void handleError(String msg, Response<String> response) {
                super.handleError(msg, response);
                showToast(msg);
            }

            @Override
            public void handleSuccess(String msg, Response<String> response) {
                showToast(msg);
                // On success the server message is shown and the screen closes, returning to the
                // screen that opened it; no login happens here.
                finish();
            }
        });
    }
}
