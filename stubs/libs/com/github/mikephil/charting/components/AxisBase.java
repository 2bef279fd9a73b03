// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its range, label steps and formatter, and how its line, grid and labels are drawn. The
 * range follows the chart's data unless axisMinimum / axisMaximum were set.
 */
public abstract class AxisBase extends ComponentBase {
    /** Decimals of the default labels. */
    public int mDecimals;

    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean centerAxisLabels = false;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Also turns granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end; the data no longer moves it. */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end; the data no longer moves it. */
    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /**
     * Fits the ends that were not fixed to the data's range. An empty range is widened by 1 each way
     * (by 1 up only when the lower end is fixed).
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        // MPAndroidChart also pads both ends by spaceMin and spaceMax, and widens an empty range
        // downward even when the minimum is fixed; neither happens here.
        if (max - min == 0f) {
            max = max + 1f;
            if (!customAxisMin) {
                min = min - 1f;
            }
        }
        axisMinimum = min;
        axisMaximum = max;
    }
}
