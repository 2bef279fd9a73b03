// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), which is not served here.
// Written from the project's callers: only the members they use. It keeps the data it is given;
// its drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A chart of lines through the entries, drawn as straight segments. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LineData getLineData() {
        return getData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = contentRect();
        drawAxes(canvas, r);
        for (ILineDataSet set : getData().getDataSets()) {
            // Always joins points with straight segments and draws no fill or value text, whatever
            // the set's Mode, drawFilled or drawValues say, unlike MPAndroidChart.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xPx(r, e.getX()), yPx(r, e.getY()));
                } else {
                    path.lineTo(xPx(r, e.getX()), yPx(r, e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set instanceof LineDataSet ? dp(((LineDataSet) set).getLineWidth()) : dp(1f));
            canvas.drawPath(path, paint);
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                LineDataSet lineSet = (LineDataSet) set;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(lineSet.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // The radius drawn is half of circleRadius and no hole is cut, whereas
                    // MPAndroidChart draws the full radius with a hole.
                    canvas.drawCircle(xPx(r, e.getX()), yPx(r, e.getY()), dp(lineSet.getCircleRadius()) / 2f, paint);
                }
            }
        }
    }
}
