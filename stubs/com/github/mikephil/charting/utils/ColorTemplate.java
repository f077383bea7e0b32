// Stand-in for the MPAndroidChart colour set, which is not served here: a few plain bar colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 125, 50), Color.rgb(21, 101, 192), Color.rgb(230, 81, 0), Color.rgb(198, 40, 40)
    };
}
