/*
 * Base binding for a profile tab layout with a head image, a MagicIndicator and a
 * NoScrollViewPager. Only the indicator and the pager are kept in fields, so the head image is not
 * exposed here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ProfileTabBinding extends ViewDataBinding {

    public final MagicIndicator magicIndicator;
    public final NoScrollViewPager viewPager;

    public ProfileTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView head
        , MagicIndicator magicIndicator
        , NoScrollViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

}
