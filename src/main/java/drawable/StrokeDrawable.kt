/*
 * Draws a stroked outline inside the drawable's bounds. It uses one Paint and one Path that live
 * as long as the drawable, and the path is rebuilt on every draw. The path starts at the inset
 * top-left corner, runs down the left edge, crosses to the bottom-right, comes back along the
 * bottom and returns up the left edge.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.SizeUtils

class StrokeDrawable(
    private val color: Int,
    private val strokeWidth: Float
) : Drawable() {
    /**
     * STROKE style paints only the outline, never a fill, with the line width passed to the
     * constructor.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        // Each edge is pulled in by the full stroke width, so bounds from 0 to 100 with width 4
        // give a path from 4 to 96.
        val left = bounds.left + strokeWidth
        val top = bounds.top + strokeWidth
        val right = bounds.right - strokeWidth
        val bottom = bounds.bottom - strokeWidth

        val triangleWidth = SizeUtils.dp2px(6f)
        val triangleHeight = SizeUtils.dp2px(82f)
        val rectF = RectF()

        path.run {
            // The path is a field reused across draws, so reset must clear the previous frame's
            // segments first.
            reset()
            moveTo(left, top)
            // triangleHeight is an absolute pixel y measured from the canvas origin, not offset by
            // bounds.top.
            lineTo(left, triangleHeight.toFloat())

            rectF.left = triangleHeight.toFloat()
            rectF.top = top - triangleWidth
            rectF.right = 2*triangleWidth + triangleHeight.toFloat()
            rectF.bottom = top + triangleWidth
            lineTo(right, bottom)

            // 右下到左下
            lineTo(left, bottom)

            lineTo(left, top)
            close()

            canvas.drawPath(this, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Alpha goes only to the paint; unlike setColorFilter, this does not call invalidateSelf.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always reports TRANSLUCENT, whatever the color or alpha.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
