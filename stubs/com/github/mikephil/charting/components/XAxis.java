// Stand-in for the MPAndroidChart x axis, which is not served here: it keeps its settings and
// draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis {

    /**
     * This stub has only BOTTOM_INSIDE. The library enum also has TOP, BOTTOM, BOTH_SIDED and
     * TOP_INSIDE.
     */
    public enum XAxisPosition { BOTTOM_INSIDE }

    private XAxisPosition position;
    private boolean drawGridLines;
    private float textSize;
    private int textColor, labelCount;
    private IndexAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
