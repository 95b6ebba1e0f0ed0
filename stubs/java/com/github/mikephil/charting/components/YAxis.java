// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a y axis (left or right).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    protected int mZeroLineColor = Color.GRAY;

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }
}
