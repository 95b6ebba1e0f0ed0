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

    public final QMUIRoundButton btMobile;


    /**
     * Named btEmial and assigned from the btEmail parameter.
     */
    public final QMUIRoundButton btEmial;


    public final BaseTextView tvName;


    public final QMUIRadiusImageView ivAvatar;


    public final BaseTextView tvTitle;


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
        this.btMobile = btMobile;
        this.btEmial = btEmail;
        this.tvName = tvName;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(LoginModeActivity activity);
}
