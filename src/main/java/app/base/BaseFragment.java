package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;

import app.util.ToastUtil;
import b.m.a.d_2;

public abstract class BaseFragment extends Fragment {

    public d_2 getHostActivity() {
        return getActivity();
    }

    public Bundle getArgs() {
        return getArguments();
    }


    /**
     * isLogin is read at call time. Without login the requested page is dropped and the login
     * screen opens instead.
     */
    public void startPage(Class clazz) {
        if (ThisApplication.isLogin ) {
            startActivity(new Intent(getHostActivity(), clazz));
        } else {
            startActivity(new Intent(getHostActivity(), LoginModeActivity.class));
        }
    }
    public void showToast(String message){
        ToastUtil.showToast(getHostActivity(), message);
    }
}
