/*
 * Draws one of three small composable parts of a DNS server view from a DNS model that may be
 * null, chosen by kind. Kinds 0 and 1 show the IPv6 pair only when at least one IPv6 address is
 * not blank. In the other case kind 0 shows a single text line and kind 1 shows nothing. The last
 * kind draws the add or update button label. Every branch runs the same gate: when the composer
 * declines to run the body, it skips to the group end and the earlier output stays.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope

import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * kind selects the branch; kinds 0 and 1 dereference dnsModel with !!, while the last kind treats
 * null as a new server.
 */
class DnsDetailsLambda(
    val dnsModel: DNSModel?,
    val kind: Int
) : TriFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> {
                val scope = p1 as VisibilityScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // The body is skipped only when the masked bits equal 16 and shouldExecute, given
                // bit 0, agrees.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                    // Throws NullPointerException if the lambda was built with a null model.
                    val model = dnsModel!!
                    // The text branch needs both IPv6 fields blank; a single non-blank address is
                    // enough to show the group, and the blank one stays in the list.
                    if (TextChecks.isBlank(model.firstDNSiPv6) && TextChecks.isBlank(model.secondDNSiPv6)) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving, so switching branches replaces the old content instead of
                        // reusing its slots.
                        composerImpl.startReplaceGroup(1796235522)
                        val secondDNS = model.secondDNS
                        // Shows secondDNS, or secondDNSiPv6 when secondDNS has length zero, in the
                        // value style copied with 14 sp and 16 sp settings.
                        TextViews.text(if (secondDNS.length == 0) model.secondDNSiPv6 else secondDNS, null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copyOf(AppTypography.DEFAULT.valueStyle, 0L, Dimensions.sp(14), null, null, 0L,
                                Dimensions.sp(16), null, null, 16646137), composerImpl,
                            0, 0, 131070)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-151776918)
                        // Default mask 13 leaves only the top padding of 8 set; the group gets
                        // 1.0f and the content color read from the theme local.
                        DnsServerViews.serverGroup(PaddingKt.`padding_qDBjuR0$default`(EmptyModifier.EMPTY, 0.0f, 8.0f, 0.0f, 0.0f, 13, null),
                            "iPv6 Servers", ComposeUtils.painterOf(R.drawable.ic_my_dns_server_2, composerImpl, 6),
                            ListUtils.listOf(model.firstDNSiPv6, model.secondDNSiPv6), 1.0f,
                            (composerImpl.consume(LocalThemeColors.LOCAL) as ThemeColors).contentColor, composerImpl, 24630, 0)
                        composerImpl.endGroup(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
            1 -> {
                val scope = p1 as VisibilityScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                    val model = dnsModel!!
                    if (TextChecks.isBlank(model.firstDNSiPv6) && TextChecks.isBlank(model.secondDNSiPv6)) {
                        // With no IPv6 addresses this kind emits an empty group, which keeps the
                        // group structure balanced while drawing nothing.
                        composerImpl.startReplaceGroup(-796633725)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-796975841)
                        // Same server group as kind 0, but with 0.0f and a zero color in place of
                        // 1.0f and the theme color.
                        DnsServerViews.serverGroup(PaddingKt.`padding_qDBjuR0$default`(EmptyModifier.EMPTY, 0.0f, 8.0f, 0.0f, 0.0f, 13, null),
                            "iPv6 Servers", ComposeUtils.painterOf(R.drawable.ic_my_dns_server_2, composerImpl, 6),
                            ListUtils.listOf(model.firstDNSiPv6, model.secondDNSiPv6), 0.0f, 0L, composerImpl, 54,
                            48)
                        composerImpl.endGroup(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // This kind runs in a RowScope and needs no model, so null is allowed here.
                val scope = p1 as RowScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as UiComposerImpl
                // The label gets a vertical padding of 10 and the default horizontal padding,
                // since default mask 1 marks only the first value.
                if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                    // Button label: update for an existing server, add for a new one
                    TextViews.text(ComposeUtils.stringOf(composerImpl, if (dnsModel != null) R.string.server_form_update else R.string.server_form_add),
                        PaddingKt.`padding_VpY3zN4$default`(EmptyModifier.EMPTY, 0.0f, 10.0f, 1, null), 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, AppTypography.DEFAULT.buttonStyle, composerImpl, 48, 0, 131068)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
