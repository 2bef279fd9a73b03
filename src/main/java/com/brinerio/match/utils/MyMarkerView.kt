/*
 * Fills the chart's highlight marker with the touched point's values before MarkerView measures
 * and draws it.
 */
package com.brinerio.match.utils

import android.content.Context
import android.widget.TextView
import com.brinerio.match.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * A chart marker made of [layoutResource]: shows the highlighted entry's x in txt_over and its y in
 * txt_run (whole numbers without ".0"). A layout without those views shows just itself.
 */
class MyMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * Looked up once, in the inflated marker layout; a null view means that value is not shown.
     */
    private val txtOver: TextView? = findViewById(R.id.txt_over)
    private val txtRun: TextView? = findViewById(R.id.txt_run)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            txtOver?.text = format(e.x)
            txtRun?.text = format(e.y)
        }
        // Called after the texts are set, so MarkerView measures and lays out the updated content.
        super.refreshContent(e, highlight)
    }

    /**
     * A whole value prints as an integer, e.g. 6.0 gives "6". Other values get one decimal in the
     * default locale, e.g. 6.5 gives "6.5" and 6.04 gives "6.0".
     */
    private fun format(value: Float): String =
        if (value == value.toInt().toFloat()) value.toInt().toString() else String.format("%.1f", value)
}
