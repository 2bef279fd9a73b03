/*
 * Paints a filled rectangle over the whole bounds with the text centred in it. The builder only
 * collects size, colour, weight and typeface. buildRect passes the builder to the private
 * constructor, which copies those settings into a Paint right away. Changing the builder
 * afterwards therefore leaves drawables already built unchanged.
 */
package com.brinerio.match.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A drawable that shows one line of text on a rectangle of one colour, e.g. a label beside a chart
 * bar. Built with [builder]: beginConfig(), then the text settings, then endConfig().buildRect().
 * Its size is the text's own size, so it can be drawn where an icon would be.
 */
class TextDrawable private constructor(builder: Builder, val text: String, val color: Int) : Drawable() {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textSize = builder.fontSize.toFloat()
        // A chosen font gets the requested style through Typeface.create. Without one, the default
        // typeface or its bold form is used.
        typeface = builder.font?.let { Typeface.create(it, if (builder.isBold) Typeface.BOLD else Typeface.NORMAL) }
            ?: if (builder.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // When bold, fake bold is turned on as well, which thickens strokes even where the
        // typeface has no bold face.
        isFakeBoldText = builder.isBold
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@TextDrawable.color }

    override fun draw(canvas: Canvas) {
        val r = bounds
        canvas.drawRect(r, backgroundPaint)
        // The text's middle goes to the middle of the bounds.
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        // With ascent -30 and descent 8 the expression gives centre + 11, so the baseline sits 11
        // pixels below the middle. Align.CENTER centres the text on x.
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    /**
     * The text's measured width, cut down to whole pixels.
     */
    override fun getIntrinsicWidth(): Int = textPaint.measureText(text).toInt()

    /**
     * The height from ascent to descent, e.g. 8 - (-30) = 38 pixels.
     */
    override fun getIntrinsicHeight(): Int = (textPaint.descent() - textPaint.ascent()).toInt()

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    /**
     * Only the text is filtered; the background keeps its colour.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The text settings. Each setter changes this builder (and returns it), so its result may be
     * ignored.
     */
    class Builder internal constructor() {
        /**
         * By default the text is 36-pixel white plain text in the default typeface.
         */
        internal var fontSize = 36
        internal var isBold = false
        internal var font: Typeface? = null
        internal var textColor = Color.WHITE

        /**
         * beginConfig and endConfig return the same builder and change nothing; they only mark the
         * section in a call chain.
         */
        fun beginConfig(): Builder = this

        /** Text size in pixels. */
        fun fontSize(size: Int): Builder = apply { fontSize = size }

        fun bold(): Builder = apply { isBold = true }

        fun useFont(typeface: Typeface): Builder = apply { font = typeface }

        fun textColor(color: Int): Builder = apply { textColor = color }

        fun endConfig(): Builder = this

        /** The text on a rectangle of [color] (a colour value, not a resource id). */
        fun buildRect(text: String, color: Int): TextDrawable = TextDrawable(this, text, color)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
