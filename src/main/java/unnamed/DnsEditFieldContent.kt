/*
 * Draws the port input of a DNS edit row: a number-keyboard text field that shows the model's
 * port, reports edits through a remembered handler and runs a remembered onDone action built from
 * focusRequester. Both handlers are cached in the composer and rebuilt only when their inputs are
 * reported changed, or on the first pass.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Serves as row content: invoke receives the row scope, the composer and the changed flags, in
 * that order.
 */
class DnsEditFieldContent(
    val dnsModel: DNSModel?,
    val focusRequester: ScopeHolder,
    val cornerRadius: Float,
    val onValueChanged: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as RowItemScope
        val composer = composerArg as ComposerImpl
        val changed = changedArg as Int
        // When shouldExecute returns false, the else branch calls skipToGroupEnd and nothing is
        // emitted again.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // DNS port input
            val fieldModifier = Modifier
                .padding(start = 8.dp, end = 12.dp).width(80.dp)

            // A null model or a null port leaves the field empty.
            val string = dnsModel?.portNumber?.toString() ?: ""

            val imeChanged = composer.changedInstance(focusRequester)
            var imeAction = composer.rememberedValue()
            // Composer.Empty means nothing was stored yet, so the first composition always builds
            // the action.
            if (imeChanged || imeAction === Composer.Empty) {
                imeAction = ImeActionLambda(focusRequester, 0)
                composer.updateRememberedValue(imeAction)
            }
            val keyboardActions = KeyboardActions(onDone = imeAction as KeyboardActionScope.() -> Unit)
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val textStyle = TextStyleSpec(0L, 0L, null, null, 0L, 3, 0, 0L, 16744447)
            val shape = RoundedCornerShape(cornerRadius.dp)
            val transparent = ColorValue.transparent
            val colors = FieldColorDefaults.colors(
                0L, 0L, 0L, transparent, transparent, transparent, composer, 0, 2147469311
            )

            // Uses or rather than || so both changed calls always run, keeping the composer's
            // sequence of compared values the same on every pass.
            val valueChanged = composer.changed(onValueChanged) or composer.changed(dnsModel)
            var onValueChange = composer.rememberedValue()
            if (valueChanged || onValueChange === Composer.Empty) {
                onValueChange = ValueChangeHandler(4, onValueChanged, dnsModel)
                composer.updateRememberedValue(onValueChange)
            }
            ComposeTextField(
                string, onValueChange as (Any?) -> Any?, fieldModifier, false, false, textStyle,
                TextFieldSlots.portLabel, null, null, null, null, keyboardOptions, keyboardActions, true, 0, 0,
                shape, colors, composer, 1573248, 12779520, 1867672
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
