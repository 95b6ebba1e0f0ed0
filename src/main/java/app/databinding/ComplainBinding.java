/*
 * Declares the complaint screen's three image views and the activity that receives their clicks,
 * leaving setActivity and the click wiring to a subclass. The constructor also takes a title bar
 * but keeps no field for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.ComplainActivity;
import com.obvario.xiangzhi.widget.BaseImageView;

public abstract class ComplainBinding extends ViewDataBinding {

    /**
     * This field is public and assignable, so a subclass's setActivity can replace it at any time.
     */
    public ComplainActivity mActivity;
    public final BaseImageView firstImage;
    public final BaseImageView secondImage;
    public final BaseImageView thirdImage;


    public abstract void setActivity(ComplainActivity activity);


    public ComplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseImageView firstImage
        , BaseImageView secondImage
        , BaseImageView thirdImage
        , View titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

}
