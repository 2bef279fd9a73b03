// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A series drawn as bars, in its colour or in gradients (bar i takes gradient i % size). */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Every bar runs from startColor to endColor. */
    public void setGradientColor(int startColor, int endColor) {
        gradientColors = new ArrayList<>(Collections.singletonList(new GradientColor(startColor, endColor)));
    }

    /** Null until a gradient is set. */
    public List<GradientColor> getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }
}
