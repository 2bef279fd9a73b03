// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

/** What a chart reads from a data set: its entries, label, colours and value texts. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<T> getValues();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    void setValueTextColor(int color);
}
