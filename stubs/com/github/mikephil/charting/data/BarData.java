// Stand-in for the MPAndroidChart bar data, which is not served here: it keeps its data sets.
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet[] dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }
}
