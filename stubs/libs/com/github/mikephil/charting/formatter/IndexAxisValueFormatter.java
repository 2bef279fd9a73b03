// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Axis labels by index: position i (rounded) shows values[i]; a position outside them shows "". */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[] {};

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            this.values = values;
        }
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            this.values = values.toArray(new String[0]);
        }
    }

    public String[] getValues() {
        return values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || index != (int) value) {
            return "";
        }
        return values[index];
    }
}
