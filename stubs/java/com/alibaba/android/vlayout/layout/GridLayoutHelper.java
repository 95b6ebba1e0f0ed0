// Stand-in for vlayout's GridLayoutHelper (com.alibaba.android.vlayout.layout); not served by any registry.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** spanCount items per row, sharing the width evenly. */
public class GridLayoutHelper extends LayoutHelper {
    private final int spanCount;

    public GridLayoutHelper(int spanCount) {
        // Counts below 1 become 1 here; vlayout's GridLayoutHelper throws IllegalArgumentException
        // instead.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
