/*
 * Draws an MPAndroidChart marker that shows the highlighted entry's Y value as a percentage,
 * centred above the touched point.
 */
package com.obvario.xiangzhi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class RadarMarkerView extends MarkerView {

    public DecimalFormat valueFormat;

    /**
     * valueFormat and valueText are not assigned in this class and must be set before refreshContent() runs.
     */
    public TextView valueText;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // With valueFormat pattern "0.0" and Y 42.5 this shows "42.5 %"; the doubled percent sign
        // prints one literal sign.
        valueText.setText(String.format("%s %%", valueFormat.format(entry.getY())));
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height plus 10 px: a 100 by 40 marker
        // gets offset (-50, -50).
        return new MPPointF(-(getWidth() / 2.0f), -getHeight() - 10);
    }
}
