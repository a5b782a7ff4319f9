/*
 * Holds all per-SSID DNS entries, defaulting to an empty list.
 */
package website.techalbania.generaldns.presentation.features.server.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiDnsMap(
    val entries: List<WifiDnsEntry> = emptyList(),
)
