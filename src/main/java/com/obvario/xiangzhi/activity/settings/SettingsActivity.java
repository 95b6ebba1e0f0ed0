/*
 * Settings screen whose rows call settingsClick through the data binding. The rows open the
 * protocol, complaint and about screens, the update dialog, or confirm dialogs for clearing the
 * cache, closing the account and logging out. An update check runs on create; when the server
 * version is newer, it stores the reply in updateBean and marks the row. Logging out and closing
 * the account both wipe the stored user info, token and push tags, reset the app's user state,
 * post LoginOutMessage, and go to the login-mode screen.
 */
package com.obvario.xiangzhi.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.ComplainActivity;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.bean.UpdateBean;
import com.obvario.xiangzhi.bean.events.LoginOutMessage;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.AbstractSettingsBinding;
import app.dialog.UpdateDialog;
import app.util.AppPrefs;
import app.util.CacheUtil;
import app.util.LogUtil;
import app.util.VersionUtils;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    
    public AbstractSettingsBinding binding;
    /**
     * Each dialog's action lambdas dismiss through this field, which builder.show() assigns before
     * any button can be tapped.
     */
    public QMUIDialog dialog;
    public Context context;
    
    /**
     * Stays null until checkUpdate finds a newer version; it also stays null on errors or when the
     * app is up to date.
     */
    public UpdateBean updateBean;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("设置");
        titleBar.setStatusBarColor(R.color.colorWhite);
        
        context = this;
        binding.setActivity(this);
        // Shows the current cache size on open; it is computed again after a clear.
        binding.itemThird.setDetailText(CacheUtil.getCacheSize(context));

        checkUpdate();
    }

    @Override
    public void onClick(View v) {
        
    }
    
    /**
     * Handler bound from the layout through setActivity; it dispatches on the clicked view's id.
     * Ids not listed do nothing.
     */
    public void settingsClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.civ_user_protocol: 
                intent = new Intent(context, ProtocolActivity.class);
                intent.putExtra("protocolType", 6625);
                startActivity(intent);
                break;
            case R.id.civ_privacy_policy: 
                intent = new Intent(context, ProtocolActivity.class);
                intent.putExtra("protocolType", 6626);
                startActivity(intent);
                break;
            case R.id.civ_push_prompt: 
                intent = new Intent(context, ComplainActivity.class);
                startActivity(intent);
                break;
            case R.id.civ_check_update:
                // Tapping before the check returns, or when no newer version exists, does nothing.
                if(updateBean != null) {
                    UpdateDialog updateDialog = new UpdateDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("updateBean", updateBean);
                    updateDialog.setArguments(bundle);
                    updateDialog.show(getSupportFragmentManager(), "APP_UPDATE");
                }
                break;
            case R.id.civ_clear_cache: 
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setTitle("清除缓存");
                builder.setMessage("确定清除缓存吗？");
                builder.addAction("取消", (actionDialog, which) -> dialog.dismiss());
                builder.addAction("确认", (actionDialog, which) -> {
                    CacheUtil.clearAllCache(context);
                    binding.itemThird.setDetailText(CacheUtil.getCacheSize(context));
                    dialog.dismiss();
                });
                dialog = builder.show();
                break;
            case R.id.civ_close_account:
                // Reuses the builder variable declared in the clear-cache case, since all cases of
                // a Java switch share one scope.
                builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage("确定注销此账号？");
                builder.addAction("取消", (actionDialog, which) -> dialog.dismiss());
                builder.addAction("确认", (actionDialog, which) -> {
                    closeAccount();
                    dialog.dismiss();
                });
                dialog = builder.show();
                break;
            case R.id.civ_log_out:
                builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setTitle("退出登录");
                builder.setMessage("确定退出登录吗？");
                builder.addAction("取消", (actionDialog, which) -> dialog.dismiss());
                builder.addAction("确认", (actionDialog, which) -> {
                    logOut();
                    dialog.dismiss();
                });
                dialog = builder.show();
                break;
            case R.id.civ_about_us: 
                intent = new Intent(context, AboutActivity. class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the logout request but clears local state at once without waiting for it; the reply is
     * only logged.
     */
    public final void logOut() {
        // 退出登录
        OkGo.<String>post("http://api.example/user/logOut").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.debug("fjajofajof", response.body());
            }
        });
        AppPrefs.setUserInfo(context, "");
        AppPrefs.setToken(context, "");
        AppPrefs.setJpushTags(context, new HashSet<>());
        // The long time is cast to int and used as the JPush sequence number; the cast keeps only
        // the low 32 bits, so the number can be negative.
        JPushInterface.cleanTags(context, (int) System.currentTimeMillis());
        JPushInterface.deleteAlias(this, (int) System.currentTimeMillis());
        ThisApplication.getInstance().clearUserState();
        // Posted so that subscribers elsewhere hear about the logout before this screen finishes.
        EventBus.getDefault().post(new LoginOutMessage());
        startActivity(new Intent(this, LoginModeActivity.class));
        finish();
    }

    /**
     * Fetches the latest version info and compares it with the installed version name. Only a
     * strictly newer server version, where compareVersions returns below 0, marks the row and
     * enables the update dialog. Errors are ignored, and the row stays as it was.
     */
    public final void checkUpdate() {
        OkGo.<UpdateBean>get("http://api.example/api/common/app/checkUpdate/1")
                .execute(new JsonCallback<UpdateBean>(new TypeToken<UpdateBean>(){}.getType()) {
            @Override
            public void handleSuccess(String message, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                String localVersion = VersionUtils.getVersionName(context);
                if(updateBean != null && VersionUtils.compareVersions(localVersion, response.body().getVersion()) < 0) {
                    SettingsActivity.this.updateBean = updateBean;
                    binding.itemSecond.showRedDot(true);
                    binding.itemSecond.getDetailTextView().setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorF20837));
                    binding.itemSecond.setDetailText("有新版本可用");
                }
            }

            @Override
            public void handleError(String message, Response<UpdateBean> response) {

            }
        });
    }

    /**
     * Unlike logOut, local state is cleared and the login screen opened only on a successful
     * reply; on failure the user stays signed in.
     */
    public final void closeAccount() {
        OkGo.<String>post("http://api.example/api/my/close").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.debug("fjajofajof", response.body());
                AppPrefs.setUserInfo(context, "");
                AppPrefs.setToken(context, "");
                AppPrefs.setJpushTags(context, new HashSet<>());
                JPushInterface.cleanTags(context, (int) System.currentTimeMillis());
                JPushInterface.deleteAlias(SettingsActivity.this, (int) System.currentTimeMillis());
                ThisApplication.getInstance().clearUserState();
                EventBus.getDefault().post(new LoginOutMessage());

                Intent intent = new Intent(SettingsActivity.this, LoginModeActivity.class);
                SettingsActivity.this.startActivity(intent);
                SettingsActivity.this.finish();
            }
        });
    }
}
