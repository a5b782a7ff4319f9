/*
 * Packs four different composable call sites into one Function2 by storing their arguments in
 * shared slots next to a variant number. Each public constructor fixes a variant and decides which
 * slot holds which argument. invoke casts the slots back using that same arrangement, so a
 * constructor and its invoke branch must be changed together. Variants 0, 2 and 3 forward straight
 * to a render function, while variant 1 builds a text field inline.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

// Compiled composable lambda; `variant` selects which composable it forwards to.
class ScreenContentLambda private constructor(
    val variant: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val boolArg: Boolean,
    val changedArg: Int
) : Function2<Any?, Any?, Unit> {

    constructor(
        modifier: Modifier,
        state: SelectionState,
        checked: Boolean,
        onCheckedChange: MutableInteractionSource,
        interactionSource: CardModel,
        colors: CardModel,
        changed: Int
    ) : this(2, modifier, state, onCheckedChange, interactionSource, colors, checked, changed)

    /**
     * Variant 3: typography goes to the second slot, shapes to the third and colors to the fourth,
     * matching the read order in invoke's else branch.
     */
    constructor(
        darkTheme: ButtonState,
        colors: CardModel,
        typography: MutatorState,
        shapes: Modifier,
        dynamicColor: Boolean,
        content: CardModel,
        changed: Int
    ) : this(3, darkTheme, typography, shapes, colors, content, dynamicColor, changed)

    /**
     * Variant 0: content lands in the fourth slot and onCheckedChange in the fifth, which invoke
     * reads back as CardModel and MutableState.
     */
    constructor(
        colors: ButtonState,
        indication: MutatorState,
        shape: CoroutineScope,
        checked: Boolean,
        onCheckedChange: MutableState<*>,
        content: CardModel,
        changed: Int
    ) : this(0, colors, indication, shape, content, onCheckedChange, checked, changed)

    /**
     * Variant 1: borderWidth is kept in changedArg and later handed to ContentDescriptionLambda;
     * bottomSheetState goes to the fourth slot and tonalElevation to the fifth.
     */
    constructor(
        brushStops: Boolean,
        contentPadding: ItemRow,
        alpha: String,
        borderWidth: Int,
        shape: Painter,
        tonalElevation: State<*>,
        bottomSheetState: State<*>
    ) : this(1, contentPadding, alpha, shape, bottomSheetState, tonalElevation, brushStops, borderWidth)

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            // changedArg or 1 sets the lowest bit before updateChangedFlags adjusts the value for
            // the forwarded call; variants 2 and 3 do the same.
            0 -> ButtonText.render(firstArg as ButtonState, secondArg as MutatorState, thirdArg as CoroutineScope, boolArg, fifthArg as MutableState<*>, fourthArg as CardModel, p1 as Composer, updateChangedFlags(changedArg or 1))
            1 -> {
                val itemRow = firstArg as ItemRow
                val legacyText = secondArg as String
                val leadingIcon = thirdArg as Painter
                val trailingContent = fifthArg as State<*>
                val isActivated = fourthArg as State<*>
                val content = p1 as ComposerImpl
                val flags = p2 as Int
                if (content.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Full width, with 8.0 passed as the second padding value and the first left
                    // at its default.
                    val modifier = SizeKt.`fillMaxWidth$default`(PaddingKt.`padding_VpY3zN4$default`(itemRow.modifier(), 0.0f, 8.0f, 1, null), 0.0f, 1, null)
                    val colors = ColorPickerComponents.colors(ColorValue.base, ColorValue.base, ColorValue.base, ColorValue.base, ColorValue.base, ColorValue.base, content, 1794048, 2147469199)
                    // The change callback is remembered, so the same ActionCallback2 instance is
                    // reused across recompositions.
                    var onValueChange = content.rememberedValue()
                    if (onValueChange === RememberSentinel.empty) {
                        onValueChange = ActionCallback2(13)
                        content.updateRememberedValue(onValueChange)
                    }
                    // The field is given an empty string as its value and receives the negation of
                    // boolArg as its fourth argument.
                    TextFieldCore.textField(
                        "",
                        onValueChange as Function1<Any?, Unit>,
                        modifier,
                        !boolArg,
                        true,
                        null,
                        null,
                        ComposableLambdaFactory.rememberLambda(-528618980, ContentDescriptionLambda(legacyText, changedArg, 0), content),
                        ComposableLambdaFactory.rememberLambda(1388756445, IconContentLambda(leadingIcon, 1), content),
                        ComposableLambdaFactory.rememberLambda(-988835426, DnsComposableLambda(11, trailingContent, isActivated), content),
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        colors,
                        content,
                        918577206,
                        0,
                        4193376
                    )
                } else {
                    content.skipToGroupEnd()
                }
            }
            2 -> SelectionToggle.render(firstArg as Modifier, secondArg as SelectionState, boolArg, thirdArg as MutableInteractionSource, fourthArg as CardModel, fifthArg as CardModel, p1 as Composer, updateChangedFlags(changedArg or 1))
            else -> ButtonStateContent.render(firstArg as ButtonState, fourthArg as CardModel, secondArg as MutatorState, thirdArg as Modifier, boolArg, fifthArg as CardModel, p1 as Composer, updateChangedFlags(changedArg or 1))
        }
    }
}
