/*
 * Pairs a Wi-Fi SSID with a selection flag and an optional DNS server, for Moshi JSON.
 */
package website.techalbania.generaldns.presentation.features.server.model

import com.squareup.moshi.JsonClass
import website.techalbania.generaldns.domain.models.DNSModel

@JsonClass(generateAdapter = true)
data class WifiDnsEntry(
    val ssid: String,
    val isSelected: Boolean = false,
    val dnsModel: DNSModel? = null,
)
