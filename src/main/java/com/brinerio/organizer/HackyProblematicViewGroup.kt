/*
 * Behaves as a plain ViewPager, except that an IllegalArgumentException from the intercept
 * decision is swallowed.
 */
package com.brinerio.organizer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The image viewer's pager. A page's own touch handling (pinch and drag on an image) can leave the
 * pager with a pointer index it no longer has, and ViewPager then throws IllegalArgumentException
 * while deciding whether to intercept; such a touch is ignored instead of crashing the screen.
 */
class HackyProblematicViewGroup : ViewPager {

    /**
     * Both constructors are kept so the pager can be created in code and inflated from XML.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // false leaves the event to the page. Exceptions other than IllegalArgumentException
            // still propagate.
            false
        }
    }
}
