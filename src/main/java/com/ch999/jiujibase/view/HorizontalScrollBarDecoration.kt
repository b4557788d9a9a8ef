/*
 * Draws a small horizontal scroll indicator over a RecyclerView's items, centred near its bottom
 * edge. It first draws a gray track, then a gradient thumb whose place along the track follows the
 * horizontal scroll offset. When the content cannot scroll, the gradient is drawn across the whole
 * track instead. Sizes, the Paint and the shader are all built anew on each draw.
 */
package com.ch999.jiujibase.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        
        // 计算滚动条基线尺寸 (所有值都使用dp单位)
        val lineHeight = SizeUtils.dp2px(4f)  // 线高度 4dp
        val wrapWidth = SizeUtils.dp2px(20f)  // 包裹宽度 20dp
        val lineWidth = SizeUtils.dp2px(8f)   // 线宽度 8dp  
        val bottomMargin = SizeUtils.dp2px(8f) // 底部边距 8dp
        
        // 计算滚动条基线位置 (上下贴近，居中)
        val lineStartX = (parent.width / 2 - wrapWidth / 2).toFloat() // 居中
        // drawLine centres the stroke on this y, so the bar's midline sits bottomMargin plus
        // lineHeight above the bottom edge.
        val lineY = (parent.height - bottomMargin - lineHeight).toFloat()
        
        // 创建画笔
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#EBEBEB")
            // Round caps extend each segment by half the stroke width at both ends, so the visible
            // track is about wrapWidth plus lineHeight long.
            strokeCap = Paint.Cap.ROUND  // 两边圆角
            strokeWidth = lineHeight.toFloat()
        }
        
        // 绘制灰色基线
        c.drawLine(
            lineStartX,
            lineY,
            lineStartX + wrapWidth,
            lineY,
            paint
        )
        
        // 计算滚动进度
        val offset = parent.computeHorizontalScrollOffset()
        val extent = parent.computeHorizontalScrollExtent()
        val range = parent.computeHorizontalScrollRange()
        // Zero or negative when the content fits in the view; that case falls to the else branch.
        val scrollableDistance = range - extent
        
        if (scrollableDistance > 0) {
            // 计算线条在上方的移动距离 (从包裹宽度的最左边到最右边)
            val maxLineMoveDistance = wrapWidth - lineWidth // 线可以移动的最大距离
            // Worked example in units of dp: track 20 and thumb 8 give a maximum move of 12. With
            // offset 150, range 1000 and extent 400, the scrollable distance is 600, progress is
            // 0.25, and the thumb shifts 3.
            val scrollProgress = offset.toFloat() / scrollableDistance.toFloat()
            val lineOffset = scrollProgress * maxLineMoveDistance
            
            // 绘制渐变滑块线
            val gradient = LinearGradient(
                0f, 0f, SizeUtils.dp2px(8f).toFloat(), // 8dp的渐变宽度
                0f,
                Color.parseColor("#FF6404"), // 深橙色起始
                Color.parseColor("#F21C1C"), // 红色结束
                Shader.TileMode.CLAMP
            )
            // Once set, the shader replaces the gray color, while the cap, stroke width and
            // anti-aliasing carry over from the track paint.
            paint.shader = gradient
            
            // 绘制上方使用渐变滑块线条
            val sliderStartX = lineStartX + lineOffset
            // Drawn at the same y as the gray track, so the thumb covers part of it.
            c.drawLine(
                sliderStartX,
                lineY,
                sliderStartX + lineWidth,
                lineY,
                paint
            )
        } else {
            // 无滚动时显示渐变基线
            val gradient = LinearGradient(
                0f, 0f, SizeUtils.dp2px(8f).toFloat(), // 8dp的渐变宽度
                0f,
                Color.parseColor("#FF6404"), // 深橙色起始
                Color.parseColor("#F21C1C"), // 红色结束
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
            
            // Drawn at the same coordinates as the gray track, painting over it entirely.
            c.drawLine(
                lineStartX,
                lineY,
                lineStartX + wrapWidth,
                lineY,
                paint
            )
        }
    }
}
