// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator); not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title of a CommonNavigator, told how selected it is as the pager moves. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (fully selected look) to 1 (fully plain look). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (fully plain look) to 1 (fully selected look). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
