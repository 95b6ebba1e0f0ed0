// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns a value (an
// axis label) into text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
