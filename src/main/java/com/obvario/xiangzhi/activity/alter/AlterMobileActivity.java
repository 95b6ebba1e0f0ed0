/*
 * Binds a new phone number to the account. The code button sends an SMS request through
 * ApiRequests.sendSms. The title bar's save button runs submitBind, which validates the number and
 * code and posts both as JSON. Success toasts and closes the screen. Validation and bind errors
 * share the errorMessage view, which viewClick hides again on every click.
 */
package com.obvario.xiangzhi.activity.alter;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.CountDownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.databinding.AlterMobileBindingBase;
import app.util.ApiRequests;
import app.util.InputUtils;
import app.data.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改手机号
 */
public class AlterMobileActivity extends BaseActivity {
    private AlterMobileBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_mobile);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("绑定手机号");
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setSaveText("完成");
        titleBar.getSaveButton().setVisibility(View.VISIBLE);
        // Saving is wired to the title bar's button, not to a view in the layout.
        titleBar.getSaveButton().setOnClickListener(view -> submitBind());

        binding.setActivity(this);
    }

    /**
     * 绑定手机号
     */
    private void submitBind() {
        String mobile = binding.phoneInput.getText().toString();
        // The checks run in order, mobile number first and then code. The first one that fails
        // shows its message in errorMessage and stops before any request is made.
        if (!InputUtils.isValidMobile(mobile)) {
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.errorMessage.setText("手机号不合法");
            return;
        }

        String code = binding.codeInput.getText().toString();
        // Only a lower bound is checked: "123" is rejected, while "1234" and any longer code go to
        // the server.
        if (code.length()<4) {
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.errorMessage.setText("验证码不正确");
            return;
        }

        // The body becomes {"mobile":"…","code":"…"}, posted as raw JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("code",code);
        JSONObject object = new JSONObject(map);
        PostRequest<Object> post = OkGo.post("https://api.service.example/api/bind/user/mobile");
        post.upJson(object);
        post.execute(new JsonCallback<Object>(Object.class) {
            @Override
            public void handleError(String msg, Response<Object> response) {
                super.handleError(msg, response);
                // Bind errors appear inline in errorMessage, unlike SMS errors, which are toasted.
                binding.errorMessage.setVisibility(View.VISIBLE);
                binding.errorMessage.setText(msg);
            }

            @Override
            public void handleSuccess(String msg, Response<Object> response) {
                showToast("绑定成功");
                finish();
            }
        });
    }

    /**
     * 获取验证码
     * @param view 点击控件
     */
    public void viewClick(View view) {
        binding.errorMessage.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.bt_get_code:
                CountDownButton countDownButton = (CountDownButton) view;
                //发送验证码请求
                // 校验参数
                String mobile = binding.phoneInput.getText().toString();
                // Only length is checked here, so any 11 or more characters pass; the stricter
                // InputUtils check runs only at submit.
                if (mobile.length() < 11) {
                    // The reset is posted rather than called inline, so it runs 50 ms after the
                    // current click handling has finished.
                    countDownButton.postDelayed(() -> countDownButton.reset(), 50);
                    binding.errorMessage.setVisibility(View.VISIBLE);
                    binding.errorMessage.setText("手机号不正确");
                    return;
                }

                // Both outcomes only toast the server message; errorMessage is not touched by the
                // SMS request.
                ApiRequests.sendSms(mobile,4).execute(new JsonCallback<String>(String.class) {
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
        }
    }
}
