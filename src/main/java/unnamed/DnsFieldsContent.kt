/*
 * Renders the DNS edit fields for one mode chosen by kind and turns each edit into a full
 * DnsSettings that is sent through onChange. Kind 0 shows a DoH row, 1 a DoT host row, 2 two IPv6
 * rows, and any other value a row of two address fields for DNS1 and DNS2. Each edit callback
 * copies the other five values from model, puts the edited value in its slot and throws
 * IllegalStateException if any of those five is null. Because of this, model must be non-null,
 * with every DNS field other than the edited one set, before the user edits anything. The values
 * shown are read straight from model, and the class keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * kind picks the layout, and onChange receives the rebuilt settings. model may be null: the fields
 * then render with null values, but any edit throws because the first check already fails. For
 * example, with model null, typing in the DoH row throws "model.firstDNS is null".
 */
internal class DnsFieldsContent(
    private val kind: Int,
    private val onChange: SingleArgFunction,
    private val model: DNSModel?,
) {
    /**
     * This is a composable operator, so callers write content() inside composition. The when keeps
     * nothing between calls, so a different kind on recomposition swaps the layout outright.
     */
    @Composable
    internal operator fun invoke() {
        when (kind) {
            0 -> {
                // The DoH row shows model.dohUrl, and each change replaces only the fifth
                // DnsSettings argument.
                LabeledInputRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    label = "DoH",
                    value = model?.dohUrl,
                    onValueChange = {
                        val firstAddr = model?.firstDNS
                        val secondAddr = model?.secondDNS
                        val firstIpv6 = model?.firstDNSiPv6
                        val secondIpv6 = model?.secondDNSiPv6
                        val dot = model?.dotHost
                        if (firstAddr != null) {
                            // The checks run in a fixed order and each level throws for its own
                            // field, so only the first missing value is reported. For example,
                            // with secondDNS and dotHost both null, the message names secondDNS.
                            if (secondAddr != null) {
                                if (firstIpv6 != null) {
                                    if (secondIpv6 != null) {
                                        if (dot != null) {
                                            // DnsSettings takes its six values by position: first
                                            // and second address, first and second IPv6, DoH, DoT.
                                            // All six calls in this file keep that order, so a
                                            // reordered constructor must be matched in every one
                                            // of them.
                                            onChange(
                                                DnsSettings(
                                                    firstAddr,
                                                    secondAddr,
                                                    firstIpv6,
                                                    secondIpv6,
                                                    it,
                                                    dot,
                                                ),
                                            )
                                            // Returning from the lambda is what skips the throws
                                            // below; without it, the success path would fall
                                            // straight into them.
                                            return@LabeledInputRow
                                        }
                                        // Reached only when the four values checked above are set
                                        // and dotHost alone is missing.
                                        throw IllegalStateException(("model.dotHost is null"))
                                    }
                                    throw IllegalStateException(("model.secondDNSiPv6 is null"))
                                }
                                throw IllegalStateException(("model.firstDNSiPv6 is null"))
                            }
                            throw IllegalStateException(("model.secondDNS is null"))
                        }
                        throw IllegalStateException(("model.firstDNS is null"))
                    },
                )
            }

            1 -> {
                // The DoT row rebuilds the settings the same way as the DoH row, but the edited
                // text fills the sixth slot and dohUrl becomes one of the required values.
                LabeledInputRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    label = "DoT",
                    placeholder = "Host address",
                    value = model?.dotHost,
                    onValueChange = {
                        val firstAddr = model?.firstDNS
                        val secondAddr = model?.secondDNS
                        val firstIpv6 = model?.firstDNSiPv6
                        val secondIpv6 = model?.secondDNSiPv6
                        val doh = model?.dohUrl
                        if (firstAddr != null) {
                            if (secondAddr != null) {
                                if (firstIpv6 != null) {
                                    if (secondIpv6 != null) {
                                        if (doh != null) {
                                            // The new text goes last, after doh. Swapping these
                                            // two arguments would store the DoT host as the DoH
                                            // URL and the reverse.
                                            onChange(
                                                DnsSettings(
                                                    firstAddr,
                                                    secondAddr,
                                                    firstIpv6,
                                                    secondIpv6,
                                                    doh,
                                                    it,
                                                ),
                                            )
                                            return@LabeledInputRow
                                        }
                                        throw IllegalStateException(("model.dohUrl is null"))
                                    }
                                    throw IllegalStateException(("model.secondDNSiPv6 is null"))
                                }
                                throw IllegalStateException(("model.firstDNSiPv6 is null"))
                            }
                            throw IllegalStateException(("model.secondDNS is null"))
                        }
                        throw IllegalStateException(("model.firstDNS is null"))
                    },
                )
            }

            // Two stacked IPv6 rows. Only the first carries top padding, so the pair sits 6 dp
            // below whatever is above it, with no gap added between the two rows.
            2 -> {
                LabeledInputRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    label = "DNS 1",
                    placeholder = "IPv6 address",
                    value = model?.firstDNSiPv6,
                    onValueChange = {
                        val firstAddr = model?.firstDNS
                        val secondAddr = model?.secondDNS
                        val secondIpv6 = model?.secondDNSiPv6
                        val doh = model?.dohUrl
                        val dot = model?.dotHost
                        if (firstAddr != null) {
                            if (secondAddr != null) {
                                if (secondIpv6 != null) {
                                    if (doh != null) {
                                        if (dot != null) {
                                            // The new text takes the third slot. The old
                                            // firstDNSiPv6 is never read, which is why it is
                                            // absent from the checks above.
                                            onChange(
                                                DnsSettings(
                                                    firstAddr,
                                                    secondAddr,
                                                    it,
                                                    secondIpv6,
                                                    doh,
                                                    dot,
                                                ),
                                            )
                                            return@LabeledInputRow
                                        }
                                        throw IllegalStateException(("model.dotHost is null"))
                                    }
                                    throw IllegalStateException(("model.dohUrl is null"))
                                }
                                throw IllegalStateException(("model.secondDNSiPv6 is null"))
                            }
                            throw IllegalStateException(("model.secondDNS is null"))
                        }
                        throw IllegalStateException(("model.firstDNS is null"))
                    },
                )

                // The second IPv6 row mirrors the first: secondDNSiPv6 is left unchecked and the
                // edit goes into the fourth slot.
                LabeledInputRow(
                    modifier = Modifier.fillMaxWidth(),
                    label = "DNS 2",
                    placeholder = "IPv6 address",
                    value = model?.secondDNSiPv6,
                    onValueChange = {
                        val firstAddr = model?.firstDNS
                        val secondAddr = model?.secondDNS
                        val firstIpv6 = model?.firstDNSiPv6
                        val doh = model?.dohUrl
                        val dot = model?.dotHost
                        if (firstAddr != null) {
                            if (secondAddr != null) {
                                if (firstIpv6 != null) {
                                    if (doh != null) {
                                        if (dot != null) {
                                            // firstIpv6 stays third and the new text goes fourth,
                                            // so editing one IPv6 row never overwrites the other.
                                            onChange(
                                                DnsSettings(
                                                    firstAddr,
                                                    secondAddr,
                                                    firstIpv6,
                                                    it,
                                                    doh,
                                                    dot,
                                                ),
                                            )
                                            return@LabeledInputRow
                                        }
                                        throw IllegalStateException(("model.dotHost is null"))
                                    }
                                    throw IllegalStateException(("model.dohUrl is null"))
                                }
                                throw IllegalStateException(("model.firstDNSiPv6 is null"))
                            }
                            throw IllegalStateException(("model.secondDNS is null"))
                        }
                        throw IllegalStateException(("model.firstDNS is null"))
                    },
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2, negatives included, ends up here. Both fields are
                // weighted 1f, so they split the row's width evenly after the 2 dp gap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The DNS1 field shows model.firstDNS and is marked isDefault = true. Its
                    // callback parameter can be null, and a null address throws instead of being
                    // stored.
                    IpAddressField(
                        onAddressChange = {
                            val secondAddr = model?.secondDNS
                            val firstIpv6 = model?.firstDNSiPv6
                            val secondIpv6 = model?.secondDNSiPv6
                            val doh = model?.dohUrl
                            val dot = model?.dotHost
                            val title = model?.firstDNS
                            if (secondAddr != null) {
                                if (firstIpv6 != null) {
                                    if (secondIpv6 != null) {
                                        if (doh != null) {
                                            if (dot != null) {
                                                // Editing DNS1 does not require the model's current
                                                // firstDNS to be non-null, because that value is
                                                // replaced by the new address.
                                                if (title != null || model != null) {
                                                    // Even with all five model values present, a null
                                                    // address from the field throws "address is null".
                                                    if (it != null) {
                                                        // The new address takes the first slot and the other
                                                        // five values are carried over unchanged.
                                                        onChange(
                                                            DnsSettings(
                                                                it,
                                                                secondAddr,
                                                                firstIpv6,
                                                                secondIpv6,
                                                                doh,
                                                                dot,
                                                            ),
                                                        )
                                                        return@IpAddressField
                                                    }
                                                    throw IllegalStateException(("address is null"))
                                                }
                                                throw IllegalStateException(("model.firstDNS is null"))
                                            }
                                            throw IllegalStateException(("model.dotHost is null"))
                                        }
                                        throw IllegalStateException(("model.dohUrl is null"))
                                    }
                                    throw IllegalStateException(("model.secondDNSiPv6 is null"))
                                }
                                throw IllegalStateException(("model.firstDNSiPv6 is null"))
                            }
                            throw IllegalStateException(("model.secondDNS is null"))
                        },
                        modifier = Modifier.weight(1f),
                        title = "DNS1",
                        value = model?.firstDNS,
                        isDefault = true
                    )

                    // The DNS2 field follows the same pattern: secondDNS is left unchecked because
                    // the edit replaces it, and firstDNS is required.
                    IpAddressField(
                        onAddressChange = {
                            val firstAddr = model?.firstDNS
                            val firstIpv6 = model?.firstDNSiPv6
                            val secondIpv6 = model?.secondDNSiPv6
                            val doh = model?.dohUrl
                            val dot = model?.dotHost
                            if (firstAddr != null) {
                                if (firstIpv6 != null) {
                                    if (secondIpv6 != null) {
                                        if (doh != null) {
                                            if (dot != null) {
                                                // As with DNS1, a null address is refused only after
                                                // every model value has passed its check, so a
                                                // missing model field is reported first.
                                                if (it != null) {
                                                    // The new address goes into the second slot, next to
                                                    // the unchanged firstDNS.
                                                    onChange(
                                                        DnsSettings(
                                                            firstAddr,
                                                            it,
                                                            firstIpv6,
                                                            secondIpv6,
                                                            doh,
                                                            dot,
                                                        ),
                                                    )
                                                    return@IpAddressField
                                                }
                                                throw IllegalStateException(("address is null"))
                                            }
                                            throw IllegalStateException(("model.dotHost is null"))
                                        }
                                        throw IllegalStateException(("model.dohUrl is null"))
                                    }
                                    throw IllegalStateException(("model.secondDNSiPv6 is null"))
                                }
                                throw IllegalStateException(("model.firstDNSiPv6 is null"))
                            }
                            throw IllegalStateException(("model.firstDNS is null"))
                        },
                        modifier = Modifier.weight(1f),
                        title = "DNS2",
                        value = model?.secondDNS,
                        isDefault = false
                    )
                }
            }
        }
}
}
