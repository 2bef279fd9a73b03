// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use. It keeps the data it is given;
// its drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart view: holds its data, description, legend, x axis and marker. Without data (or with
 * no entries) it shows a "no data" text.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private IMarker marker;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public T getData() {
        return data;
    }

    /** Shows this data; the axes that were not fixed are fitted to it. */
    public void setData(T data) {
        this.data = data;
        if (hasEntries()) {
            calcMinMax();
        }
        invalidate();
    }

    /** Removes the data. */
    public void clear() {
        data = null;
        invalidate();
    }

    protected boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Fits the axes to the data. */
    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** No animation here: the chart is drawn in its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        // Only redraws, with no animation, unlike MPAndroidChart, whose animateY eases the values
        // in over durationMillis.
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Only redraws as well; MPAndroidChart animates both axes over their two durations.
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawData(canvas);
    }

    /** Draws the data plainly inside the view. */
    protected abstract void drawData(Canvas canvas);
}
