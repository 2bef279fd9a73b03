// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** A marker made of a layout; subclasses fill its views in refreshContent. */
public class MarkerView extends RelativeLayout implements IMarker {
    private Chart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Only inflates the layout; MPAndroidChart's constructor also measures and lays out the
        // inflated view at once.
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public Chart getChartView() {
        return chartView;
    }

    /** The chart the marker belongs to. */
    public void setChartView(Chart chart) {
        chartView = chart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
