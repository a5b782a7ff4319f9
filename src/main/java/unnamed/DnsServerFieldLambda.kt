/*
 * Composable body for a DNS server screen, in one of two forms set by the constructor. Kind 0
 * forwards its modifier, corner radius and ScrollState2 to DnsServerForm.content. Kind 1 draws a
 * full-width, rounded text field bound to a MutableState<String>, and its editability depends on
 * the model's name. The field's change handler is stored in the composer's remembered slot, so
 * later recompositions reuse it.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.domain.models.DNSModel

class DnsServerFieldLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * Corner radius in dp, applied to the text field's RoundedCornerShape.
     */
    val cornerRadius: Float
    /**
     * Holds a Modifier for kind 0 and a nullable DNSModel for kind 1. state likewise holds a
     * ScrollState2 or a MutableState<String>.
     */
    val target: Any?
    val state: Any?

    constructor(
        modifier: Modifier,
        cornerRadius: Float,
        state: ScrollState2,
        flags: Int
    ) {
        kind = 0
        this.target = modifier
        this.cornerRadius = cornerRadius
        this.state = state
    }

    constructor(
        model: DNSModel?,
        cornerRadius: Float,
        state: MutableState<String>
    ) {
        kind = 1
        this.target = model
        this.cornerRadius = cornerRadius
        this.state = state
    }

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            DnsServerForm.content(
                target as Modifier,
                cornerRadius,
                state as ScrollState2,
                composer,
                ComposeHelpers.updateChangedFlags(385)
            )
            return
        }

        val model = target as DNSModel?
        val textState = state as MutableState<String>
        val composerImpl = composer as ComposerImpl
        // Recomposes the field only when inputs changed or skipping is not allowed. Otherwise the
        // branch at the end skips the whole group.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
            val value = textState.value
            // The field is editable unless the name is exactly "Custom DNS Server". A null model
            // compares as null, which is unequal, so the field stays editable.
            val fieldEnabled = model?.name != "Custom DNS Server"
            val keyboard = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            )
            val shape = RoundedCornerShape(cornerRadius.dp)
            val tint = ThemeColors.baseColor
            // ThemeColors.baseColor fills three colour slots. The zero slots and the trailing flag
            // words are passed through to UiDefaults.textFieldColors as they stand.
            val colors = UiDefaults.textFieldColors(
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, tint, tint, tint, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl,
                2147469311, 4095
            )
            // The callback is created only when the slot still holds ComposerSentinels.empty,
            // which happens on this group's first composition. It has no keys, so it stays bound
            // to the textState seen first.
            var onValueChange = composerImpl.rememberedValue()
            if (onValueChange === ComposerSentinels.empty) {
                onValueChange = ValueCallbackImpl(textState, 29)
                composerImpl.updateRememberedValue(onValueChange)
            }

            TextFieldCore.render(
                value,
                onValueChange as Function1<*, *>,
                modifier,
                fieldEnabled,
                false,
                null,
                CommonUtils.dnsFieldLabel,
                null,
                null,
                null,
                null,
                keyboard,
                null,
                true,
                0,
                0,
                shape,
                colors,
                composerImpl,
                1573296,
                12779520,
                1933232
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
