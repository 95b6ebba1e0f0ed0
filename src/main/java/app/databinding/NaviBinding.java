/*
 * Abstract binding for a tab screen that passes every view up to MainTabBinding unchanged and also
 * keeps the indicator and pager in its own final fields; topLine goes only to the base class.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Bottom-tab screen: keeps the indicator and the pager that MainTabBinding is handed.
 */
public abstract class NaviBinding extends MainTabBinding {

    public final MagicIndicator magicIndicator;

    public final NoScrollViewPager viewPager;

    public NaviBinding(Object bindingComponent, View root, int localFieldCount,
                       MagicIndicator magicIndicator, View topLine, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount, magicIndicator, topLine, viewPager);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
