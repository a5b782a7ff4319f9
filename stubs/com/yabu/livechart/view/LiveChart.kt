/*
 * Stand-in for com.yabu.livechart.view.LiveChart (not served by any registry here): draws one or
 * two series as lines, both scaled to the largest x and y of the points given.
 */
package com.yabu.livechart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.yabu.livechart.model.Dataset

class LiveChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var dataset: Dataset? = null
        private set
    var secondDataset: Dataset? = null
        private set
    private var style = LiveChartStyle()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setDataset(dataset: Dataset) = apply { this.dataset = dataset }

    fun setSecondDataset(dataset: Dataset) = apply { secondDataset = dataset }

    fun setLiveChartStyle(style: LiveChartStyle) = apply { this.style = style }

    /** No touch overlay is drawn by this stand-in. */
    fun disableTouchOverlay() = this

    fun drawDataset() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val all = listOfNotNull(dataset, secondDataset).flatMap { it.dataPoints }
        val maxX = all.maxOfOrNull { it.x }?.takeIf { it > 0 } ?: 1f
        val maxY = all.maxOfOrNull { it.y }?.takeIf { it > 0 } ?: 1f
        fun draw(set: Dataset?, color: Int, width: Float, radius: Float) {
            val points = set?.dataPoints ?: return
            val path = Path()
            points.forEachIndexed { i, p ->
                val x = p.x / maxX * this.width
                val y = height - p.y / maxY * height
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            paint.color = color
            paint.strokeWidth = width
            paint.pathEffect = CornerPathEffect(radius)
            canvas.drawPath(path, paint)
        }
        draw(dataset, style.mainColor, style.pathStrokeWidth, style.mainCornerRadius)
        draw(secondDataset, style.secondColor, style.secondPathStrokeWidth, style.secondCornerRadius)
    }
}
