package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Keeps the login-mode buttons, name, avatar and title. The back button is not kept.
 */
public abstract class LoginModeBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton mobileButton;


    /**
     * Assigned from the btEmail parameter.
     */
    public final QMUIRoundButton emailButton;


    public final BaseTextView titleText;


    public final QMUIRadiusImageView avatarImage;


    public final BaseTextView nameText;


    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    public LoginModeActivity activity;



    /**
     * btBack is accepted but not stored.
     */
    public LoginModeBaseBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btMobile,
                                   QMUIRoundButton btEmail, BaseImageView btBack, BaseTextView tvName, QMUIRadiusImageView ivAvatar,
                                   BaseTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mobileButton = btMobile;
        this.emailButton = btEmail;
        this.titleText = tvName;
        this.avatarImage = ivAvatar;
        this.nameText = tvTitle;
    }

    public abstract void setActivity(LoginModeActivity activity);
}
