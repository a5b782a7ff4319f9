/*
 * Domain result of configuration mapping; location and rating are nullable, though the mapper
 * always supplies them.
 */
package website.techalbania.generaldns.domain.models

import android.location.Location

data class DnsConfiguration(
    val ipAddress: String,
    val location: Location?,
    val ispName: String,
    val ispRating: String?,
    val countryCode: String
)
