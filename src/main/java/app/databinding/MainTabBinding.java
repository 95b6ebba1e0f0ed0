/*
 * Passes its root to ViewDataBinding, while the indicator, top line and view pager it receives are
 * kept in no field, so it exposes no views.
 */
package app.databinding;

import android.view.View;

import com.obvario.xiangzhi.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MainTabBinding extends androidx.databinding.ViewDataBinding {
  public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, View topLine, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
