/*
 * Draws one text label from the stored string, in a style picked by a kind number fixed at
 * construction. Every kind runs the same skip check and calls skipGroup when the composer declines
 * to run. Otherwise it takes a style, either from a composition local or from TextStyleDefaults,
 * and passes the text to TextComposables.text. Kind 0 and the default branch have the same body,
 * as do kinds 2 and 3.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope

/**
 * Stores a possibly null text and a kind; the text is passed through unchanged to every text call.
 */
public final class TextLabelLambda : ThreeArgFunction {
    @JvmField val kind: Int
    @JvmField val text: String?

    constructor(text: String?, kind: Int) {
        this.kind = kind
        this.text = text
    }

    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val kind = this.kind
        val modifierRoot = ModifierRoot.INSTANCE
        val unit = UnitValue.INSTANCE
        // fallback is false, so each notSkippable below reduces to whether flags and 0x11 differ
        // from 16: flags 16 gives false, flags 1 or 17 give true.
        val fallback = false
        when (kind) {
            0 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = if ((changed and 0x11) != 16) true else fallback
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    // Reads the primary style from the TypeScale composition local; the non-null
                    // cast throws if the local holds null or another type.
                    val style = (composerState.readLocal(TypeScaleLocals.LOCAL) as TypeScale).primaryStyle
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerState, 0, 0, 131070)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            1 -> {
                val itemScope = receiver as ColumnScopeImpl
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = if ((changed and 0x11) != 16) true else fallback
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    // Reads the muted colour from the palette local and the secondary style from
                    // the type scale, passing the colour as the third argument and the style
                    // further along.
                    val mutedColor = (composerState.readLocal(ColorPaletteLocals.LOCAL) as ColorPalette).mutedColor
                    val style = (composerState.readLocal(TypeScaleLocals.LOCAL) as TypeScale).secondaryStyle
                    TextComposables.text(this.text, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerState, 0, 0, 131066)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            2 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = if ((changed and 0x11) != 16) true else fallback
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    val style = TextStyleDefaults.INSTANCE.labelStyle
                    // Mask 1 leaves horizontal padding at its default, so only a vertical padding
                    // of 10 applies above and below the label.
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(modifierRoot, 0.0f, 10.0f, 1, null)
                    TextComposables.text(this.text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerState, 48, 0, 131068)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            3 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = if ((changed and 0x11) != 16) true else fallback
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    // Same body as kind 2: the label style with a vertical padding of 10.
                    val style = TextStyleDefaults.INSTANCE.labelStyle
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(modifierRoot, 0.0f, 10.0f, 1, null)
                    TextComposables.text(this.text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerState, 48, 0, 131068)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            else -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = if ((changed and 0x11) != 16) true else fallback
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    // Same body as kind 0: the primary style from the TypeScale local with no
                    // modifier.
                    val style = (composerState.readLocal(TypeScaleLocals.LOCAL) as TypeScale).primaryStyle
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerState, 0, 0, 131070)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
        }
    }
}
