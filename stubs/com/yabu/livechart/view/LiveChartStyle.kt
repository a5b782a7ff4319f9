/* Stand-in for com.yabu.livechart.view.LiveChartStyle (LiveChart, not served by any registry here): colours and strokes of the two series. */
package com.yabu.livechart.view

import android.graphics.Color

class LiveChartStyle {
    var mainColor = Color.BLACK
    var secondColor = Color.GRAY
    var mainCornerRadius = 0f
    var secondCornerRadius = 0f
    var pathStrokeWidth = 4f
    var secondPathStrokeWidth = 4f
}
