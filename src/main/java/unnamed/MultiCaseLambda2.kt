/*
 * Dispatches one two-argument call on kind, casting both arguments to what each case expects. Case
 * 0 and the else case build a zero-left WindowInsets between Y with their own key and q(false).
 * Cases 2 to 11 forward a StyleStateKey and StyleState to style functions, and 12 to 15 call ps1
 * with an Int. Cases 17 to 19 combine an accumulated state with one ah0 element, and 20 and 21 run
 * content and return Unit.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.style.StyleScopeKt
import androidx.compose.foundation.style.StyleState
import androidx.compose.foundation.style.StyleStateKey
import androidx.compose.foundation.style.StyleStateKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

internal class MultiCaseLambda2(
    @Suppress("UNUSED_PARAMETER") marker: Byte,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    // Always creates the case-20 variant; the argument is not used
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(0, 20)

    /**
     * A wrong argument type throws ClassCastException from that case's cast.
     */
    override operator fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            val composer = p0 as ve1
            composer.Y(1175031302)
            val insets = WindowInsets(left = 0.dp)
            composer.q(false)
            insets
        }
        1 -> ((p1 as gx3).d.g as s14).value as hx3
        2 -> StyleScopeKt.a(p0 as StyleStateKey, p1 as StyleState)
        3 -> StyleStateKt.e(p0 as StyleStateKey, p1 as StyleState)
        4 -> StyleStateKt.b(p0 as StyleStateKey, p1 as StyleState)
        5 -> StyleStateKt.f(p0 as StyleStateKey, p1 as StyleState)
        6 -> StyleStateKt.c(p0 as StyleStateKey, p1 as StyleState)
        7 -> StyleStateKt.d(p0 as StyleStateKey, p1 as StyleState)
        8 -> StyleStateKt.a(p0 as StyleStateKey, p1 as StyleState)
        9 -> StyleStateKt.g(p0 as StyleStateKey, p1 as StyleState)
        10 -> StyleStateKt.h(p0 as StyleStateKey, p1 as StyleState)
        11 -> StyleStateKt.i(p0 as StyleStateKey, p1 as StyleState)
        12 -> (p0 as ps1).v(p1 as Int)
        13 -> (p0 as ps1).y(p1 as Int)
        14 -> (p0 as ps1).b0(p1 as Int)
        15 -> (p0 as ps1).c(p1 as Int)
        16 -> TextFieldScrollerPosition.a((p0 as zn3), p1 as TextFieldScrollerPosition)
        17 -> {
            val state = p0
            val element = p1 as ah0
            if (element is oe4) {
                // A non-Int or null state counts as 1: null gives 2, 3 gives 4, and 0 returns the
                // element itself instead of a number.
                val count = state as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                state
            }
        }
        // A non-null oe4 in p0 wins, else p1 is used if it is an oe4, else null; a non-null p0 of
        // any other type throws.
        18 -> ((p0 as oe4?) ?: (p1 as? oe4))
        19 -> {
            val state = p0 as te4
            val element = p1 as ah0
            if (element is oe4) {
                val value = element.b()
                // Each oe4 writes b() and itself at position d, then d grows by one, so successive
                // elements fill consecutive slots; other elements change nothing and the same
                // state is returned.
                val index = state.d
                state.b[index] = value
                state.d = index + 1
                state.c[index] = element
            }
            state
        }
        20 -> {
            DnsSettingsScreen2.Content(p0 as Composer, az2.q(1))
            Unit
        }
        21 -> {
            sy0.v.invoke(p0)
            Unit
        }
        else -> {
            val composer = p0 as ve1
            composer.Y(-1015890953)
            val insets = WindowInsets(left = 0.dp)
            composer.q(false)
            insets
        }
    }
}
