/*
 * Renders one DNS server card inside a Glance column: a full-width row holding ServerNameRow,
 * then, when showText is true, a detail area that fires DnsWidget.openAppAction when tapped. The
 * two constructors take the same values in different parameter orders, and each records its choice
 * in variant. invoke picks the layout from variant: variant 0 shows the server's first DNS address
 * as one line of text, and any other variant shows DnsServerContent instead.
 */
package unnamed

import androidx.glance.action.clickable
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.domain.models.DNSModel

class DnsCardContent2 {
    /**
     * Only the constructors set this, to 0 or 1. invoke treats any value other than 0 as the
     * DnsServerContent layout.
     */
    @JvmField val variant: Int
    @JvmField val showText: Boolean
    @JvmField val dns: DNSModel?
    @JvmField val colors: ServerColors
    @JvmField val clickAction: DnsWidget
    @JvmField val selected: Boolean
    @JvmField val spacing: Float

    /**
     * Builds the variant 0 card, whose detail area is a single line of text.
     */
    constructor(
        showText: Boolean,
        dns: DNSModel?,
        colors: ServerColors,
        clickAction: DnsWidget,
        selected: Boolean,
        spacing: Float
    ) {
        variant = 0
        this.showText = showText
        this.dns = dns
        this.colors = colors
        this.clickAction = clickAction
        this.selected = selected
        this.spacing = spacing
    }

    /**
     * Builds the variant 1 card, whose detail area is DnsServerContent. Only the parameter order
     * differs from the other constructor.
     */
    constructor(
        showText: Boolean,
        clickAction: DnsWidget,
        selected: Boolean,
        spacing: Float,
        dns: DNSModel?,
        colors: ServerColors
    ) {
        variant = 1
        this.showText = showText
        this.clickAction = clickAction
        this.selected = selected
        this.spacing = spacing
        this.dns = dns
        this.colors = colors
    }

    /**
     * Both branches pass selected to ServerNameRow as enabled. The detail area is drawn only when
     * showText is true.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (variant) {
            0 -> {
                Row(
                    modifier = androidx.glance.GlanceModifier.fillMaxWidth(),
                    verticalAlignment = androidx.glance.layout.Alignment.CenterVertically
                ) {
                    ServerNameRow(
                        server = dns,
                        colors = colors,
                        actions = clickAction,
                        enabled = selected,
                        spacing = spacing
                    )
                }
                if (showText) {
                    // Falls back to an em dash when dns is null or its firstDNS is null. maxLines
                    // = 1 keeps the card to a single line.
                    androidx.glance.text.Text(
                        text = dns?.firstDNS ?: "—",
                        modifier = androidx.glance.GlanceModifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .clickable(DnsWidget.openAppAction),
                        style = androidx.glance.text.TextStyle(
                            color = androidx.glance.color.ColorProvider(colors.textColor, colors.textColor),
                            fontSize = TextUnits.sp(13)
                        ),
                        maxLines = 1
                    )
                }
            }
            else -> {
                Row(
                    modifier = androidx.glance.GlanceModifier.fillMaxWidth(),
                    verticalAlignment = androidx.glance.layout.Alignment.CenterVertically
                ) {
                    ServerNameRow(
                        actions = clickAction,
                        enabled = selected,
                        spacing = spacing,
                        server = dns,
                        colors = colors
                    )
                }
                if (showText) {
                    // Uses a top padding of 10 dp and a start padding of 2 dp, where variant 0
                    // uses a top padding of 8 dp.
                    androidx.glance.layout.Column(
                        modifier = androidx.glance.GlanceModifier
                            .fillMaxWidth()
                            .padding(start = 2.dp, top = 10.dp)
                            .clickable(DnsWidget.openAppAction)
                    ) {
                        // Kind 0 is passed to DnsServerContent as a fixed value.
                        DnsServerContent(kind = 0, server = dns, colors = colors)
                    }
                }
            }
        }
    }
}
