/*
 * Receives WeChat's callback intent, lets the SDK dispatch it to onReq or onResp on this activity,
 * and closes at once without showing anything. Only authorisation responses go further: onResp
 * copies the SDK's fields into a Bundle and sends them as a broadcast limited to this app, so the
 * login screens get the result without handling the SDK themselves.
 */
package com.obvario.xiangzhi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the authorisation result. The SendAuth.Resp goes on as the
 * broadcast "com.obvario.xiangzhi.wechat" that LoginModeActivity and MyInfoActivity wait for.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is handed to the SDK with this activity as the handler. finish
        // follows because the activity has no screen of its own.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type is dropped and no broadcast is sent.
        if (resp instanceof SendAuth.Resp) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent("com.obvario.xiangzhi.wechat");
            // setPackage limits delivery to receivers in this app, so the authorisation extras
            // reach no other app.
            intent.setPackage(getPackageName());
            intent.putExtras(bundle);
            sendBroadcast(intent);
        }
    }
}
