/*
 * Builds two shared modifiers once, when the object is first used. Each chains a modifier block
 * and a semantics block onto the empty modifier, then pads by 10 on one axis: the first padding
 * value for one modifier, the second for the other.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingKt

object SpacedModifiers {
    @JvmField
    val startPaddingModifier: UiModifier

    @JvmField
    val topPaddingModifier: UiModifier

    init {
        val block = ModifierBlock(0)
        val empty = EmptyModifier.INSTANCE
        startPaddingModifier = PaddingKt.`padding_VpY3zN4$default`(
            Semantics.apply(RuntimeHelpers.thenBlock(empty, block), true, SemanticsBlock(1)),
            10.0f,
            0.0f,
            2,
            null
        )
        topPaddingModifier = PaddingKt.`padding_VpY3zN4$default`(
            Semantics.apply(RuntimeHelpers.thenBlock(empty, ModifierBlock(1)), true, SemanticsBlock(2)),
            0.0f,
            10.0f,
            1,
            null
        )
    }
}
