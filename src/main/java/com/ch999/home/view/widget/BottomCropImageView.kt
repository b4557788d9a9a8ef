/*
 * Draws the image scaled to fill the padded view area, anchored to the bottom when it fits by
 * width and centred horizontally when it fits by height. Every measure pass rebuilds the shared
 * matrix from the drawable's intrinsic size and the measured size, so it follows both layout
 * changes and new drawables. The constructors set MATRIX scale type, and it must stay that way for
 * the matrix to be applied.
 */
package com.ch999.home.view.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class BottomCropImageView : AppCompatImageView {
    private val imageMatrix = Matrix()

    constructor(context: Context) : super(context) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val drawable = drawable ?: return
        if (scaleType != ImageView.ScaleType.MATRIX) return
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        if (imageWidth <= 0 || imageHeight <= 0) return

        imageMatrix.reset()
        val viewWidth = measuredWidth - paddingLeft - paddingRight
        val viewHeight = measuredHeight - paddingTop - paddingBottom
        val scale: Float
        var dx = 0f
        val dy: Float

        // Cross-multiplying compares aspect ratios without division. Example: image 100x200 in
        // view 300x300 gives 30000 < 60000, so scale is 3, height is 600, and dy is -300, which
        // crops the top 300px. Image 400x100 gives scale 3, width 1200 and dx -450, which centres
        // it.
        if (imageWidth * viewHeight < viewWidth * imageHeight) {
            // 按宽度铺满，图片底部与视图底部对齐，超出部分从顶部裁掉。
            scale = viewWidth.toFloat() / imageWidth
            dy = (viewHeight - imageHeight * scale)
        } else {
            // 按高度铺满，图片过宽时保持横向居中。
            scale = viewHeight.toFloat() / imageHeight
            dx = (viewWidth - imageWidth * scale) * 0.5f
            dy = 0f
        }

        // Scaling comes before translating, so dx and dy stay in view pixels and are not scaled.
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(dx, dy)
        setImageMatrix(imageMatrix)
    }
}
