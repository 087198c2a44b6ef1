/*
 * A ReplacementSpan that paints text over a rounded pill. getSize reports the plain text width.
 * draw fills an inset rect in the brand primary colour, then draws the text in black or white.
 * Colours and DeviceDisplay are read once in init, so later branding changes don't reach an
 * existing span.
 */
package app.checkin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.caldano.gritty.GrittyApplication
import kotlin.math.roundToInt
import logging.Logger

/** Draws its text on a rounded-rect background in the app's brand colour. */
class PillSpan(context: Context) : ReplacementSpan() {
    private val backgroundColor: Int
    private val textColor: Int
    private val metrics: DeviceDisplay

    init {
        Logger.logCreation()

        backgroundColor = (context.applicationContext as GrittyApplication).branding().primaryColor()
        // Only an exact Color.BLACK background gets white text; any other colour, however dark,
        // gets black text.
        textColor = if (backgroundColor == Color.BLACK) Color.WHITE else Color.BLACK
        metrics = DeviceDisplay(context)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        Logger.logCall()
        // Returns only the width and leaves fm unchanged; draw measures the same range, so the
        // pill spans the advance this reports.
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        Logger.logCall()

        // Insets scale with density. At density 2 the pill is 2px in from each side, 7px below top
        // and 5px above bottom, so it sits slightly below centre.
        val rect = RectF(
            x + 1f * metrics.density,
            top.toFloat() + 3.5f * metrics.density,
            x + measureTextWidth(paint, text, start, end) - 1f * metrics.density,
            bottom.toFloat() - 2.5f * metrics.density
        )

        // The caller's paint is recoloured and is left holding textColor after draw returns.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, 100f, 100f, paint)

        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    private fun measureTextWidth(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Float {
        Logger.logCall()

        return paint.measureText(text, start, end)
    }

    companion object
}
