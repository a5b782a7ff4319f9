/*
 * setSpeed animates from the speed now shown to the target. On each frame the animator stores the
 * value in speed and calls invalidate, and onDraw repaints the grey track, the green fill and the
 * text. The previous animator is cancelled first, so a new target takes over mid-sweep from
 * wherever the needle is.
 */
package website.techalbania.generaldns.ui.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The speed-test gauge: a 270 degree arc filled up to the current speed (0 to maxSpeed Mbps) and
 * the speed as text. setSpeed moves the needle to a new value over the given milliseconds.
 */
class Speedometer(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val maxSpeed = 100f
    var speed = 0f
        private set
    private var animator: ValueAnimator? = null
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 16f; color = Color.LTGRAY }
    private val fill = Paint(track).apply { color = Color.GREEN }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 40f; color = Color.GRAY }
    private val bounds = RectF()

    fun setSpeed(speed: Int, duration: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.speed, speed.toFloat()).apply {
            this.duration = duration.toLong()
            addUpdateListener { this@Speedometer.speed = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val inset = track.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 135f, 270f, false, track)
        // The sweep is the speed clamped to 0..maxSpeed, taken as a share of 270 degrees. 50 Mbps
        // gives 135 degrees; 150 stays at the full 270, although the text still shows 150 Mbps.
        canvas.drawArc(bounds, 135f, 270f * speed.coerceIn(0f, maxSpeed) / maxSpeed, false, fill)
        canvas.drawText("${speed.toInt()} Mbps", width / 2f, height / 2f, label)
    }
}
