/*
 * Draws the label of a start/stop button inside a row: the stop string while running and the start
 * string otherwise, with 10 dp vertical padding and the label text style.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

class StartStopButtonContent(
    @JvmField
    val running: Boolean,
) : TriCallback {
    override fun invoke(rowScope: Any?, composerArg: Any?, flags: Any?): Any? {
        val scope = rowScope as RowScope
        val composer = composerArg as Composer
        val intValue = flags as Int
        // Skipping is allowed only when bit 16 is set and bit 1 is clear; for example, flags 16
        // permit it and flags 17 do not.
        val shouldRun = (intValue and 0x11) != 16
        val changedBit = intValue and 1
        val slots = composer as SlotComposer
        if (slots.shouldExecute(changedBit, shouldRun)) {
            val textId = if (running) R.string.stop else R.string.start
            TextComposables.render(
                ComposerCompanion2.stringResource(slots, textId),
                ModifierHolder.empty.padding(vertical = 10.dp),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                TextStyles.defaults.labelStyle,
                slots,
                48,
                0,
                131068,
            )
        } else {
            // Leaves the previously composed text in place.
            slots.skipToGroupEnd()
        }
        return UnitValue.INSTANCE
    }
}
