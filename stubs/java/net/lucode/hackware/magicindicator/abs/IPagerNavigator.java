// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator); not served by any registry.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hands the page events of its pager on to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator is set on an indicator: builds its views. */
    void onAttachToMagicIndicator();
}
