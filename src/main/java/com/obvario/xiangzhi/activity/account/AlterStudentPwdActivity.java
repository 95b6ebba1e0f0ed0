/*
 * Lets a student change a password using their school, student code and current password. Tapping
 * the school field opens SchoolFindActivity with request code 119. onActivityResult stores the
 * School that comes back and shows its name. changePassword then checks the form in a fixed order
 * and posts the school id, code and both passwords as JSON. Each of the three checkboxes shows or
 * hides one password field through onCheckedChanged. A server error appears in the error line; on
 * success the server text is toasted and the screen closes.
 */
package com.obvario.xiangzhi.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.School;
import com.obvario.xiangzhi.widget.ClearEditText;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.AlterPwdBinding;
import app.util.PasswordVisibility;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AlterStudentPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

  public Context context;

  public AlterPwdBinding binding;

  /**
   * Null until a school is picked. Only onActivityResult sets it, from the "school" extra.
   */
  public School school;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_student_pwd);
    TitleBar titleBar = TitleBar.create(this);
    titleBar.setStatusBarColor(R.color.colorWhite);
    titleBar.setTitleText("更改密码");

    context = this;
    // Gives the layout binding access to this activity, whose viewClick handles the button and
    // school field.
    binding.setActivity(this);

    binding.checkPwd1.setOnCheckedChangeListener(this);
    binding.checkPwd2.setOnCheckedChangeListener(this);
    binding.checkPwd3.setOnCheckedChangeListener(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 119 matches the request code used in viewClick, so only SchoolFindActivity results returned
    // with RESULT_OK are read. A cancelled pick leaves both school and the shown name unchanged.
    if (resultCode == RESULT_OK && requestCode == 119) {
      school = (School) data.getSerializableExtra("school");
      binding.schoolName.setText(school.getSchoolName());
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ClearEditText editText = null;
    switch (buttonView.getId()) {
      case R.id.cb_check_pwd1:
        editText = binding.oldPwdEdit;
        break;

      case R.id.cb_check_pwd2:
        editText = binding.newPwdEdit;
        break;

      case R.id.cb_check_pwd3:
        editText = binding.confirmPwdEdit;
        break;

      // Any other button returns here, so no field's visibility changes.
      default:
        return;
    }

    PasswordVisibility.setPasswordVisible(isChecked, editText);
  }

  public final void changePassword() {
    // INVISIBLE keeps the line's space, so showing a message later does not shift the form.
    binding.errorMsg.setVisibility(View.INVISIBLE);

    String name = binding.schoolName.getText().toString();
    if (name.length() <= 0) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("请选择学校");
      return;
    }

    String code = binding.studentCodeEdit.getText().toString();
    if (code.length() <= 0) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("请输入学号");
      return;
    }

    String oldPwd = binding.oldPwdEdit.getText().toString();
    if (oldPwd.length() <= 0) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("请输入现有密码");
      return;
    }

    String newPwd = binding.newPwdEdit.getText().toString();
    String confirmPwd = binding.confirmPwdEdit.getText().toString();
    // Only the new password has a length rule. "abc12" (5 chars) stops here and "abc123" passes.
    // The confirm text is compared only after this check.
    if (newPwd.length() < 6) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("密码太短了");
      return;
    }

    // The comparison is exact and case-sensitive, so "Abc123" against "abc123" is rejected.
    if (!newPwd.equals(confirmPwd)) {
      binding.errorMsg.setVisibility(View.VISIBLE);
      binding.errorMsg.setText("两次密码不一致请重新输入");
      return;
    }

    Map<String, Object> params = new HashMap<>();
    // The id is taken from the stored School object, not from the name shown in the text field.
    params.put("schoolId", school.getSchoolId());
    params.put("studentCode", code);
    params.put("oldPassword", oldPwd);
    params.put("newPassword", newPwd);

    JSONObject body = new JSONObject(params);

    String url = "https://api.campus.example/api/password/change";
    PostRequest<String> request = OkGo.post(url);
    request.upJson(body);
    request.execute(new JsonCallback<String>(String.class) {
      @Override
      public void handleError(String msg, Response<String> response) {
        // The base handler runs first; the server message is then shown in the form's error line
        // rather than as a toast.
        super.handleError(msg, response);
        binding.errorMsg.setVisibility(View.VISIBLE);
        binding.errorMsg.setText(msg);
      }

      @Override
      public void handleSuccess(String data, Response<String> response) {
        // data is the server's text reply; finishing returns to the screen that opened this one.
        showToast(data);
        finish();
      }
    });
  }

  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.bt_affirm:
        changePassword();
        break;

      case R.id.tv_schoolName:
        Intent intent = new Intent(context, SchoolFindActivity.class);
        startActivityForResult(intent, 119);
        break;
    }
  }
}
