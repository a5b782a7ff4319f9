/*
 * Renders one DNS server entry in one of three layouts, chosen by the integer variant. Variants 0
 * and 1 give the same output: the name, then one line with the primary and secondary addresses.
 * Any other variant gives a detailed block. It shows the name with a removal string, then separate
 * IPv4 and IPv6 groups, then an optional custom port line. The instance is itself a composable
 * lambda, so it can be passed wherever a @Composable () -> Unit is expected.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * All inputs are fixed at construction, so showing a different model, color or variant needs a new
 * instance.
 */
class DnsItemContent3 (
    private val model: DNSModel,
    private val textColor: Color,
    private val variant: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only 0 and 1 get the compact layout. Every other value, including negatives, falls
        // through to the detailed layout.
        when (variant) {
            0 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = model.name,
                        style = AppTheme.typography.g.copy(fontSize = 16.sp),
                        modifier = Modifier.padding(end = 6.dp),
                    )

                    // This check looks at firstDNS alone. If firstDNS is blank, no address line
                    // appears even when secondDNS is set. A blank secondDNS is still joined, so
                    // "A" and "" give "A, " with a trailing separator.
                    if (!model.firstDNS.isBlank()) {
                        val ns =
                            listOf(model.firstDNS, model.secondDNS)
                                .joinToString(", ")

                        Text(
                            text = ns,
                            style = AppTheme.typography.o,
                            color = textColor,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
            1 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(text = model.name, style = AppTheme.typography.g.copy(fontSize = 16.sp), modifier = Modifier.padding(end = 6.dp))
                    // This follows the same firstDNS-only rule as variant 0.
                    if (!model.firstDNS.isBlank()) {
                        val ns = listOf(model.firstDNS, model.secondDNS)
                            .joinToString(", ")
                        Text(text = ns, color = textColor, textAlign = TextAlign.End, style = AppTheme.typography.o)
                    }
                }
            }
            else -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = model.name + " " + stringResource(R.string.remove_permanently),
                        style =
                            AppTheme.typography.k.copy(
                                fontSize = 15.sp,
                                color = LocalThemeColors.current.s,
                            ),
                    )
                    // The IPv4 group appears when at least one of the two addresses is non-blank.
                    if (!(model.firstDNS.isBlank() && model.secondDNS.isBlank())) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                        ) {
                            Text(text = "IPv4:", style = AppTheme.typography.n.copy(color = textColor, fontWeight = FontWeight.r))
                            // Blank entries become null and are dropped before joining, so no
                            // stray separator appears. "" and "B" give "B", while "A" and "B" give
                            // "A,B" with no space, unlike the ", " in the compact layouts.
                            val ipV4 =
                                listOfNotNull(
                                    model.firstDNS.takeIf { !it.isBlank() },
                                    model.secondDNS.takeIf { !it.isBlank() },
                                ).joinToString(",")
                            Text(text = ipV4, style = AppTheme.typography.l)
                        }
                    }
                    // The IPv6 group needs useIPv6 plus at least one non-blank IPv6 address. When
                    // useIPv6 is false, stored IPv6 addresses stay hidden.
                    if (model.useIPv6 &&
                        !(model.firstDNSiPv6.isBlank() && model.secondDNSiPv6.isBlank())
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                        ) {
                            Text(text = "IPv6:", style = AppTheme.typography.n.copy(color = textColor, fontWeight = FontWeight.r))
                            // Addresses are joined with a comma and a newline, so two IPv6
                            // addresses show on separate lines.
                            val ipV6 =
                                listOfNotNull(
                                    model.firstDNSiPv6.takeIf { !it.isBlank() },
                                    model.secondDNSiPv6.takeIf { !it.isBlank() },
                                ).joinToString(",\n")
                            Text(text = ipV6, style = AppTheme.typography.l)
                        }
                    }
                    // The port line needs both useCustomPort and a non-null portNumber. The number
                    // is appended to the label through string concatenation.
                    if (model.useCustomPort && model.portNumber != null) {
                        Text(
                            text = stringResource(id = R.string.custom_port) + ": " + model.portNumber,
                            style = AppTheme.typography.l.copy(color = LocalThemeColors.current.s),
                        )
                    }
                }
            }
        }
    }
}
