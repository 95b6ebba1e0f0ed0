// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator); not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the tab titles of a CommonNavigator. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of every title view, in the coordinates of the indicator view. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
