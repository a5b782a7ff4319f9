/* Stand-in for com.astritveliu.boom.utils (not served by any registry here): the press effect of Boom on several views. */
package com.astritveliu.boom.utils

import android.view.View
import com.astritveliu.boom.Boom

object BoomUtils {
    fun boomAll(vararg views: View) = views.forEach { Boom(it) }
}

fun View.boom() = Boom(this)
