package unnamed

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.color.ColorProvider
import androidx.glance.layout.ColumnKt
import androidx.glance.layout.padding
import androidx.glance.layout.RowScope
import androidx.glance.text.FontWeight
import androidx.glance.text.TextKt
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.sp

import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Row content of the DNS server card, with two variants selected by [kind]:
 *  0. the server name in bold 16 sp (or "My Server" when there is none), opening the app on click;
 *  1. a clickable column with the server details.
 * Both end with the enable/disable toggle icon of [actions].
 *
 * @property server     The DNS server to display, or null.
 * @property colors     The colour palette.
 * @property actions    The parent [DnsWidget], which draws the toggle icon.
 * @property enabled    Whether the server is enabled.
 * @property spacing    Spacing passed to the toggle icon.
 */
class ServerNameRow : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val server: DNSModel?
    val colors: ServerColors
    /**
     * Its toggleIcon ends the row in both variants.
     */
    val actions: DnsWidget
    val enabled: Boolean
    val spacing: Float

    constructor(server: DNSModel?, colors: ServerColors, actions: DnsWidget, enabled: Boolean, spacing: Float) {
        kind = 0
        this.server = server
        this.colors = colors
        this.actions = actions
        this.enabled = enabled
        this.spacing = spacing
    }

    constructor(actions: DnsWidget, enabled: Boolean, spacing: Float, server: DNSModel?, colors: ServerColors) {
        kind = 1
        this.actions = actions
        this.enabled = enabled
        this.spacing = spacing
        this.server = server
        this.colors = colors
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val rowScope = p1 as RowScope
        val composer = p2 as RuntimeComposer
        var changedFlags = p3 as Int
        // When bits 1-2 don't yet say whether rowScope changed, the composer is asked; bit 3
        // selects an instance comparison, and the result sets 4 for changed or 2 for unchanged.
        if ((changedFlags and 6) == 0) {
            val scopeChanged = if ((changedFlags and 8) == 0) composer.changed(rowScope) else composer.changedInstance(rowScope)
            changedFlags = changedFlags or (if (scopeChanged) 4 else 2)
        }
        // Masked bits equal to 18 mean the scope is unchanged and no run is forced, so the body
        // can be skipped.
        if (!composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            composer.skipToGroupEnd()
            return Unit
        }

        when (kind) {
            0 -> {
                // The name takes the leftover width, keeps a 10 dp gap before the toggle and is
                // limited to one line; day and night use the same colour.
                TextKt.Text(
                    server?.name ?: "My Server",
                    with(rowScope) { GlanceModifier.defaultWeight() }
                        .padding(0.dp, 0.dp, 10.dp, 0.dp)
                        .clickable(DnsWidget.openAppAction),
                    TextStyle(
                        color = ColorProvider(
                            day = colors.color,
                            night = colors.color,
                        ),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    1,
                    composer,
                    3072,
                    0,
                )
                // Drawn after the weighted child, so the toggle keeps its own width.
                actions.toggleIcon(enabled, spacing, 0.0f, composer, 0, 4)
            }
            else -> {
                // The details column leaves a 12 dp gap before the toggle, 2 dp more than the name
                // variant.
                ColumnKt.Column_K4GKKTE(
                    with(rowScope) { GlanceModifier.defaultWeight() }
                        .padding(0.dp, 0.dp, 12.dp, 0.dp)
                        .clickable(DnsWidget.openAppAction),
                    0,
                    0,
                    ComposableLambdas.remember(-1988160155, ServerDetailsLambda(server, colors, 1), composer),
                    composer,
                    3072,
                    6,
                )
                actions.toggleIcon(enabled, spacing, 0.0f, composer, 0, 4)
            }
        }
        return Unit
    }
}
