/*
 * Tests the profile screen and the editors it opens. Each test first logs in, usually as the seed
 * user, then starts MyInfoActivity and clicks a row. The row's screen is reached through follow,
 * edited and saved. Success is checked by the toast and by the userInfo of a freshly started
 * MyInfoActivity, which shows the change was stored. server.answer forces a failed profile load,
 * and authorise feeds WeChat results in through the SDK channel.
 */
package com.obvario.xiangzhi.activity.alter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class MyInfoActivityTest extends JobTest {

    @Test
    public void profileShowsTheUserAndChangesNickname() throws Exception {
        logInAsSeedUser();
        MyInfoActivity info = start(MyInfoActivity.class);
        List<String> shown = texts(info.getWindow().getDecorView());
        // Passing shown.toString() as the message makes a failed check print every text found on
        // the screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("个人资料", "小明", "学无止境", "男")));
        assertEquals("已绑定", info.binding.itemMobile.getDetailText().toString()); // phone row
        assertEquals("未绑定", info.binding.itemWechat.getDetailText().toString()); // WeChat row

        // The nickname row opens an editor that uses et_alterName and appSave, the same ids as the
        // signature editor.
        info.findViewById(R.id.civ_nikeName).performClick();
        Activity name = follow(info);
        ((EditText) name.findViewById(R.id.et_alterName)).setText("小明同学");
        name.findViewById(R.id.appSave).performClick();
        settle();
        assertEquals("昵称保存成功", toastText());
        assertTrue(name.isFinishing());
        // A new MyInfoActivity reloads the profile, so the name shown here comes from the saved
        // record and not from the editor.
        assertEquals("小明同学", start(MyInfoActivity.class).userInfo.getUserName());
    }

    @Test
    public void emptySignatureIsRefusedAndANewOneSaved() throws Exception {
        logInAsSeedUser();
        MyInfoActivity info = start(MyInfoActivity.class);
        info.findViewById(R.id.civ_signature).performClick();
        Activity signature = follow(info);
        EditText input = signature.findViewById(R.id.et_alterName);
        // The editor opens prefilled with the current signature.
        assertEquals("学无止境", input.getText().toString());
        input.setText("");
        signature.findViewById(R.id.appSave).performClick();
        // No settle is needed here, so the refusal of an empty signature happens on the click
        // itself, without a request.
        assertEquals("请输入个性签名", toastText());
        input.setText("天天向上");
        signature.findViewById(R.id.appSave).performClick();
        settle();
        assertEquals("个性签名保存成功", toastText());
        assertEquals("天天向上", start(MyInfoActivity.class).userInfo.getUserSignature());
    }

    @Test
    public void changesSex() throws Exception {
        logInAsSeedUser();
        MyInfoActivity info = start(MyInfoActivity.class);
        info.findViewById(R.id.civ_sex).performClick();
        Activity sex = follow(info);
        // Choosing the girl radio button and saving is enough; the new value appears on a newly
        // started profile screen.
        sex.findViewById(R.id.rb_sex_girl).performClick();
        sex.findViewById(R.id.appSave).performClick();
        settle();
        assertEquals("性别保存成功", toastText());
        assertTrue(sex.isFinishing());
        assertTrue(texts(start(MyInfoActivity.class).getWindow().getDecorView()).contains("女"));
    }

    @Test
    public void changesAvatarFromTheAlbum() throws Exception {
        logInAsSeedUser();
        // Writes a 300x200 PNG into the public pictures directory before the album button is
        // clicked.
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(album, "me.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyInfoActivity info = start(MyInfoActivity.class);
        info.findViewById(R.id.civ_head).performClick();
        Activity head = follow(info);
        head.findViewById(R.id.bt_photo_album).performClick();
        settle();
        // The success message appears in a dialog, not a toast, so it is read from the latest
        // dialog's window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("头像修改成功"));
        // The editor finishes only after a delay, so 1200 ms of time must pass before isFinishing
        // holds.
        wait(Duration.ofMillis(1200));
        assertTrue(head.isFinishing());
        assertTrue(AppPrefs.getUserInfo(head).contains("/files/upload-")); // other screens read the kept record
        // The stored avatar path ends in .jpg even though the file written was a PNG.
        assertTrue(start(MyInfoActivity.class).userInfo.getUserImg().endsWith(".jpg"));
    }

    @Test
    public void rowsThatNeedTheProfileWaitForIt() throws Exception {
        logInAsSeedUser();
        // With the profile request failing, none of these four rows starts a screen. The sex and
        // avatar rows are left out of the loop.
        server.answer("/api/my/info", FAILED);
        MyInfoActivity info = start(MyInfoActivity.class);
        for (int row : new int[]{R.id.civ_phone, R.id.civ_wechat, R.id.civ_nikeName, R.id.civ_signature}) {
            info.findViewById(row).performClick();
        }
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void bindsAPhoneNumber() throws Exception {
        logIn("/api/login/wechat", "{\"code\":\"wx-new-user\"}"); // a WeChat user has no phone yet
        MyInfoActivity info = start(MyInfoActivity.class);
        assertEquals("未绑定", info.binding.itemMobile.getDetailText().toString());
        info.findViewById(R.id.civ_phone).performClick();
        Activity bind = follow(info);
        EditText phone = bind.findViewById(R.id.et_phone);
        EditText code = bind.findViewById(R.id.et_code);
        TextView error = bind.findViewById(R.id.tv_error_msg);
        // Seven digits are refused on the spot, with no settle needed.
        phone.setText("1390000");
        bind.findViewById(R.id.bt_get_code).performClick();
        assertEquals("手机号不正确", error.getText().toString());
        phone.setText("13900000009");
        bind.findViewById(R.id.bt_get_code).performClick();
        settle();
        // A two-digit code fails the local check before any request is made.
        code.setText("12");
        bind.findViewById(R.id.appSave).performClick();
        assertEquals("验证码不正确", error.getText().toString());
        code.setText(StubServer.smsCode("13900000009", 4));
        bind.findViewById(R.id.appSave).performClick();
        settle();
        assertEquals("绑定成功", toastText());
        assertTrue(bind.isFinishing());
        // A new profile screen shows the bound number from the server.
        assertEquals("13900000009", start(MyInfoActivity.class).userInfo.getUserMobile());
    }

    @Test
    public void bindsWeChatThroughTheAuthorisationResult() throws Exception {
        logInAsSeedUser();
        MyInfoActivity info = start(MyInfoActivity.class);
        info.findViewById(R.id.civ_wechat).performClick();
        // Without the WeChat app installed, the row can only show a toast.
        assertEquals("未安装微信", toastText());

        authorise(-2, null); // the user refused in WeChat
        assertEquals("微信绑定失败", toastText());
        // errCode 0 is the success value; after binding, the same profile screen updates its
        // WeChat row without restarting.
        authorise(0, "wx-code-1");
        assertEquals("绑定成功", toastText());
        assertEquals("已绑定", info.binding.itemWechat.getDetailText().toString());
    }

    /** Hands an authorisation result to the app as the WeChat app does, then lets the app handle it. */
    private static void authorise(int errCode, String code) {
        // The application instance is the base context for the wrapper and the shadow whose next
        // started activity is taken.
        Context app = ThisApplication.getInstance();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Unlike the account tests, this ignores send's result and does not check the intent's
        // target before building WXEntryActivity.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(ThisApplication.getInstance()).getNextStartedActivity()).setup();
        settle();
    }
}
