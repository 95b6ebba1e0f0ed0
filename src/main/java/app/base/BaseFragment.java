package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;

import app.util.ToastUtil;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Bundle getArgs() {
        return getArguments();
    }


    /**
     * isLoggedIn is read at call time. Without login the requested page is dropped and the login
     * screen opens instead.
     */
    public void startPage(Class clazz) {
        if (ThisApplication.isLoggedIn ) {
            startActivity(new Intent(getHostActivity(), clazz));
        } else {
            startActivity(new Intent(getHostActivity(), LoginModeActivity.class));
        }
    }
    public void showToast(String message){
        ToastUtil.showToast(getHostActivity(), message);
    }
}
