package app;

import com.obvario.xiangzhi.R;

/**
 * The attribute sets of the app's custom views, as res/values/attrs.xml declares them.
 */
public class Attrs {

    // 0 noScroll
    public static final int[] NoScrollViewPager = R.styleable.NoScrollViewPager;

    // 0 background, 1 detailText, 2 detailTextSize, 3 image, 4 text, 5 textSize
    public static final int[] QMUICommonItemView = R.styleable.QMUICommonItemView;
}
