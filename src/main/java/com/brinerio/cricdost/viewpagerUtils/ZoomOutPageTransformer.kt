/*
 * ViewPager2 calls this for each page while scrolling; position 0 is the centred page and ±1 are
 * its neighbours.
 */
package com.brinerio.cricdost.viewpagerUtils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f

/** Pages shrink and fade as they slide away from the centre. */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 || position > 1 -> view.alpha = 0f
            else -> {
                // At position 0.1 the scale is 0.9 and alpha is 0.5 + 0.05/0.15 × 0.5 ≈ 0.67, and
                // the page shifts 5% of its width back toward the centre. From 0.15 outwards the
                // scale stays 0.85 and alpha 0.5.
                val scale = max(MIN_SCALE, 1 - abs(position))
                view.scaleX = scale
                view.scaleY = scale
                view.translationX = view.width * (1 - scale) / 2 * (if (position < 0) 1 else -1)
                view.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }
}
