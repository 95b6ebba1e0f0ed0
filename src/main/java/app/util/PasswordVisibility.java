/*
 * Switches an EditText between masked and plain password display, then puts the cursor at the end
 * of the text.
 */
package app.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordVisibility {
    /**
     * 设置密码是否可见
     */
    public static void setPasswordVisible(boolean passwordVisible, EditText passwordEdit) {
        if (passwordVisible) {
            //密码输入框变为可见
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        }
        else {
            //密码隐藏
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 光标移到文本末尾
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

}
