/*
 * Presents the sign-in choices: student-number and phone login open their own screens, while
 * WeChat login runs here. startWechatLogin sends a SendAuth request through wxApi, and the answer
 * comes back as a broadcast with the "com.obvario.xiangzhi.wechat" action. WechatLoginReceiver
 * rebuilds a SendAuth.Resp from that broadcast and, if it succeeded, passes it to handler as a
 * message with what 1. handler trades the auth code for user data with a POST, stores the token
 * and user JSON, and opens NaviActivity. The receiver and the EventBus subscription are set up in
 * onCreate and must be removed in onDestroy; a LoginOutMessage on the bus also closes this screen.
 */
package com.obvario.xiangzhi.activity.account;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.bean.UserInformation;
import com.obvario.xiangzhi.bean.events.LoginOutMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.databinding.LoginModeBaseBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginModeActivity extends BaseActivity {

    public LoginModeBaseBinding binding;
    public Context context;
    /**
     * Created and registered in onCreate; startWechatLogin uses it, so it must not run before
     * onCreate.
     */
    public IWXAPI wxApi;
    public WechatLoginReceiver receiver;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Drops any further what-1 messages still queued, so a burst of successful broadcasts
            // leads to one login request: the message being handled runs and the queued ones are
            // discarded.
            removeMessages(1);
            if (msg.what == 1) {
                SendAuth.Resp resp = (SendAuth.Resp) msg.obj;
                Map<String, String> params = new HashMap<>();
                params.put("code", resp.code);
                // The map becomes a body like {"code":"..."}, which upJson sends as JSON.
                JSONObject json = new JSONObject(params);
                PostRequest<UserInformation> request = OkGo.post("https://api.service.example/api/login/wechat");
                request.upJson(json);
                request.execute(new JsonCallback<UserInformation>(UserInformation.class) {
                    @Override
                    public void handleError(String msg, Response<UserInformation> response) {
                        // A server or network failure shows the callback's message in the same
                        // error view that startWechatLogin hides on each new attempt.
                        binding.errorMessage.setVisibility(View.VISIBLE);
                        binding.errorMessage.setText(msg);
                    }

                    @Override
                    public void handleSuccess(String msg, Response<UserInformation> response) {
                        UserInformation userInformation = response.body();
                        // The token and the Gson form of the user are written to AppPrefs before
                        // onLogin() runs and before NaviActivity starts, so both are already
                        // stored when those run.
                        AppPrefs.setToken(context, userInformation.getToken());
                        AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(userInformation));
                        ThisApplication.getInstance().onLogin();
                        startActivity(new Intent(context, NaviActivity.class));
                        showToast("登录成功");
                        // Finishing removes this chooser from the back stack once NaviActivity has
                        // been launched.
                        finish();
                    }
                });
            }
        }
    };

    public final void startWechatLogin() {
        // Hides an error left from a previous attempt before trying again.
        binding.errorMessage.setVisibility(View.INVISIBLE);
        // When the WeChat app is not installed, no request is sent and the not-installed message
        // is shown instead.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The scope asks WeChat for user-info access, and state is a fixed value sent along
            // with the request.
            req.state = "wechat_login";
            wxApi.sendReq(req);
        } else {
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.errorMessage.setText("未安装微信");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_mode);
        context = this;
        // With true as the third argument, the SDK checks the WeChat app's signature; registerApp
        // must run before startWechatLogin calls sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        receiver = new WechatLoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obvario.xiangzhi.wechat");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        binding.setActivity(this);
        // Subscribes onReceiveMsg. LoginPwdActivity and LoginStudentActivity post LoginOutMessage
        // on success, which closes this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone here; leaving either in place would keep the
        // destroyed activity referenced by the system or by the bus.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginOutMessage message) {
        // Runs on the main thread because of ThreadMode.MAIN.
        finish();
    }

    /**
     * Click target for the layout's buttons through binding.setActivity; any other id falls
     * through and does nothing.
     */
    public void viewClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.bt_student_login:
                intent = new Intent(context, LoginStudentActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_phone_login:
                startActivity(new Intent(context, LoginMobileActivity.class));
                break;
            case R.id.iv_wechat_login:
                startWechatLogin();
                break;
            default:
                break;
        }
    }

    public class WechatLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.obvario.xiangzhi.wechat".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                // A broadcast without extras is ignored and shows no message.
                if (bundle != null) {
                    SendAuth.Resp resp = new SendAuth.Resp(bundle);
                    // Any errCode other than ERR_OK, such as a cancelled or denied request, shows
                    // the failure text and makes no network call.
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = resp;
                        // Handing the response to handler lets its removeMessages step drop
                        // duplicates before the login request goes out.
                        handler.sendMessage(message);
                    } else {
                        binding.errorMessage.setVisibility(View.VISIBLE);
                        binding.errorMessage.setText("微信登录失败");
                    }
                }
            }
        }
    }
}
