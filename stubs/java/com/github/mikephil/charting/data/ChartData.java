// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * An index out of range throws here; MPAndroidChart returns null.
     */
    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }
}
