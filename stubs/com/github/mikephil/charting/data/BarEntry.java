// Stand-in for the MPAndroidChart bar entry, which is not served here: one bar's x and y.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x, y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
