// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows. Value settings given here go to every data set. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** All entries of all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getEntryCount();
        return count;
    }

    /**
     * Scans the data sets on every call; MPAndroidChart caches these extremes and updates them
     * only on notifyDataChanged.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }
}
