/*
 * Abstract data-binding base for a login-mode screen. It pairs five final view references with a
 * mutable LoginModeActivity reference, which concrete subclasses receive through setActivity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Keeps the login-mode buttons, the title, the WeChat image and the error line. The back button
 * is not kept.
 */
public abstract class LoginModeBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton mobileButton;


    /**
     * Assigned from the studentButton parameter.
     */
    public final QMUIRoundButton studentButton;


    public final BaseTextView titleText;


    public final QMUIRadiusImageView wechatImage;


    public final BaseTextView errorMessage;


    /**
     * This field is public and non-final, so it stays null until a subclass assigns it.
     */
    public LoginModeActivity activity;



    /**
     * The superclass is initialised first, and then five of the view arguments are copied into
     * final fields. btMobile maps to mobileButton, and the title, WeChat image and error text keep
     * their parameter names.
     */
    public LoginModeBaseBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btMobile,
                                   QMUIRoundButton studentButton, BaseImageView btBack, BaseTextView titleText, QMUIRadiusImageView wechatImage,
                                   BaseTextView errorMessage) {
        super(bindingComponent, root, localFieldCount);
        this.mobileButton = btMobile;
        this.studentButton = studentButton;
        this.titleText = titleText;
        this.wechatImage = wechatImage;
        this.errorMessage = errorMessage;
    }

    /**
     * Concrete bindings implement this setter to hold the activity that the layout refers to.
     */
    public abstract void setActivity(LoginModeActivity activity);
}
