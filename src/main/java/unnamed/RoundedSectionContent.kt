/*
 * Emits a full-width, padded card with rounded corners as a composable lambda. The class holds
 * every value the card and its click handler need, and invoke passes them to ColumnContent2.card.
 * The handler is a SectionClickHandler stored in the composer's remembered slot, so one instance
 * is reused across recompositions until a captured input changes.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RoundedSectionContent(
    val cornerRadius: Float,
    val containerColor: Long,
    val contentColor: ContentColor,
    val actionScope: ActionScope,
    val isEnabled: Boolean,
    val selected: Set<String>,
    val onToggle: (String, Boolean) -> Unit,
    val onDone: () -> Unit,
    val pendingSelection: SnapshotStateSet<String>,
    val visibleState: SettableState
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller saw no change. shouldExecute may
        // then skip, and the else branch keeps the earlier output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val roundedCornerShape = RoundedCornerShape(cornerRadius.dp)
            val modifier = Modifier.fillMaxWidth().padding(16.dp)
            val colors = ComponentDefaults.colors(containerColor, composer)
            // The click handler is rebuilt whenever one of its captured inputs changes.
            val invalid = composer.changed(contentColor) or composer.changedInstance(actionScope) or
                composer.changed(isEnabled) or composer.changedInstance(selected) or
                composer.changed(onToggle) or composer.changed(onDone)
            var onClick = composer.rememberedValue()
            // Composer.Empty means the slot was never filled, so the handler is always built on
            // the first composition.
            if (invalid || onClick === Composer.Empty) {
                onClick = SectionClickHandler(contentColor, actionScope, isEnabled, selected, pendingSelection, onDone, onToggle, visibleState)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            ColumnContent2.card(
                onClick as () -> Unit, modifier, false, roundedCornerShape, colors,
                null, null, null, null, SectionSingletons.cardContent, composer, 805306416, 484
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
