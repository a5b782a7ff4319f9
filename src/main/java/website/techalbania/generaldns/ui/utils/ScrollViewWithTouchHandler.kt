/*
 * A NestedScrollView whose touch handling can be switched off. While isEnableScrolling is false,
 * both touch handlers return false without calling the parent. The view then neither scrolls nor
 * claims the gesture.
 */
package website.techalbania.generaldns.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class ScrollViewWithTouchHandler : NestedScrollView {
    /**
     * Read on every touch event, so a change takes effect from the next event.
     */
    var isEnableScrolling = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isEnableScrolling) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isEnableScrolling) false else super.onTouchEvent(ev)
    }

}
