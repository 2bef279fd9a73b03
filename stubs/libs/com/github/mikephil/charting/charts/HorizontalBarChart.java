// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use. It keeps the data it is given;
// its drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/** A bar chart turned on its side: x runs top to bottom, the bars grow to the right. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF r, float from, float to, float value) {
        float xMin = getXAxis().getAxisMinimum();
        float xRange = getXAxis().getAxisMaximum() - xMin;
        float yMin = getAxisLeft().getAxisMinimum();
        float yRange = getAxisLeft().getAxisMaximum() - yMin;
        if (xRange == 0f || yRange == 0f) {
            return;
        }
        float top = r.top + (from - xMin) / xRange * r.height();
        float bottom = r.top + (to - xMin) / xRange * r.height();
        float base = Math.max(yMin, 0f);
        float left = r.left + (Math.min(value, base) - yMin) / yRange * r.width();
        float right = r.left + (Math.max(value, base) - yMin) / yRange * r.width();
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
