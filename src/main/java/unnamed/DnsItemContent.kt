/*
 * Lays out one DNS server entry: an outer padded column holding a row with a router icon, a
 * weighted text column, an animated latency block and a power icon. The showPrimary state drives
 * how much is shown: it widens the name to three lines, appends the IPv6 address and reveals the
 * details section. Every layout node follows the same sequence of opening a reusable node,
 * creating or reusing it, and setting policy, locals, hash and modifier. Each node is later closed
 * with end(true), so the ends at the bottom close the text column, the row and the outer column in
 * that order.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Column-scope content; isSelected picks the power icon tint and, with navigator and both
 * callbacks, keys the remembered click handler.
 */
class DnsItemContent(
    val dnsModel: DNSModel,
    val navigator: ContentColor,
    val isSelected: Boolean,
    val onToggle: () -> Any?,
    val onItemClick: () -> Any?,
    val showPrimary: SettableState,
    val accentColor: Long,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as ColumnScope
        val composer = composerArg as ComposerImpl
        val changed = changedArg as Int
        // When shouldExecute returns false, skipToGroupEnd in the else branch skips the whole
        // body.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Outer column
            val columnModifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 30.dp)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            // Inserting means this node is new in the tree, so it is constructed; otherwise the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            setNodeProperty(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            setNodeProperty(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            setNodeProperty(composer, ComposeUiNode.SetCompositeKeyHash, columnHash)
            applyPendingNodeUpdates(composer)
            setNodeProperty(composer, ComposeUiNode.SetModifier, columnMaterialized)
            val columnScope = ColumnScopeInstance

            // Row with icon, texts and power button
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            // The row carries no modifier of its own; padding comes from the outer column.
            val rowMaterialized = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            setNodeProperty(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
            setNodeProperty(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
            setCompositeKeyHash(rowHash, composer, ComposeUiNode.SetCompositeKeyHash, composer)
            setNodeProperty(composer, ComposeUiNode.SetModifier, rowMaterialized)
            val rowScope = RowScopeInstance

            // Router icon with an empty content description.
            TintedIcon(painterResource(R.drawable.ic_my_dns_router, composer, 6), "", null, 0L, composer, 48, 12)

            // Text column
            val textColumnModifier = with(rowScope) { Modifier.weight(1f) }.padding(horizontal = 20.dp)
            // weight(1f) lets the text column take the space left between the router icon and the
            // trailing latency and power items.
            val textColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val textColumnHash = composer.compoundKeyHash.hashCode()
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnMaterialized = materializeModifier(composer, textColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            setNodeProperty(composer, ComposeUiNode.SetMeasurePolicy, textColumnPolicy)
            setNodeProperty(composer, ComposeUiNode.SetResolvedCompositionLocals, textColumnLocals)
            setCompositeKeyHash(textColumnHash, composer, ComposeUiNode.SetCompositeKeyHash, composer)
            setNodeProperty(composer, ComposeUiNode.SetModifier, textColumnMaterialized)

            // DNS provider name
            val nameModifier = textModifier(Modifier)
            // Collapsed, the name is cut to one line; expanded, up to three.
            val maxLines = if (showPrimary.value as Boolean) 3 else 1
            val typography = CurrentTypography.surface
            ComposeText(
                dnsModel.name, nameModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0,
                TextStyleSpec.copyOf(typography.bodyLarge, 0L, 18.sp, null, null, 0L, 0L, null, null, 16777213),
                composer, 0, 384, 110588
            )

            // DNS server addresses
            if (dnsModel.firstDNS.isBlank() && dnsModel.firstDNSiPv6.isBlank()) {
                // Both branches open a replace group with their own key, so switching between
                // blank and filled addresses replaces the group instead of patching it; the blank
                // branch emits nothing inside its group.
                composer.startReplaceGroup(-165338397)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-165999286)
                val addressModifier = textModifier(Modifier)
                // Example: first = "A", IPv6 = "B": expanded shows "A, B", collapsed shows "A";
                // first blank with IPv6 "B" shows "B" in either state; IPv6 blank shows "A" with
                // no suffix.
                ComposeText(
                    if (!dnsModel.firstDNSiPv6.isBlank() && dnsModel.firstDNS.isBlank()) {
                        dnsModel.firstDNSiPv6
                    } else {
                        dnsModel.firstDNS + if ((showPrimary.value as Boolean) && !dnsModel.firstDNSiPv6.isBlank()) {
                            ", ${dnsModel.firstDNSiPv6}"
                        } else {
                            ""
                        }
                    },
                    addressModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyOf(typography.bodySmall, 0L, 14.sp, null, null, 0L, 16.sp, null, null, 16646137),
                    composer, 0, 0, 131068
                )
                composer.end(false)
            }

            // The details section sits inside the text column and animates in and out as
            // showPrimary changes.
            AnimatedVisibility(
                columnScope, showPrimary.value as Boolean, null, null, null, null,
                rememberComposableLambda(-1629413993, DnsDetailsContent(dnsModel, 0), composer),
                composer, 1572870, 30
            )
            // Closes the text column; the latency block below is placed directly in the row.
            composer.end(true)

            // Latency, shown once it has been measured
            AnimatedVisibility(
                rowScope, dnsModel.latency > 0.0, null, null, null, null,
                rememberComposableLambda(-1441056735, DnsLatencyContent(dnsModel, accentColor, 0), composer),
                composer, 1572870, 30
            )

            // Any of these four inputs reported changed rebuilds the power click handler;
            // otherwise the stored one is reused.
            val clickChanged = composer.changed(navigator) or composer.changed(isSelected) or
                composer.changed(onToggle) or composer.changed(onItemClick)
            var powerClick = composer.rememberedValue()
            if (clickChanged || powerClick === Composer.Empty) {
                powerClick = PowerToggleClick(navigator, isSelected, onToggle, onItemClick)
                composer.updateRememberedValue(powerClick)
            }
            @Suppress("UNCHECKED_CAST")
            val powerModifier = clickModifier(7, powerClick as () -> Any?, Modifier, false)
            // Tint shows selection: active color when selected, inactive otherwise.
            TintedIcon(
                painterResource(R.drawable.ic_my_dns_power, composer, 6),
                "",
                powerModifier,
                if (isSelected) ThemeColors.activeColor else ThemeColors.inactiveColor,
                composer,
                48,
                0
            )
            // Closes the row, then the outer column.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
