/*
 * Composes one row of a DNS server editor. The row is a layout node with a row measure policy,
 * holding a wide button and, for models other than the custom entry, a circular delete button.
 * Both click handlers are built from the captured states and callbacks. They are cached in the
 * composer and rebuilt only when their listed inputs change. The node start, the two alternative
 * replace groups and the endGroup calls must stay balanced, or the composer's slot positions go
 * out of step.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

class DnsServerRowContent(
    val cornerRadius: Float,
    val dnsState: ContentColor,
    val enabled: Boolean,
    val onSelect: Function1<*, *>,
    val scope: CoroutineScope,
    val onEdit: ActionCallback2,
    val onDelete: ActionCallback2,
    val model: DNSModel?,
    val nameState: MutableState<String>,
    val addressState: MutableState<String>,
    val primaryState: MutableState<String>,
    val secondaryState: MutableState<String>,
    val dohState: MutableState<String>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // Skips the whole row when nothing changed and skipping is allowed.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier
            // Padding of 12 dp on every side plus 8 dp more on top gives a 20 dp top inset.
            val rowModifier = ModifierExtensions.styled(
                modifier
                    .padding(12.dp)
                    .padding(top = 8.dp)
            )
            val alignment = UiDefaults.rowAlignment
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment, composerImpl, 48)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = CommonUtils.materializeModifier(composerImpl, rowModifier)

            // emits the row's layout node
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.layoutNodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(composerImpl, NodeSetters.setCompositionLocalMap, localMap)
            NodeUpdater.set(composerImpl, NodeSetters.setCompositeKeyHash, keyHash)
            NodeUpdater.finishUpdate(composerImpl)
            NodeUpdater.set(composerImpl, NodeSetters.setModifier, materialized)

            // Weight 1 lets the main button take whatever width the delete icon leaves.
            val buttonModifier = with(RowScopeInstance) { modifier.weight(1f) }
                .fillMaxWidth()
            val shape = RoundedCornerShape(cornerRadius.dp)

            // Non-short-circuit or runs every changed call, so each input's remembered slot is
            // always checked and updated.
            val keysChanged = composerImpl.changed(dnsState) or
                composerImpl.changedFlag(enabled) or
                composerImpl.changed(onSelect) or
                composerImpl.changedInstance(scope) or
                composerImpl.changed(onEdit) or
                composerImpl.changed(onDelete)
            var onClick = composerImpl.rememberedValue()
            val empty = ComposerSentinels.empty
            if (keysChanged || onClick === empty) {
                // Only the inputs compared above cause a new handler. The MutableState holders are
                // captured but not compared.
                onClick = DnsSaveAction(
                    dnsState,
                    enabled,
                    onSelect,
                    onEdit,
                    onDelete,
                    nameState,
                    addressState,
                    scope,
                    primaryState,
                    dohState
                )
                composerImpl.updateRememberedValue(onClick)
            }

            CommonUtils.dnsButton(
                onClick as ActionCallback2,
                buttonModifier,
                false,
                shape,
                null,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(454104560, DnsLabelContent(model, 2), composerImpl),
                composerImpl,
                805306368,
                500
            )

            // The delete button appears only for a non-null model whose name is not "Custom DNS
            // Server".
            if (model != null && model.name != "Custom DNS Server") {
                // The two branches use different group keys, so the composer can tell them apart
                // when the model changes and the button appears or disappears.
                composerImpl.startReplaceGroup(1448834045)
                val deleteModifier = modifier.padding(start = 12.dp)
                val icon = ComposeHelpers.loadPainter(R.drawable.ic_my_dns_delete_filled, composerImpl, 6)

                val deleteKeysChanged = composerImpl.changedFlag(enabled) or composerImpl.changed(onDelete)
                var handler = composerImpl.rememberedValue()
                if (deleteKeysChanged || handler === empty) {
                    // Rebuilt only when enabled or onDelete changes. secondaryState is captured
                    // but not compared.
                    handler = BooleanStateAction(enabled, onDelete, secondaryState, 5)
                    composerImpl.updateRememberedValue(handler)
                }

                IconButtons.circleIconButton(
                    deleteModifier,
                    55f,
                    45f,
                    0f,
                    0f,
                    0L,
                    false,
                    icon,
                    null,
                    handler as ActionCallback2,
                    composerImpl,
                    438,
                    376
                )
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(1964519748)
                composerImpl.endGroup(false)
            }
            // Closes the layout node opened by startReusableNode.
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
