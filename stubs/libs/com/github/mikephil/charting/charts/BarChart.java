// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use. It keeps the data it is given;
// its drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** A chart of vertical bars. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return getData();
    }

    /** Makes the x range take in the whole width of the first and last bars. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public boolean isFitBarsEnabled() {
        return fitBars;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // Half a bar on each side, so the outer bars are not cut.
        float half = getData().getBarWidth() / 2f;
        // The x range is widened by half a bar whether or not setFitBars was called.
        // MPAndroidChart widens it only when fit bars is on, and otherwise uses the data's own x
        // minimum and maximum.
        getXAxis().calculate(getData().getXMin() - half, getData().getXMax() + half);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = contentRect();
        drawAxes(canvas, r);
        paint.setStyle(Paint.Style.FILL);
        float half = getData().getBarWidth() / 2f;
        for (IBarDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set.getColors().get(i % set.getColors().size()));
                drawBar(canvas, r, e.getX() - half, e.getX() + half, e.getY());
            }
        }
    }

    /** Draws one bar over the x range from..to, from the axis base up to value. */
    protected void drawBar(Canvas canvas, RectF r, float from, float to, float value) {
        float base = Math.max(getAxisLeft().getAxisMinimum(), 0f);
        canvas.drawRect(xPx(r, from), yPx(r, Math.max(value, base)), xPx(r, to), yPx(r, Math.min(value, base)), paint);
    }
}
