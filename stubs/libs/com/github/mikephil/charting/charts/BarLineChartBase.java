// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use. It keeps the data it is given;
// its drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart with an x axis and a left and right y axis. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        // Only stored: nothing in this stub draws a grid background, while MPAndroidChart fills
        // one behind the content when this is true.
        drawGridBackground = enabled;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        T data = getData();
        // Both y axes get the range of all data sets, whereas MPAndroidChart gives each y axis the
        // range of only the data sets bound to it.
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
    }

    /** The area the values are drawn in. */
    protected RectF contentRect() {
        float pad = dp(12f);
        return new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
    }

    /** The x position of a value along the x axis (left to right). */
    protected float xPx(RectF r, float x) {
        float min = getXAxis().getAxisMinimum();
        float range = getXAxis().getAxisMaximum() - min;
        return r.left + (range == 0f ? 0.5f : (x - min) / range) * r.width();
    }

    /** The y position of a value along the left y axis (bottom to top). */
    protected float yPx(RectF r, float y) {
        float min = axisLeft.getAxisMinimum();
        float range = axisLeft.getAxisMaximum() - min;
        return r.bottom - (range == 0f ? 0.5f : (y - min) / range) * r.height();
    }

    /** Draws the axis lines that are switched on. */
    protected void drawAxes(Canvas canvas, RectF r) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        if (getXAxis().isEnabled() && getXAxis().isDrawAxisLineEnabled()) {
            paint.setColor(getXAxis().getAxisLineColor());
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
        }
    }
}
