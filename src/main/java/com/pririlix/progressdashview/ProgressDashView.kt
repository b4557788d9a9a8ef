/*
 * Draws a circular progress gauge made of a filled disc, a pie slice sized by progress in degrees,
 * and the progress as a percentage in the centre. An outer arc with a dot at its end spins while
 * progress is below 100%. A background thread, started when the view attaches, posts an invalidate
 * roughly every 10 ms, and each onDraw advances the spin angle, so the animation speed follows
 * that tick. onLayout sets the centre and radius that all the drawing depends on.
 */
package com.pririlix.progressdashview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import java.text.NumberFormat

class ProgressDashView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var centerX = 0f
    private var centerY = 0f

    private val bgPaint: Paint
    private val dashPaint: Paint
    private val fillPaint: Paint
    private val titlePaint: Paint


    private var progress = 0f
    private var currentAngle = 0f

    /**
     * 背景虚线color
     */
    private var bgDashColor = "#33b5eed7"

    /**
     * 背景实线color
     */
    private var dashColor = "#43d499"

    /**
     * 标题大小
     */
    private var titleSize = 150f

    /**
     * 标题内容
     */
    private var title = "100%"

    /**
     * 背景半径
     */
    private var radius = 200f


    private val redValue = 67
    private val greenValue = 212
    private val blueValue = 153
    private val minAlpha = 200
    private val maxAlpha = 200
    private val gradientColors = intArrayOf(
        Color.argb(200, 67, 212, 153), Color.argb(200, 67, 212, 153), Color.argb(200, 67, 212, 153)
    )

    /**
     * Created at construction but only started in onAttachedToWindow; a Java Thread can run only
     * once, hence the fresh instance on each attach.
     */
    private var redrawThread: Thread = createRedrawThread()

    private fun createRedrawThread(): Thread = object : Thread() {
        override fun run() {
            // An interrupt during sleep throws and ends the loop; an interrupt between sleeps is
            // caught by the loop condition.
            while (!isInterrupted) {
                try {
                    sleep(10)
                } catch (e1: InterruptedException) {
                    break
                }
                postInvalidate()
            }
        }
    }


    /**
     * 圆形圈圈
     */
    private lateinit var arcPaint: Paint
    private lateinit var dotPaint: Paint

    init {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.color = Color.parseColor(bgDashColor)
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true
        bgPaint.isDither = true

        dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dashPaint.color = Color.parseColor(dashColor)
        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = 0.5f
        dashPaint.isAntiAlias = true
        dashPaint.isDither = true

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.color = Color.parseColor(dashColor)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true

        titlePaint = Paint()
        titlePaint.color = Color.BLACK
        titlePaint.style = Paint.Style.FILL
        titleSize = radius / 2
        titlePaint.textSize = titleSize
        titlePaint.isAntiAlias = true
        titlePaint.isDither = true

        arcPaint = Paint()
        arcPaint.style = Paint.Style.STROKE
        arcPaint.isAntiAlias = true
        arcPaint.isDither = true
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.strokeWidth = 5.0f

        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint.color = Color.parseColor(dashColor)
        dotPaint.style = Paint.Style.STROKE
        dotPaint.strokeCap = Paint.Cap.ROUND
        dotPaint.strokeWidth = 10.0f
        dotPaint.isAntiAlias = true
        dotPaint.isDither = true
    }

    /**
     * 获取百分比
     */
    private fun formatPercent(progress: Float): String {
        val format: NumberFormat = NumberFormat.getPercentInstance()
        format.minimumFractionDigits = 0
        // Progress is in degrees, so 180 gives 0.5, formatted as "50%" in a locale like English;
        // the default percent format has no fraction digits, so 359 rounds to "100%".
        return format.format((progress / 360).toDouble())
    }


    /**
     * 刷新
     */
    private fun invalidateView() {
        postInvalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /**
         * 总的背景
         */
        canvas.drawCircle(centerX, centerY, radius, bgPaint)
        /**
         * 周边虚线
         */
        canvas.drawCircle(centerX, centerY, radius, dashPaint)
        /**
         * 扇形进度绘制
         */
        val rect = RectF(
            centerX - radius, centerY - radius, centerY + radius, centerX + radius
        )
        // Starts 30 degrees clockwise from the 3 o'clock direction and sweeps progress degrees,
        // since progress / 360 * 360 equals progress.
        canvas.drawArc(rect, 30f, progress / 360 * 360, true, fillPaint)
        /**
         * 文字
         */
        title = formatPercent(progress)
        if (formatPercent(progress) == "100%") {
            titlePaint.color = Color.WHITE
        }
        val titleLen = titlePaint.measureText(title)
        titleSize = radius / 2
        titlePaint.textSize = titleSize
        // Centres the text horizontally by its measured width and lowers the baseline by a quarter
        // of the text size, placing it near the vertical centre.
        canvas.drawText(title, centerX - titleLen / 2, centerY + (titleSize / 4), titlePaint)

        /**
         * 渐变圆弧
         */
        val shader = SweepGradient(centerX, centerY, gradientColors, null)
        arcPaint.shader = shader
        arcPaint.strokeWidth = radius / 40
        // The outer ring's radius is radius + radius/6; with radius 120, off is 280, which gives a
        // 280-pixel square and a ring of radius 140.
        val off = 2 * radius + 2 * radius / 6
        val oval2 = RectF(
            centerX - (off / 2), centerY - (off / 2), centerY + (off / 2), centerX + (off / 2)
        )
        canvas.drawArc(
            oval2, currentAngle, 280f, false, arcPaint
        )
        /**
         * 圆点
         */
        dotPaint.strokeWidth = radius / 10
        // A 0.2-degree arc with a round cap and a stroke of radius/10 renders as a dot at the end
        // of the 280-degree arc.
        canvas.drawArc(
            oval2, currentAngle + 280, .2f, false, dotPaint
        )
        if (formatPercent(progress) != "100%") {
            canvas.rotate(-currentAngle, 0f, 0f)
            // Advances 2 degrees per frame; 358 becomes 360, and the next frame resets it to 0, so
            // the angle cycles within 0 to 360.
            currentAngle = if (currentAngle >= 360) {
                currentAngle - 360
            } else {
                currentAngle + 2
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both centre coordinates become half of the smaller side, so the drawing sits in the
        // top-left square; a 400×300 layout gives centre (150,150) and radius 112.5.
        centerX = (right - left) / 2f
        centerY = (bottom - top) / 2f
        if (centerY > centerX) centerY = centerX
        if (centerX > centerY) centerX = centerY
        radius = centerX * 3 / 4
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        redrawThread.interrupt()
        redrawThread = createRedrawThread()
        redrawThread.start()
    }

    override fun onDetachedFromWindow() {
        redrawThread.interrupt()
        super.onDetachedFromWindow()
    }

    /**
     * 设置当前进度
     */
    fun setProgress(progress: Float) {
        // Values above 360 are ignored and leave the previous progress in place; 360 is the full
        // circle.
        if (progress > 360) {
            return
        }
        this.progress = progress
        postInvalidate()
    }

}
