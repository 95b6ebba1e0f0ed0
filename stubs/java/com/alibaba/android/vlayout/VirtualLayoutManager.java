// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout); not served by any registry.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A vertical grid; the DelegateAdapter set on the same list sets its span count and the span of
 * every item from the sections' layout helpers.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    public VirtualLayoutManager(Context context) {
        // vlayout's manager is a linear layout manager, not a GridLayoutManager.
        super(context, 1);
    }
}
