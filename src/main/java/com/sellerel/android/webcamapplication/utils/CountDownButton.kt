/*
 * Draws a rounded-rectangle outline around its children, with an optional filled background. The
 * outline's visible length follows progressFraction, so the border works as a countdown ring.
 * Stroke color, width, corner radius and fill come from XML attributes that init reads once. Each
 * change to progressFraction triggers a redraw, and onDraw rebuilds the outline and strokes only
 * the matching share of its perimeter. secondsLeft is exposed read-only through countdownProgress;
 * the animator and countdownJob fields are held for callers, and nothing here starts them.
 */
package com.sellerel.android.webcamapplication.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.sellerel.android.webcamapplication.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CountDownButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        resources.displayMetrics
    )
    private var cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        resources.displayMetrics
    )
    /**
     * Stays null unless the fill attribute is set, and onDraw skips the background entirely while
     * it is null.
     */
    private var fillColor: Int? = null
    private val roundRectPath = Path()
    private val pathMeasure = PathMeasure()
    private val segmentPath = Path()
    var animator: ValueAnimator? = null
    var countdownJob: Job? = null
    
    val secondsLeft = MutableStateFlow(0)
    /**
     * Share of the perimeter to stroke: 1 draws the full outline and 0 draws nothing. The setter
     * invalidates, so each update repaints the view.
     */
    var progressFraction = 1f
        set(value) { field = value; invalidate() }
    private val progress = secondsLeft.asStateFlow()
    val countdownProgress: StateFlow<Int>
        get() {
            return progress
        }

    init {
        // A FrameLayout is a ViewGroup, which skips onDraw by default; without this call the
        // outline would never be drawn.
        setWillNotDraw(false)
        // Get attributes by the mapped attribute set.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CountDownButton,  /* defStyleAttr=*/0,  /* defStyleRes=*/0
        )
        try {
            val strokeColor = a.getColor(R.styleable.CountDownButton_countDownStrokeColor, Color.RED)
            strokeWidth = a.getDimension(R.styleable.CountDownButton_countDownStrokeWidth, strokeWidth)
            cornerRadius = a.getDimension(R.styleable.CountDownButton_countDownCornerRadius, cornerRadius)
            if (a.hasValue(R.styleable.CountDownButton_countDownFillColor)) {
                fillColor = a.getColor(R.styleable.CountDownButton_countDownFillColor, Color.TRANSPARENT)
                fillPaint.color = fillColor!!
            }
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // view; an 8px stroke on a 100x50 view uses the rect from 4,4 to 96,46.
        val halfStrokeWidth = strokeWidth / 2f
        fillColor?.let {
            canvas.drawRoundRect(
                halfStrokeWidth,
                halfStrokeWidth,
                width - halfStrokeWidth,
                height - halfStrokeWidth,
                cornerRadius,
                cornerRadius,
                fillPaint
            )
        }
        roundRectPath.run {
            reset()
            addRoundRect(
                halfStrokeWidth,
                halfStrokeWidth,
                width - halfStrokeWidth,
                height - halfStrokeWidth,
                cornerRadius,
                cornerRadius,
                Path.Direction.CCW
            )
        }
        pathMeasure.run {
            setPath(roundRectPath, true)
            segmentPath.reset()
            // Takes the first length × fraction of the closed outline, for example half the
            // perimeter at 0.5, running counter-clockwise from the path's start.
            getSegment(0f, length * progressFraction, segmentPath, true)
            canvas.drawPath(segmentPath, strokePaint)
        }
    }
}
