/*
 * Domain record for one server; distance is mutable and defaults to 0.0, which the mapper never
 * changes.
 */
package website.techalbania.generaldns.domain.models

import android.location.Location

data class DnsServers(
    val url: String,
    val location: Location?,
    val serverName: String,
    val serverSponsor: String?,
    val hostAddress: String,
    val country: String,
    var distance: Double = 0.0
)
