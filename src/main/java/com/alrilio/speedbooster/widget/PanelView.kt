/*
 * Draws a dial made of an arc, evenly spaced ticks, a pointer at a value from 0 to 100, and a
 * caption. Styled attributes seed the colours and sizes, and the two setters store a value and
 * redraw. onDraw works out all geometry from the current size on every draw, and scales every
 * length from arcWidth. angleOf maps a percent onto the arc for both the ticks and the pointer.
 */
package com.alrilio.speedbooster.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alrilio.speedbooster.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A dial: an arc of SWEEP degrees from START, tikeCount ticks along it, a pointer at percent and
 * a text under the centre.
 */
class PanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var text = ""
    private var percent = 0
    private var arcWidth: Float
    /**
     * The number of intervals between ticks; tikeCount + 1 ticks are drawn.
     */
    private var tikeCount: Int

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.PanelView)
        // The defaults are in dp converted by the display density; for example, a text size of 18
        // dp is 54 px at density 3.
        textPaint.textSize = a.getDimension(R.styleable.PanelView_android_textSize, 18 * density)
        text = a.getString(R.styleable.PanelView_android_text) ?: ""
        arcPaint.color = a.getColor(R.styleable.PanelView_arcColor, 0xFF2F80ED.toInt())
        arcWidth = a.getDimension(R.styleable.PanelView_arcWidth, 6 * density)
        pointerPaint.color = a.getColor(R.styleable.PanelView_pointerColor, 0xFFEB5757.toInt())
        tikeCount = a.getInt(R.styleable.PanelView_tikeCount, 10)
        a.recycle()
        textPaint.color = 0xFF333333.toInt()
    }

    fun setText(value: String) {
        text = value
        invalidate()
    }

    /** 0 points the pointer at the start of the arc, 100 at its end. */
    fun setPercent(value: Int) {
        percent = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius is inset by arcWidth so the stroke fits in the view; a view too small for
        // that draws nothing.
        val radius = min(width, height) / 2f - arcWidth
        if (radius <= 0) return
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        arcPaint.strokeWidth = arcWidth
        // Canvas angles are in degrees clockwise from the positive x axis, so START 150 is lower
        // left and 150 + 240 = 390, or 30, is lower right, leaving a 120-degree gap at the bottom.
        canvas.drawArc(oval, START, SWEEP, false, arcPaint)
        // Ticks run inward from the arc, one at each end and tikeCount - 1 between.
        arcPaint.strokeWidth = arcWidth / 3
        for (i in 0..tikeCount) {
            // With tikeCount 10 the ticks fall at 0, 10, ..., 100 percent, every 24 degrees;
            // coerceAtLeast(1) keeps a count of 0 from dividing by zero and leaves a single tick
            // at the start.
            val angle = angleOf(i * 100f / tikeCount.coerceAtLeast(1))
            canvas.drawLine(
                cx + (radius - arcWidth) * cos(angle), cy + (radius - arcWidth) * sin(angle),
                cx + (radius - 3 * arcWidth) * cos(angle), cy + (radius - 3 * arcWidth) * sin(angle),
                arcPaint
            )
        }
        val angle = angleOf(percent.toFloat())
        pointerPaint.strokeWidth = arcWidth / 2
        // The pointer stops at radius - 4 * arcWidth, short of the ticks' inner ends at radius - 3
        // * arcWidth.
        canvas.drawLine(cx, cy, cx + (radius - 4 * arcWidth) * cos(angle), cy + (radius - 4 * arcWidth) * sin(angle), pointerPaint)
        canvas.drawCircle(cx, cy, arcWidth, pointerPaint)
        // The baseline sits half a radius below the centre, inside the gap at the bottom of the
        // arc.
        canvas.drawText(text, cx, cy + radius / 2, textPaint)
    }

    /**
     * For example, percent 50 gives 150 + 120 = 270 degrees, which points straight up because the
     * canvas y axis points down.
     */
    private fun angleOf(percent: Float): Float = Math.toRadians((START + SWEEP * percent / 100).toDouble()).toFloat()

    private companion object {
        const val START = 150f
        const val SWEEP = 240f
    }
}
