// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): settings shared by
// axes, legend and description; kept, not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // The size is stored as given here; MPAndroidChart clamps it to 6–24 dp and stores it in
        // pixels.
        mTextSize = size;
    }
}
