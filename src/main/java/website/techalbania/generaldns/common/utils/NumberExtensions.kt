/*
 * Rounds half-up to two decimals through BigDecimal, e.g. 2.125 gives 2.13; NaN or infinity gives
 * 0.0.
 */
package website.techalbania.generaldns.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundWith2Places(): Double {
    return try {
        val bd: BigDecimal = BigDecimal(this)
       bd.setScale(2, RoundingMode.HALF_UP).toDouble()
    } catch (e: java.lang.Exception) {
        0.0
    }
}
