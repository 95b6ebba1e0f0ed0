/*
 * Adds scaling and size changes to the MagicIndicator colour transition title. Entering a tab
 * grows it from minScale to full size in bold or default type at selectedSize, and leaving shrinks
 * it back with the default typeface at normalSize.
 */
package com.obvario.xiangzhi.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带缩放动画的TitleView
 */

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public float minScale = 0.90f;
    public final boolean bold;
    public final float selectedSize;
    public final float normalSize;

    public ScaleTransitionPagerTitleView(Context context,float selectedSize,float normalSize,boolean bold) {
        super(context);
        this.bold = bold;
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scale rises linearly with enterPercent: with minScale 0.9, halfway gives 0.95 and fully
        // entered gives 1.0.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
        this.setTypeface(bold?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        // Typeface and size switch at once rather than with the percent; sizes are in sp, the unit
        // of setTextSize(float).
        setTextSize(selectedSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: halfway out gives 0.95, fully out gives minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
        setTypeface(Typeface.DEFAULT);
        setTextSize(normalSize);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
