// Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout.layout); not served by any registry.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** One item per row, each as wide as the list. */
public class LinearLayoutHelper extends LayoutHelper {
}
