/*
 * Stand-in for com.bitvale.switcher.SwitcherX (not served by any registry here): an on/off switch.
 * A tap flips it; setChecked sets it; each change is handed to the listener. It draws a track with
 * a knob, green and on the right when on, grey and on the left when off.
 */
package com.bitvale.switcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SwitcherX(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var isChecked = false
        private set
    private var listener: ((Boolean) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
        setOnClickListener { setChecked(!isChecked) }
    }

    /**
     * withAnimation is ignored, and the stub redraws at once, where bitvale's SwitcherX animates
     * the change when it is true.
     */
    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        if (checked == isChecked) return
        isChecked = checked
        invalidate()
        listener?.invoke(checked)
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        paint.color = if (isChecked) Color.rgb(46, 125, 50) else Color.GRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (isChecked) width - r else r, r, r * 0.8f, paint)
    }
}
