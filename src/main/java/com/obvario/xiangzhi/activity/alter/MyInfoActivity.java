/*
 * Shows the signed-in user's profile, lets each row open its own editing screen, and binds a
 * WeChat account. On every resume, fetchUserInfo downloads the record into userInfo, and
 * showUserInfo saves it as JSON in AppPrefs and fills the rows. WeChat binding runs in steps:
 * startWechatLogin sends an auth request through wxApi, and a broadcast carrying the result's
 * extras reaches WechatResultReceiver. The receiver passes a successful SendAuth.Resp to handler
 * as message 1, and handler posts its code to the bind endpoint and then fetches the profile
 * again. The receiver is registered in onCreate and released in onDestroy.
 */
package com.obvario.xiangzhi.activity.alter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.UserInformation;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.MyInfoBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity {
    public MyInfoBinding binding;
    public Context context;
    /**
     * Stays null until the first successful fetch; alterInfoClick checks it before opening rows
     * that read it.
     */
    public UserInformation userInfo;

    public IWXAPI wxApi;

    public WechatResultReceiver receiver;

    // 收到微信授权结果后，用授权码绑定当前账号
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only kind handled, and WechatResultReceiver sends it only for an
            // auth result with ERR_OK.
            if (msg.what == 1) {
                SendAuth.Resp resp = (SendAuth.Resp) msg.obj;
                Map<String, String> params = new HashMap<>();
                params.put("code", resp.code);

                PostRequest<UserInformation> request = OkGo.post("http://api.app.example/api/bind/user/wechat");
                // The request body is a JSON object with the single key "code", holding the
                // authorization code from the response.
                request.upJson(new JSONObject(params));
                request.execute(new JsonCallback<UserInformation>(new TypeToken<UserInformation>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String msg, Response<UserInformation> response) {
                        // Fetching again lets the WeChat row show its bound state from the openId
                        // the server now returns.
                        fetchUserInfo();
                        showToast("绑定成功");
                    }

                    @Override
                    public void handleError(String msg, Response<UserInformation> response) {
                        showToast(msg);
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_info);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("个人资料");
        titleBar.setStatusBarColor(R.color.colorWhite);
        this.context = this;

        binding.setActivity(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registration must happen before startWechatLogin calls sendReq on the same wxApi.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        receiver = new WechatResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obvario.xiangzhi.wechat");
        // Because the receiver is not exported, only broadcasts sent from inside this app reach
        // it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, pairing with the registration in onCreate so the receiver does
        // not outlive the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes saved in the child editing screens show
        // up without a manual refresh.
        fetchUserInfo();
    }

    public void alterInfoClick(View view) {
        Intent intent;
        // Until fetchUserInfo has brought the record, only the avatar and sex rows can open.
        if (userInfo == null && view.getId() != R.id.civ_head && view.getId() != R.id.civ_sex) {
            return;
        }
        switch (view.getId()) {
            case R.id.civ_head:
                //头像
                intent = new Intent(context, AlterHeadActivity.class);
                startActivity(intent);
                break;
            case R.id.civ_nikeName:
                //昵称
                intent = new Intent(context, AlterNameActivity.class);
                // AlterNameActivity edits the nickname when alterType is 1 and the signature when
                // it is 0.
                intent.putExtra("alterType", 1);
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.civ_signature:
                //签名
                intent = new Intent(context, AlterNameActivity.class);
                intent.putExtra("alterType", 0);
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.civ_sex:
                //性别
                intent = new Intent(context, AlterSexActivity.class);
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.civ_phone:
                //手机号
                if (userInfo.getUserMobile() == null || userInfo.getUserMobile().equals("")) {
                    //未绑定手机号
                    intent = new Intent(context, AlterMobileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.civ_wechat:
                //绑定微信
                if (TextUtils.isEmpty(userInfo.getOpenId())) {
                    startWechatLogin();
                } else {
                    binding.itemWechat.setDetailText("已绑定");
                }
                break;
            default:
                break;
        }
    }

    public final void showUserInfo() {
        // The cached JSON is rewritten on every successful fetch, so it follows the latest server
        // copy.
        AppPrefs.setUserInfo(this, GsonProvider.getGson().toJson(userInfo));

        binding.itemNickname.setDetailText(userInfo.getUserName());
        // This mobile text is overwritten at the end of the method by the bound or unbound label.
        binding.itemMobile.setDetailText(userInfo.getUserMobile());

        String signature = userInfo.getUserSignature();
        if ("".equals(signature) || signature == null) {
            binding.itemSignature.setDetailText("这个家伙很懒，什么都没有写~");
        } else {
            binding.itemSignature.setDetailText(signature);
        }

        Integer sex = userInfo.getUserSex();
        // Only 1 shows male; any other non-null value, such as 0 or 2, shows female.
        if (sex == null) {
            binding.itemSex.setDetailText("未知");
        } else if (sex == 1) {
            binding.itemSex.setDetailText("男");
        } else {
            binding.itemSex.setDetailText("女");
        }

        View view = getLayoutInflater().inflate(R.layout.layout_alter_info_head, null);
        BaseImageView iv = view.findViewById(R.id.iv_head);
        // Glide shows default_img while loading and the launcher icon if the image fails,
        // including when the URL is empty.
        Glide.with(context)
                .load(userInfo.getUserImg())
                .error(R.mipmap.ic_launcher_round)
                .placeholder(R.drawable.default_img)
                .into(iv);
        binding.itemAvatar.addAccessoryCustomView(view);

        if (TextUtils.isEmpty(userInfo.getOpenId())) {
            binding.itemWechat.setDetailText("未绑定");
        } else {
            binding.itemWechat.setDetailText("已绑定");
        }

        if (TextUtils.isEmpty(userInfo.getUserMobile())) {
            binding.itemMobile.setDetailText("未绑定");
        } else {
            binding.itemMobile.setDetailText("已绑定");
        }
    }

    public final void fetchUserInfo() {
        OkGo.<UserInformation>get("http://api.app.example/api/my/info")
                .execute(new JsonCallback<UserInformation>(new TypeToken<UserInformation>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String msg, final Response<UserInformation> response) {
                        // No handleError override here, so a failed fetch keeps the previous
                        // userInfo and rows unchanged.
                        userInfo = response.body();
                        showUserInfo();
                    }
                });
    }

    public final void startWechatLogin() {
        // If WeChat is not installed, no request is sent and the user only sees a toast.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            wxApi.sendReq(req);
        } else {
            showToast("未安装微信");
        }
    }

    public class WechatResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action must match the one added to the filter in onCreate; other actions are
            // ignored.
            if ("com.obvario.xiangzhi.wechat".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The auth response is rebuilt from the broadcast extras, so the sender must
                    // put the SDK's response bundle in the intent.
                    SendAuth.Resp resp = new SendAuth.Resp(bundle);
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = resp;
                        // The receiver only hands the response over; the network call to bind the
                        // account is done in handler.
                        handler.sendMessage(message);
                    } else {
                        showToast("微信绑定失败");
                    }
                }
            }
        }
    }
}
