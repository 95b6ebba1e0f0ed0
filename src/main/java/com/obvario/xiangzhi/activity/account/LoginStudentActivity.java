/*
 * Runs student-number login. The school is picked in SchoolFindActivity, which is started for a
 * result; onActivityResult keeps the returned School in the school field and shows its name. login
 * then checks that the school name, student number and password are non-empty and posts the school
 * id, student number and password as JSON. On success it stores the token and user JSON, calls
 * onLogin, posts a LoginOutMessage so the LoginModeActivity chooser closes, and opens
 * NaviActivity. The school id sent always comes from the school field, not from the text in
 * schoolName.
 */
package com.obvario.xiangzhi.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.bean.School;
import com.obvario.xiangzhi.bean.UserInformation;
import com.obvario.xiangzhi.bean.events.LoginOutMessage;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.LoginStudentBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.util.PasswordVisibility;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class LoginStudentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    public LoginStudentBinding binding;
    public Context context;
    /**
     * Set only by onActivityResult from the picker's result; login reads its id.
     */
    public School school;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_student);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setTitleText("学号登录");
        titleBar.setDividerVisibility(View.GONE);
        context = this;
        binding.setActivity(this);
        // Lets onCheckedChanged toggle visibility of passwordEdit.
        binding.checkPwd.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PasswordVisibility.setPasswordVisible(isChecked, binding.passwordEdit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_school_name:
                Intent intent = new Intent(context, SchoolFindActivity.class);
                // 119: request code for picking a school
                startActivityForResult(intent, 119);
                break;
            case R.id.tv_alter_pwd:
                // Opens the screen for changing the student password.
                startActivity(new Intent(context, AlterStudentPwdActivity.class));
                break;
            case R.id.bt_login:
                login();
                break;
            default:
                break;
        }
    }

    public final void login() {
        // Hides the last error before the new attempt.
        binding.errorMsg.setVisibility(View.INVISIBLE);
        String schoolName = binding.schoolName.getText().toString();
        // The checks run in order (school name, student number, password), and the first empty one
        // shows its message and stops. An empty school name with an empty password therefore
        // reports only the school. Only a zero-length value fails; a single space passes.
        if (schoolName.length() <= 0) {
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.errorMsg.setText("学校名称输入错误请重新输入");
            return;
        }
        String id = binding.studentEdit.getText().toString();
        if (id.length() <= 0) {
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.errorMsg.setText("请输入学号");
            return;
        }
        String pwd = binding.passwordEdit.getText().toString();
        if (pwd.length() <= 0) {
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.errorMsg.setText("请输入密码");
            return;
        }
        // Values are typed Object because the getSchoolId result is put unchanged beside the two
        // strings; JSONObject writes each with its own JSON type.
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", school.getSchoolId());
        map.put("studentCode", id);
        map.put("password", pwd);
        JSONObject json = new JSONObject(map);
        PostRequest<UserInformation> request = OkGo.post("https://api.service.example/api/login/student");
        request.upJson(json);
        request.execute(new JsonCallback<UserInformation>(UserInformation.class) {
            @Override
            public void handleError(String msg, Response<UserInformation> response) {
                // The base error handling runs first, then the message is shown inline.
                super.handleError(msg, response);
                binding.errorMsg.setVisibility(View.VISIBLE);
                binding.errorMsg.setText(msg);
            }

            @Override
            public void handleSuccess(String msg, Response<UserInformation> response) {
                UserInformation userInformation = response.body();
                AppPrefs.setToken(context, userInformation.getToken());
                AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(userInformation));
                // onLogin runs after both AppPrefs writes, and the bus post that closes the
                // chooser follows it, before NaviActivity opens.
                ThisApplication.getInstance().onLogin();
                EventBus.getDefault().post(new LoginOutMessage());
                startActivity(new Intent(context, NaviActivity.class));
                showToast("登录成功");
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and leaves the earlier school and name in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 119) {
                // The "school" key matches the extra SchoolFindActivity puts in its result on item
                // click.
                school = (School) data.getSerializableExtra("school");
                binding.schoolName.setText(school.getSchoolName());
            }
        }
    }
}
