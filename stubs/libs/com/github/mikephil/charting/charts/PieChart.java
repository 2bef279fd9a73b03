// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use. It keeps the data it is given;
// its drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** A pie of the slices' values, each slice in its data set colour. */
public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getData().getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total == 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) - dp(16f);
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f,
                (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // No entry labels are ever drawn, even when drawEntryLabels is on, unlike MPAndroidChart.
        if (drawHole) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 4f, paint);
        }
    }
}
