/*
 * Holds three composable bodies in one Function2 class, chosen by [kind], which each secondary
 * constructor fixes: 0 for the card constructor, 1 for the header constructor and 2 for the
 * scaffold constructor. The constructors pack their arguments into the shared fields subject,
 * label, second, third, callback and fourth. invoke then casts those fields back to the types for
 * that kind, so each kind's field layout must match its constructor. Kind 0 builds a card with a
 * remembered click action, and kinds 1 and 2 forward to ScreenHeader and ScreenScaffold.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * What each field holds depends on kind. label is the title String for kinds 0 and 1 but the
 * Modifier for kind 2, and second is the ContentColor for kind 0.
 */
class ContentSwitchLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val label: Any?,
    val second: Any?,
    val third: Any?,
    val callback: () -> Unit,
    val fourth: Any?
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(
        content: a90,
        title: String,
        second: String,
        third: String,
        callback: () -> Unit,
        fourth: () -> Unit,
        flags: Int
    ) : this(1, content, title, second, third, callback, fourth)

    constructor(
        style: CardStyle,
        color: ContentColor,
        scope: CoroutineScope,
        callback: () -> Unit,
        state: MutableState<*>,
        title: String
    ) : this(0, style, title, color, scope, callback, state)

    @Suppress("UNUSED_PARAMETER")
    constructor(
        state: ScreenState,
        callback: () -> Unit,
        second: () -> Unit,
        third: () -> Unit,
        fourth: () -> Unit,
        modifier: Modifier,
        flags: Int
    ) : this(2, state, modifier, second, third, callback, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any {
        when (kind) {
            0 -> {
                val style = subject as CardStyle
                val color = second as ContentColor
                val scope = third as CoroutineScope
                val state = fourth as MutableState<*>
                val title = label as String
                val arg0Cast = arg0 as Composer
                val card = arg1 as Int
                val z = card and 3 != 2
                val i4 = card and 1
                val composerImpl = arg0Cast as ComposerImpl
                if (composerImpl.O(i4, z)) {
                    val ki = vv2.n(
                        Modifier.fillMaxWidth().height(64.dp),
                        16.0f, RoundedCornerShape(style.cornerRadius), style.shadowColor, 12
                    )
                    val defaultPadding: PaddingValues = rv.a
                    val qv = rv.a(m60.f, composerImpl)
                    val contentPadding = PaddingValues(0.dp)
                    val roundedCornerShape = RoundedCornerShape(style.cornerRadius)
                    // changedAll combines the g and i results for color, scope and callback. A new
                    // CardClickAction is created and stored with i0 when any of them is true or
                    // when L returns Composer.Empty; otherwise the object returned by L is reused
                    // as onClick. state and title are not part of this check.
                    val changedArgs = composerImpl.g(color) or composerImpl.i(scope)
                    val action = callback
                    val changedAll = composerImpl.g(action) or changedArgs
                    var onClick = composerImpl.L()
                    if (changedAll || onClick === Composer.Empty) {
                        val created = CardClickAction(action, color, scope, state, 0)
                        composerImpl.i0(created)
                        onClick = created
                    }
                    // The card content is CardContent(0, style, title) passed through tu.S. The
                    // card itself gets the same rounded corner shape and zero content padding.
                    wu.b(
                        onClick as () -> Unit, ki, false, roundedCornerShape, qv, null, null, contentPadding, null,
                        tu.S(632656146, CardContent(0, style, title), composerImpl), composerImpl, 817889280, 356
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            1 -> {
                val chipId = subject as a90
                val title = label as String
                val decdns = second as String
                val chipLabel = third as String
                val headerActions = fourth as () -> Unit
                val arg0Cast = arg0 as Composer
                // The Int argument is only cast, never read; ScreenHeader receives az2.q(1) as its
                // last argument instead.
                arg1 as Int
                val w = az2.q(1)
                ScreenComponentsKt.ScreenHeader(chipId, title, decdns, chipLabel, callback, headerActions, arg0Cast, w)
                return Unit
            }
            else -> {
                val state = subject as ScreenState
                val title = second as () -> Unit
                val decdns = third as () -> Unit
                val chipLabel = fourth as () -> Unit
                // For kind 2 the label field holds the Modifier set by the third constructor.
                // callback is passed ahead of the three other lambdas.
                val pingResult = label as Modifier
                val arg0Cast = arg0 as Composer
                arg1 as Int
                val w = az2.q(1)
                ScaffoldHelper.ScreenScaffold(state, callback, title, decdns, chipLabel, pingResult, arg0Cast, w)
                return Unit
            }
        }
    }
}
