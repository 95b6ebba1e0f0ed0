/*
 * Walks the account screens under Robolectric, one user journey per test. Each test starts an
 * activity through JobTest's start and drives it with the type and click helpers, which call
 * settle before anything is read. It then checks one of three outcomes: the tv_error_msg text, the
 * latest toast, or the activity that follow reports as started next. Login codes come from
 * StubServer.smsCode. WeChat results are pushed in by wechatAnswers. pickSchool, submitReset and
 * passwordLogin hold the multi-screen steps that several tests share.
 */
package com.obvario.xiangzhi.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.settings.ProtocolActivity;
import com.obvario.xiangzhi.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 5 to 10 of the start-up and account list, registration and binding a phone after WeChat. */
public class AccountTest extends JobTest {
    /**
     * The Robolectric application is used to build intents and is the base context that
     * wechatAnswers wraps; its shadow's started-activity queue is where the WeChat hand-over
     * intent appears.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theLoginChoiceOpensEachLogin() {
        // Each button is checked by clicking it and then reading follow for the same screen, so
        // the three checks run in order on one LoginModeActivity.
        LoginModeActivity mode = start(LoginModeActivity.class);
        click(mode, R.id.bt_student_login);
        assertTrue(follow(mode) instanceof LoginStudentActivity);
        click(mode, R.id.bt_phone_login);
        assertTrue(follow(mode) instanceof LoginMobileActivity);
        // No WeChat app is present in the test environment, so this button shows an error text on
        // the screen instead of starting anything.
        click(mode, R.id.iv_wechat_login);
        assertEquals("未安装微信", text(mode, R.id.tv_error_msg));
    }

    @Test
    public void logsInWithAnSmsCode() {
        LoginMobileActivity login = start(LoginMobileActivity.class);
        // Seven digits fail the screen's own phone check. Because the button label stays on its
        // idle text, no countdown was started.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.bt_get_code);
        assertEquals("手机号不正确", text(login, R.id.tv_error_msg));
        assertEquals("获取验证码", text(login, R.id.bt_get_code));

        type(login, R.id.et_phone, "13900000009");
        click(login, R.id.bt_get_code);
        assertEquals("验证码已发送", toastText());
        // After one second of waited time the label reads 59s, so the countdown starts at 60 and
        // ticks once per second.
        wait(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", text(login, R.id.bt_get_code));
        // A two-digit code fails the screen's own check. A wrong four-digit code gets a different
        // message, the one for a wrong or expired code.
        type(login, R.id.et_code, "12");
        click(login, R.id.bt_login);
        assertEquals("验证码不正确", text(login, R.id.tv_error_msg));
        type(login, R.id.et_code, "0000");
        click(login, R.id.bt_login);
        assertEquals("验证码错误或已过期", text(login, R.id.tv_error_msg));

        // The accepted code is the one StubServer.smsCode reports for the same number.
        type(login, R.id.et_code, StubServer.smsCode("13900000009", 2));
        click(login, R.id.bt_login);
        assertEquals("登录成功", toastText());
        assertTrue(ThisApplication.isLoggedIn);
        // On success the login screen starts NaviActivity and finishes itself.
        assertTrue(follow(login) instanceof NaviActivity);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logsInWithAPasswordAndTheMainTabsShowTheUser() {
        LoginMobileActivity mobile = start(LoginMobileActivity.class);
        click(mobile, R.id.tv_pwdLogin);
        LoginPwdActivity login = (LoginPwdActivity) follow(mobile);
        // This number has eleven digits but starts with 2, and it is still refused, so the phone
        // check looks at more than length.
        type(login, R.id.et_phone, "23800000001");
        click(login, R.id.bt_login);
        assertEquals("手机号不合法", text(login, R.id.tv_error_msg));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "654321");
        click(login, R.id.bt_login);
        assertEquals("密码错误", text(login, R.id.tv_error_msg));

        // The password field starts masked, and the cb_check_password click switches to a
        // non-password transformation.
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.cb_check_password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        assertEquals("登录成功", toastText());
        // A successful password login also finishes the mobile login screen that opened it, not
        // only the password screen.
        assertTrue(mobile.isFinishing());
        NaviActivity navi = (NaviActivity) follow(login);
        // Tab index 3 shows the user's name; settle lets the page change finish before the
        // window's texts are collected.
        navi.binding.viewPager.setCurrentItem(3);
        settle();
        assertTrue(texts(navi.getWindow().getDecorView()).contains("小明"));
    }

    @Test
    public void thePasswordLoginLinks() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.tv_register);
        assertTrue(follow(login) instanceof RegisterActivity);
        click(login, R.id.tv_forgetPwd);
        assertTrue(follow(login) instanceof ForgotPwdActivity);
        // The code-login link only finishes this screen, so the user drops back to the code login
        // underneath.
        click(login, R.id.tv_codeLogin);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logsInWithASchoolFoundBySearchAndAStudentId() {
        LoginStudentActivity login = start(LoginStudentActivity.class);
        // On an empty form the school is validated first.
        click(login, R.id.bt_login);
        assertEquals("学校名称输入错误请重新输入", text(login, R.id.tv_error_msg));

        pickSchool(login, R.id.ll_school_name, "清华");
        assertEquals("清华大学", text(login, R.id.tv_schoolName));
        click(login, R.id.bt_login);
        assertEquals("请输入学号", text(login, R.id.tv_error_msg));
        // The assertions show that et_pwd takes the student ID and et_student takes the password.
        // After et_pwd is filled, the next message asks for the password.
        type(login, R.id.et_pwd, "2021001");
        click(login, R.id.bt_login);
        assertEquals("请输入密码", text(login, R.id.tv_error_msg));
        type(login, R.id.et_student, "123456");
        click(login, R.id.bt_login);
        assertEquals("学号或密码错误", text(login, R.id.tv_error_msg));

        // Only the ID changes here; with ID 2021002 and password 123456 the stub accepts the
        // login.
        type(login, R.id.et_pwd, "2021002");
        click(login, R.id.bt_login);
        assertEquals("登录成功", toastText());
        assertTrue(follow(login) instanceof NaviActivity);
        // The logged-in user is kept in AppPrefs, and the stored record carries the stub user's
        // name.
        assertTrue(AppPrefs.getUserInfo(login).contains("小红"));
    }

    @Test
    public void resetsAForgottenPassword() {
        ForgotPwdActivity forgot = start(ForgotPwdActivity.class);
        // A letter in the last place makes this eleven-character number invalid.
        type(forgot, R.id.et_phone, "1380000000a");
        click(forgot, R.id.bt_get_code);
        assertEquals("手机号不合法", text(forgot, R.id.tv_error_msg));
        type(forgot, R.id.et_phone, "13900000009");
        click(forgot, R.id.bt_get_code);
        // A well-formed number with no account gets this server message, and no code is sent.
        assertEquals("该手机号未注册", text(forgot, R.id.tv_error_msg));
        type(forgot, R.id.et_phone, "13800000001");
        click(forgot, R.id.bt_get_code);
        assertEquals("验证码已发送", toastText());

        String code = StubServer.smsCode("13800000001", 3);
        // The checks run in this order: code first, then length (five characters is too short),
        // then whether the two passwords match.
        assertEquals("验证码不正确", submitReset(forgot, "12", "abcdef", "abcdef"));
        assertEquals("密码太短了", submitReset(forgot, code, "abc12", "abc12"));
        assertEquals("两次密码输入不一致请重新输入", submitReset(forgot, code, "abcdef", "abcdeg"));
        submitReset(forgot, code, "abcdef", "abcdef");
        assertEquals("密码重置成功", toastText());
        assertTrue(forgot.isFinishing());
        // The new password is proven by a fresh password login, not only by the success toast.
        assertEquals("登录成功", passwordLogin("13800000001", "abcdef"));
    }

    @Test
    public void changesAStudentPassword() {
        LoginStudentActivity login = start(LoginStudentActivity.class);
        click(login, R.id.tv_alter_pwd);
        AlterStudentPwdActivity alter = (AlterStudentPwdActivity) follow(login);
        click(alter, R.id.bt_affirm);
        assertEquals("请选择学校", text(alter, R.id.tv_error_msg));
        // An empty keyword still lists schools, and pickSchool takes the first one.
        pickSchool(alter, R.id.tv_schoolName, "");
        click(alter, R.id.bt_affirm);
        assertEquals("请输入学号", text(alter, R.id.tv_error_msg));
        type(alter, R.id.et_student, "2021001");
        click(alter, R.id.bt_affirm);
        assertEquals("请输入现有密码", text(alter, R.id.tv_error_msg));
        // The order of checks is school, ID, old password, new password length, confirmation
        // match, and last the server check of the old password.
        type(alter, R.id.et_old_pwd, "000000");
        type(alter, R.id.et_new_pwd, "abc12");
        click(alter, R.id.bt_affirm);
        assertEquals("密码太短了", text(alter, R.id.tv_error_msg));
        type(alter, R.id.et_new_pwd, "abcdef");
        click(alter, R.id.bt_affirm);
        assertEquals("两次密码不一致请重新输入", text(alter, R.id.tv_error_msg));
        type(alter, R.id.et_confirm_pwd, "abcdef");
        click(alter, R.id.bt_affirm);
        assertEquals("原密码错误", text(alter, R.id.tv_error_msg));

        // Once every local check passes, the only change needed is the correct old password
        // 123456.
        type(alter, R.id.et_old_pwd, "123456");
        click(alter, R.id.bt_affirm);
        assertEquals("密码修改成功", toastText());
        assertTrue(alter.isFinishing());
    }

    @Test
    public void logsInWithWechat() {
        LoginModeActivity mode = start(LoginModeActivity.class);
        // A denied authorisation leaves the user on the mode screen with a failure text.
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("微信登录失败", text(mode, R.id.tv_error_msg));

        wechatAnswers(BaseResp.ErrCode.ERR_OK, "auth-code-1");
        assertEquals("登录成功", toastText());
        assertTrue(follow(mode) instanceof NaviActivity);
        // The saved user record contains the auth code with a wx_ prefix.
        assertTrue(AppPrefs.getUserInfo(mode).contains("wx_auth-code-1"));
    }

    @Test
    public void registersWithAPhoneNumber() {
        RegisterActivity register = start(RegisterActivity.class);
        // This screen reports every error as a toast, unlike the login screens, which use
        // tv_error_msg.
        type(register, R.id.et_phone, "1390000");
        click(register, R.id.bt_get_code);
        assertEquals("手机号不正确", toastText());
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.bt_get_code);
        assertEquals("验证码已发送", toastText());
        type(register, R.id.et_code, StubServer.smsCode("13900000009", 1));
        type(register, R.id.et_pwd1, "abcdef");
        type(register, R.id.et_pwd2, "abcdeg");
        click(register, R.id.bt_register);
        assertEquals("两次密码不一致", toastText());
        type(register, R.id.et_pwd2, "abcdef");
        click(register, R.id.bt_register);
        // Matching passwords are not enough; registering also needs the agreement box ticked.
        assertEquals("请先阅读并同意向知用户注册协议", toastText());
        click(register, R.id.tv_protocol);
        // The protocol link starts an activity with protocolType 6625. getIntExtra falls back to
        // 0, so a missing extra fails this check.
        assertEquals(6625, ((Intent) shadowOf(register).getNextStartedActivity()).getIntExtra("protocolType", 0));

        click(register, R.id.cb_read_and_agree);
        click(register, R.id.bt_register);
        assertEquals("注册成功", toastText());
        assertTrue(register.isFinishing());
        // The registration is proven by logging in with the new phone and password.
        assertEquals("登录成功", passwordLogin("13900000009", "abcdef"));
    }

    @Test
    public void bindsAPhoneToAWechatAccountAndLogsIn() {
        // The openId extra ties this binding to a WeChat account.
        Intent intent = new Intent(app, BindPhoneActivity.class).putExtra("openId", "wx_bind-1");
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        // on this screen the phone field is et_code and the code field et_phone
        type(bind, R.id.et_code, "13800000001");
        click(bind, R.id.bt_get_code);
        assertEquals("验证码已发送", toastText());
        type(bind, R.id.et_phone, "123");
        click(bind, R.id.bt_login);
        // The code is checked before any server call, as on the login screen.
        assertEquals("验证码不正确", text(bind, R.id.tv_error_msg));
        type(bind, R.id.et_phone, StubServer.smsCode("13800000001", 2));
        click(bind, R.id.bt_login);
        assertEquals("登录成功", toastText());
        assertTrue(follow(bind) instanceof NaviActivity);
        // After binding, the stored record holds both the existing phone account's name and the
        // WeChat openId.
        assertTrue(AppPrefs.getUserInfo(bind).contains("小明"));
        assertTrue(AppPrefs.getUserInfo(bind).contains("wx_bind-1"));
    }

    /** The WeChat app hands its authorisation result to WXEntryActivity, as its SDK channel sends it. */
    private void wechatAnswers(int errCode, String code) {
        // Builds the response that the WeChat app would send. toBundle writes errCode, code and
        // state into the bundle that the SDK channel carries.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message goes out as if sent from the
        // WeChat app.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns true once the SDK has dispatched the message as an activity start.
        assertTrue(MMessageActV2.send(wechat, args));
        // The SDK starts the app's WXEntryActivity; the intent is taken from the application's
        // shadow, and its target is checked before use.
        Intent handedOver = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), handedOver.getComponent().getClassName());
        // setup runs WXEntryActivity's lifecycle on the intent it was handed, and settle lets the
        // resulting login or error reach the screens.
        Robolectric.buildActivity(WXEntryActivity.class, handedOver).setup();
        settle();
    }

    /** Opens the school search from the given row, searches the keyword and picks the first school. */
    private static void pickSchool(Activity caller, int row, String keyword) {
        click(caller, row);
        // The row starts SchoolFindActivity for a result. The request is captured so that the
        // result can be matched to its intent later.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        SchoolFindActivity find = start(SchoolFindActivity.class, request.intent);
        RecyclerView list = find.findViewById(R.id.rv_school);
        // Before any search the list holds three schools.
        assertEquals(3, list.getAdapter().getItemCount());
        type(find, R.id.et_schoool, keyword);
        click(find, R.id.tv_find);
        // Measure and layout make the RecyclerView create its child views; without them
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertTrue(find.isFinishing());
        // The two activities were built separately, so the picked school is handed back through
        // receiveResult, keyed by the original request intent.
        shadowOf(caller).receiveResult(request.intent, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
    }

    private static String submitReset(ForgotPwdActivity forgot, String code, String pwd1, String pwd2) {
        type(forgot, R.id.et_code, code);
        type(forgot, R.id.et_pwd1, pwd1);
        type(forgot, R.id.et_pwd2, pwd2);
        click(forgot, R.id.bt_affirm);
        // Returns the error text. On success the caller reads the toast instead, because the
        // screen finishes.
        return text(forgot, R.id.tv_error_msg);
    }

    private static String passwordLogin(String phone, String password) {
        // A fresh LoginPwdActivity is used, so the check does not depend on the screen that made
        // the change.
        LoginPwdActivity login = start(LoginPwdActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        return toastText();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the view's click listener synchronously, and settle lets any requests
        // and screen changes it started complete.
        activity.findViewById(id).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
