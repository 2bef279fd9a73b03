// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The entries of one series with how they are drawn. Keeps the entries as given. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private boolean highlightEnabled = true;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public List<T> getValues() {
        return values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public float getXMin() {
        // Scans the entries on every call, so entries added to the list later count at once;
        // MPAndroidChart caches these extremes in calcMinMax.
        float min = Float.MAX_VALUE;
        for (T e : values) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : values) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : values) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : values) max = Math.max(max, e.getY());
        return max;
    }

    /** The first colour; the one a single-coloured series is drawn in. */
    @Override
    public int getColor() {
        return colors.get(0);
    }

    /** Colours the series in one colour. */
    public void setColor(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    /** Entry i is drawn in colors[i % size]. */
    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        // Stores the size as given; MPAndroidChart converts it from dp to pixels.
        valueTextSize = size;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
