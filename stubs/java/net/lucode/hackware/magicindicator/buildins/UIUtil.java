// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins); not served by any registry.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
