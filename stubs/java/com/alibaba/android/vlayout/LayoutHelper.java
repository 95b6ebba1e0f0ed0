// Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout); not served by any registry.
package com.alibaba.android.vlayout;

/** How one section of a DelegateAdapter lays out its items. */
public abstract class LayoutHelper {

    /** Items of the section placed side by side in one row. */
    public int getSpanCount() {
        return 1;
    }
}
