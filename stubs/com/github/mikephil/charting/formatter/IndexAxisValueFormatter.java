// Stand-in for the MPAndroidChart index label formatter, which is not served here: it keeps the
// labels, one a bar.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values.toArray(new String[0]);
    }
}
