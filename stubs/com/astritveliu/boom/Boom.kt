/* Stand-in for com.astritveliu.boom.Boom (not served by any registry here): the view shrinks a little while pressed. */
package com.astritveliu.boom

import android.view.MotionEvent
import android.view.View

class Boom(view: View) {
    init {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
    }
}
