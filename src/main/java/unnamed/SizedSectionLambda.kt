/*
 * Draws one sizedSection from the shared Animatable and three state holders, inside a full-width
 * modifier whose height depends on variant: 140.0 for variant 0 and 110.0 for any other variant.
 * Both branches skip the group when the composer permits it.
 */
package unnamed

import androidx.compose.foundation.layout.SizeKt

class SizedSectionLambda(
    val state: Animatable,
    val modifier: State<*>,
    val colors: MutableState<*>,
    val appColors: MutableState<*>,
    val variant: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val content = p1 as ComposerImpl
                val flags = p2 as Int
                // The second argument to shouldExecute is false only when the low two flag bits
                // equal 2.
                if (content.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    sizedSection(
                        state, modifier, colors, appColors,
                        SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(EmptyModifier.EMPTY, 0.0f, 1, null), 140.0f),
                        content
                    )
                } else {
                    content.skipToGroupEnd()
                }
            }
            else -> {
                val content = p1 as ComposerImpl
                val flags = p2 as Int
                if (content.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Same call as variant 0 except for the 110.0 height.
                    sizedSection(
                        state, modifier, colors, appColors,
                        SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(EmptyModifier.EMPTY, 0.0f, 1, null), 110.0f),
                        content
                    )
                } else {
                    content.skipToGroupEnd()
                }
            }
        }
    }
}
