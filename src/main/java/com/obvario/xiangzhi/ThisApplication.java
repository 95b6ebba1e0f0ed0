package com.obvario.xiangzhi;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.AppPrefs;

public class ThisApplication extends Application {
    /** Whether a user is signed in: a token is stored and goes with every request. */
    public static boolean isLoggedIn;
    private static ThisApplication instance;

    static {
        // The pages' refresh layouts declare no header or footer; without them no refresh or load-more starts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static ThisApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        if (!TextUtils.isEmpty(AppPrefs.getToken(this))) {
            onLogin();
        }
    }

    /** After a login, once the token is stored: every request carries it as the header "token". */
    public void onLogin() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppPrefs.getToken(this));
        OkGo.getInstance().addCommonHeaders(headers);
        isLoggedIn = true;
    }

    /** After logging out or closing the account: requests go without a token. */
    public void clearUserState() {
        OkGo.getInstance().getCommonHeaders().remove("token");
        isLoggedIn = false;
    }
}
