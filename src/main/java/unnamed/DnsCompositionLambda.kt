/*
 * Builds Compose content for DNS latency labels and for a color-customization card, choosing one
 * of three layouts by an integer kind fixed at construction. Each instance is a three-argument
 * function called with the Composer as its second argument and an Int change bitmap as its third;
 * the first is never read. The latency kinds read a DNSModel and pass formatted text and a colored
 * style to od4.b. The card kind emits a column of UI nodes holding a header row, a spacer and a
 * ColorPicker wired to a remembered callback.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * The payload is stored untyped and cast in invoke: DNSModel for kinds 0 and 1, cd1 for any other
 * kind, so a mismatched kind and payload fails with ClassCastException during composition.
 */
@Suppress("unchecked_cast")
class DnsCompositionLambda private constructor(
    val kind: Int,
    val payload: Any?,
    val color: Color,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Meant for kinds 0 or 1, since any other kind sends invoke to the card branch, which casts
     * the DNSModel payload to cd1.
     */
    constructor(model: DNSModel, color: Color, kind: Int) : this(kind, model, color)

    /**
     * Kind 2 falls into the else branch of invoke, where color tints the icon and all three picker
     * images.
     */
    constructor(color: Color, onColorChange: cd1) : this(
        kind = 2,
        payload = onColorChange,
        color = color,
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val model = payload as DNSModel
            val composer = p2 as Composer
            val bitmap = p3 as Int
            // The first argument to shouldExecute is false only when bits 0 and 4 of the bitmap
            // are 0 and 1. For example, bitmap 16 gives 16 and 17 = 16, so false, while 17 gives
            // 17, so true.
            if (composer.shouldExecute(bitmap and 0b10001 != 0b10000, bitmap and 1)) {
                val modifier = Modifier.padding(end = 12.dp)
                val text = "${model.latency} ms"
                od4.b(
                    text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    AppTypography.g.copy(color = color, fontSize = 14.sp),
                    composer, 48, 0, 131068
                )
            } else {
                // When shouldExecute returns false, skipToGroupEnd keeps the output of the
                // previous composition instead of emitting nothing.
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val model = payload as DNSModel
            val composer = p2 as Composer
            val bitmap = p3 as Int
            if (composer.shouldExecute(bitmap and 0b10001 != 0b10000, bitmap and 1)) {
                // Unlike kind 0, the latency goes through NumberParser.format and uses style h at
                // 12sp with 6dp end padding, where kind 0 uses style g at 14sp with 12dp.
                val text = "${NumberParser.format(model.latency)} ms"
                val style = AppTypography.h.copy(color = color, fontSize = 12.sp)
                od4.b(
                    text, Modifier.padding(end = 6.dp), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, style,
                    composer, 48, 0, 131068
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val callback = payload as cd1
            val composer = p2 as Composer
            val bitmap = p3 as Int
            // Three nested nodes are emitted: the outer column, the header row inside it and the
            // picker column after the spacer. Each startReusableNode must be matched by an endNode
            // in the same nesting order.
            if (composer.shouldExecute(bitmap and 0b10001 != 0b10000, bitmap and 1)) {
                // Outer column
                val modifier = Modifier.fillMaxWidth().padding(14.dp)
                val arrangement = Arrangement
                val columnPolicy = columnMeasurePolicy(arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On the first composition the composer is inserting and must create the node from
                // the factory; later, useNode reuses the existing node, so the setters below apply
                // to whichever node is current.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and modifier are set on the
                // node just opened, so these calls must follow createNode or useNode and come
                // before any child is emitted.
                um4.c(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                um4.c(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                um4.c(composer, ComposeUiNode.SetCompositeKeyHash, columnKeyHash)
                um4.b(composer)
                um4.c(composer, ComposeUiNode.SetModifier, columnModifier)

                // Header row: title and icon
                val rowPolicy = rowMeasurePolicy(arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                um4.c(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                um4.c(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
                cw2.t(rowKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer)
                um4.c(composer, ComposeUiNode.SetModifier, rowModifier)
                // weight(1f) gives the title whatever width the 30dp icon leaves in the row.
                val titleModifier = with(RowScopeInstance) { Modifier.fillMaxWidth().weight(1f) }
                od4.b(
                    az2.n(composer, R.string.customize_title), titleModifier, 0L, 0L, null, null, 0L, null, 0L,
                    2, false, 1, 0,
                    AppTypography.g.copy(fontSize = 16.sp),
                    composer, 0, 24960, 110588
                )
                val painter = az2.r(R.drawable.ic_my_dns_paint, composer, 6)
                val iconModifier = vm0.g(15, null, Modifier.size(30.dp), false)
                dn1.a(painter, "personalization_icon", iconModifier, color, composer, 48, 0)
                // Closes the header row, so the spacer below becomes a child of the outer column
                // rather than of the row.
                composer.endNode()

                // In column scope, weight(1f) lets the spacer take the leftover height between the
                // header and the picker column.
                Spacer(with(ColumnScopeInstance) { Modifier.weight(1f) }, composer, 0)

                // Inner column holding the picker
                val pickerPolicy = columnMeasurePolicy(arrangement.Top, Alignment.Start, composer, 0)
                val pickerKeyHash = composer.compositeKeyHashCode.hashCode()
                val pickerLocals = composer.currentCompositionLocalMap
                val pickerModifier = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                um4.c(composer, ComposeUiNode.SetMeasurePolicy, pickerPolicy)
                um4.c(composer, ComposeUiNode.SetResolvedCompositionLocals, pickerLocals)
                cw2.t(pickerKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer)
                um4.c(composer, ComposeUiNode.SetModifier, pickerModifier)
                // The three entries share the card color at full, 0.7 and 0.4 alpha, and each
                // reads the m field of the composition local a70.a.
                val images = listOf(
                    ImageModel(
                        R.drawable.ic_my_dns_donate,
                        color,
                        (composer.consume(a70.a) as y60).m,
                        false
                    ),
                    ImageModel(
                        R.drawable.ic_my_dns_router,
                        color.copy(alpha = 0.7f),
                        (composer.consume(a70.a) as y60).m,
                        false
                    ),
                    ImageModel(
                        R.drawable.ic_my_dns_notification_bell,
                        color.copy(alpha = 0.4f),
                        (composer.consume(a70.a) as y60).m,
                        false
                    )
                )
                // Remembered selection callback, recreated when the callback changes
                val callbackChanged = composer.changed(callback)
                // rememberedValue returns Composer.Empty on the first composition, so a
                // CallbackLambda is built then and again only when changed reports a new callback.
                // Otherwise ColorPicker receives the same instance each time.
                var onSelect = composer.rememberedValue()
                if (callbackChanged || onSelect == Composer.Empty) {
                    onSelect = CallbackLambda(4, callback)
                    composer.updateRememberedValue(onSelect)
                }
                ColorPicker(Modifier, images, 0f, 36f, 0f, null, onSelect as nd1, 0L, composer, 199686, 148)
                // The first endNode closes the picker column and the second closes the outer
                // column, matching the two nodes still open.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
