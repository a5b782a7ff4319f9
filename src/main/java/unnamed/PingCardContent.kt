/*
 * Supplies composable bodies for a ping result card, chosen by kind. Kinds 0 and 2 draw
 * SpeedTestProgressText. Kind 1 builds a column holding the ping row, an optional subtitle, the
 * speed summary and an animated section. That animated section is itself a PingCardContent of kind
 * 2 built over the same model and timestamp, so the column and its collapsible progress text read
 * one ProgressState.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

class PingCardContent(
    @JvmField val pingModel: ProgressState,
    @JvmField val timestamp: Long,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> ProgressContent(composer as SlotComposer, changed as Int)
            1 -> PingColumnContent(composer as SlotComposer, changed as Int)
            else -> ProgressContent(composer as SlotComposer, changed as Int)
        }
        return Unit
    }

    private fun ProgressContent(composer: SlotComposer, changed: Int) {
        // The body is skipped only when bit 0 is clear and, of bits 0 and 4, bit 4 alone is set.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            SpeedTestProgress.SpeedTestProgressText(pingModel, timestamp, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun PingColumnContent(composer: SlotComposer, changed: Int) {
        val model = pingModel
        val context = timestamp
        val label = model.subtitle
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val horizontal = Alignment2.horizontal
            val root = Modifier
            // The column itself fills the width with 12dp of padding below it; the ping row
            // further down gets 12dp above and 24dp on each side before it fills the width.
            val header = root
                .fillMaxWidth()
                .padding(bottom = 12.dp)

            // Column node, laid out top to bottom
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
            // Unlike ColumnContent, the key hash is set on every pass without comparing it to a
            // remembered value, and applyPending runs before the modifier is set.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ComposeNodeHelper.materializeModifier(composer, header)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap)
            NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash)
            NodeUpdater.applyPending(composer)
            NodeUpdater.set(composer, NodeSetters.setModifier, materialized)
            val columnScope = ColumnScopeInstance

            val row = root
                .padding(top = 12.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
            // Appends pingValue to "Ping ", so a pingValue of 23 gives "Ping 23".
            val text = "Ping ".plus(model.pingValue)
            val variant = PainterResources.painterResource(R.drawable.ic_my_dns_ping, composer, 6)
            val typography = AppTypography.current
            InfoItems.InfoItemPing(
                row, null, text, null, variant, typography.titleStyle, 0L, horizontal, 0.0f, 0, 0,
                null, null, 0L, null, null, composer, 12582918, 0, 65354,
            )

            // Each branch opens its own replace group, so a switch between a blank and a non-blank
            // subtitle replaces the group instead of reusing the Text slots; a blank subtitle
            // draws nothing.
            if (!StringUtils.isBlank(label)) {
                composer.startReplaceGroup(1012116091)
                TextComposables.Text(
                    label, root.fillMaxWidth(), 0L, 0L, null, null, 0L, TextAlignBox(3), 0L, 0, false,
                    0, 0, typography.bodyStyle, composer, 48, 0, 130044,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1012402469)
                composer.end(false)
            }

            SpeedSummaries.SpeedSummary(model.summaryFirst, model.summarySecond, composer, 0)
            // model.visible shows or hides the section, whose content is the kind 2 body built
            // with this model and timestamp.
            VisibilityAnimations.AnimatedVisibility(
                columnScope, model.visible, null, null, null, null,
                ComposableLambdas.rememberLambda(1554412773, PingCardContent(model, context, 2), composer),
                composer, 1572870, 30,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
