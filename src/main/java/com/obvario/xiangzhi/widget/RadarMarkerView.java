package com.obvario.xiangzhi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;

import d.d.b.a.d.n_2;
import d.d.b.a.f.d_2;
import d.d.b.a.k.e_2;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class RadarMarkerView extends MarkerView {

    public DecimalFormat valueFormat;

    /**
     * valueFormat and valueText are not assigned in this class and must be set before a() runs.
     */
    public TextView valueText;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void a(n_2 entry, d_2 highlight) {
        // "%%" prints a literal percent sign, e.g. 42.5 → "42.5 %".
        valueText.setText(String.format("%s %%", valueFormat.format(entry.d())));
        super.a(entry, highlight);
    }

    @Override
    public e_2 getOffset() {
        // Centers the marker above the point with a 10 px gap: width 100, height 40 gives (-50,
        // -50).
        return new e_2(-(getWidth() / 2.0f), -getHeight() - 10);
    }
}
