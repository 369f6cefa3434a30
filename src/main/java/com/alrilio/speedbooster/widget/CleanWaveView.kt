/*
 * Draws a water-level gauge. The view is clipped to a circle or square inset by the border and
 * filled with the background colour, two sine-wave shapes are drawn over it, and the border is
 * stroked outside the clip. Styled attributes seed the fields, and the setters change them and
 * redraw. Two animators drive redraws: the shift animator loops phase through one full turn every
 * shiftTime ms while the view is attached, and the height animator moves heightRatio to a new
 * level when a HeightTime is set. Both stop on detach, and only the shift animator restarts on the
 * next attach.
 */
package com.alrilio.speedbooster.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.alrilio.speedbooster.R
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * Two sine waves, front and behind, filling a circle or square from the bottom to heightRatio of
 * its height. The waves shift sideways once every shiftTime ms.
 */
class CleanWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class ShapeType { CIRCLE, SQUARE }

    private var borderWidth = 0f
    private var shape = ShapeType.CIRCLE
    /**
     * The number of full sine periods across the width; amplitudeRatio and heightRatio are
     * fractions of the view height.
     */
    private var frequency = 1
    private var amplitudeRatio = 0.05f
    private var heightRatio = 0.5f
    /**
     * The duration in ms of setHeightRatio's animation; 0 or less sets the level at once.
     */
    private var heightTime = 0
    private var shiftTime = 2000
    private var phase = 0f

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val behindPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clip = Path()
    private val wave = Path()
    private var shiftAnimator: ValueAnimator? = null
    private var heightAnimator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CleanWaveView)
        amplitudeRatio = a.getFloat(R.styleable.CleanWaveView_CleanWaveViewAmplitudeRatio, amplitudeRatio)
        backPaint.color = a.getColor(R.styleable.CleanWaveView_CleanWaveViewBackground, 0xFFE3F0FC.toInt())
        behindPaint.color = a.getColor(R.styleable.CleanWaveView_CleanWaveViewBehindColor, 0xFF8FC3F2.toInt())
        borderPaint.color = a.getColor(R.styleable.CleanWaveView_CleanWaveViewBorderColor, 0xFF2F80ED.toInt())
        borderWidth = a.getDimension(R.styleable.CleanWaveView_CleanWaveViewBorderWidth, 0f)
        frequency = a.getInt(R.styleable.CleanWaveView_CleanWaveViewFrequency, frequency)
        frontPaint.color = a.getColor(R.styleable.CleanWaveView_CleanWaveViewFrontColor, 0xFF2F80ED.toInt())
        heightRatio = a.getFloat(R.styleable.CleanWaveView_CleanWaveViewHeightRatio, heightRatio)
        heightTime = a.getInt(R.styleable.CleanWaveView_CleanWaveViewHeightTime, heightTime)
        // The Shape attribute is an index into ShapeType, 0 for CIRCLE and 1 for SQUARE, with 0 as
        // the default.
        shape = ShapeType.values()[a.getInt(R.styleable.CleanWaveView_CleanWaveViewShape, 0)]
        shiftTime = a.getInt(R.styleable.CleanWaveView_CleanWaveViewShiftTime, shiftTime)
        a.recycle()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width.toFloat()
        invalidate()
    }

    fun setShape(type: ShapeType) {
        shape = type
        invalidate()
    }

    fun setFrequency(count: Int) {
        frequency = count
        invalidate()
    }

    fun setAmplitudeRatio(ratio: Float) {
        amplitudeRatio = ratio
        invalidate()
    }

    fun setShiftTime(millis: Int) {
        shiftTime = millis
        // A new duration restarts the loop only while attached; otherwise onAttachedToWindow
        // starts it with this value.
        if (isAttachedToWindow) startShift()
    }

    /** 0 leaves the view empty, 1 fills it; with a HeightTime the level moves there over that time. */
    fun setHeightRatio(ratio: Float) {
        // Values outside the range are clamped, so 1.4 fills the view and -0.2 empties it.
        val target = ratio.coerceIn(0f, 1f)
        // Cancelling first means a new animation starts from whatever level the previous one had
        // reached.
        heightAnimator?.cancel()
        if (heightTime <= 0) {
            heightRatio = target
            invalidate()
            return
        }
        // For example, with heightTime 1000 a change from 0.5 to 0.8 is redrawn at every animation
        // frame for one second and ends at 0.8.
        heightAnimator = ValueAnimator.ofFloat(heightRatio, target).apply {
            duration = heightTime.toLong()
            addUpdateListener {
                heightRatio = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun startShift() {
        shiftAnimator?.cancel()
        // A shiftTime of 0 or less leaves the waves still, with phase kept at its last value.
        if (shiftTime <= 0) return
        // Phase runs linearly from 0 to 2π and starts over; since sine repeats every 2π, the
        // restart causes no visible jump.
        shiftAnimator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = shiftTime.toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShift()
    }

    override fun onDetachedFromWindow() {
        shiftAnimator?.cancel()
        heightAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Nothing is drawn before layout has given the view a size.
        if (w <= 0 || h <= 0) return
        clip.reset()
        if (shape == ShapeType.CIRCLE) {
            // The clip is inset by the border width so the waves stay inside the stroke; for
            // example, 200 by 200 with a border of 4 clips to a circle of radius 96.
            clip.addCircle(w / 2, h / 2, min(w, h) / 2 - borderWidth, Path.Direction.CW)
        } else {
            clip.addRect(borderWidth, borderWidth, w - borderWidth, h - borderWidth, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(clip)
        canvas.drawPaint(backPaint)
        // The behind wave runs half a wavelength ahead of the front one.
        drawWave(canvas, behindPaint, phase + PI.toFloat())
        drawWave(canvas, frontPaint, phase)
        canvas.restore()
        if (borderWidth > 0) {
            // A stroke is centred on its path, so the border is drawn half a width inward: with
            // 200 px and a border of 4 the radius is 98, covering 96 to 100 and meeting the clip
            // edge.
            borderPaint.strokeWidth = borderWidth
            val half = borderWidth / 2
            if (shape == ShapeType.CIRCLE) {
                canvas.drawCircle(w / 2, h / 2, min(w, h) / 2 - half, borderPaint)
            } else {
                canvas.drawRect(half, half, w - half, h - half, borderPaint)
            }
        }
    }

    private fun drawWave(canvas: Canvas, paint: Paint, shift: Float) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The wave's centre line, measured down from the top; on a height of 200, heightRatio 0.5
        // puts it at 100 and amplitudeRatio 0.05 swings it by 10 px either way.
        val level = h * (1 - heightRatio)
        val amplitude = h * amplitudeRatio
        wave.reset()
        // The path starts at the bottom-left, follows the wave in 2 px steps, then runs to the
        // bottom-right and closes, so everything below the wave is filled.
        wave.moveTo(0f, h)
        var x = 0f
        while (x <= w) {
            // x / w runs from 0 to 1, so frequency full periods span the width; with frequency 1
            // at x = w / 4 the term is sin(π/2 + shift).
            wave.lineTo(x, level + amplitude * sin(2 * PI.toFloat() * frequency * x / w + shift))
            x += 2f
        }
        wave.lineTo(w, h)
        wave.close()
        canvas.drawPath(wave, paint)
    }
}
