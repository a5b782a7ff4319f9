/*
 * Converts a DNS configuration response entity into the domain DnsConfiguration by reading its
 * optional client block. Missing text fields become empty strings. The latitude and longitude
 * strings are parsed into an Android Location tagged "Source", which falls back to zero
 * coordinates.
 */
package website.techalbania.generaldns.data.mappers

import android.location.Location
import website.techalbania.generaldns.data.api.entities.DnsConfigurationResponseEntity
import website.techalbania.generaldns.domain.models.DnsConfiguration

class DnsConfigurationMapper : NetworkMapper<DnsConfigurationResponseEntity, DnsConfiguration> {

    override fun invoke(entity: DnsConfigurationResponseEntity): DnsConfiguration {
        val ipAddress = entity.client?.ip ?: ""
        val location = generateLocation(entity.client?.lat, entity.client?.lon)
        val ispName = entity.client?.isp ?: ""
        val ispRating = entity.client?.ispRating ?: ""
        val countryCode = entity.client?.country ?: ""

        return DnsConfiguration(
            ipAddress,
            location,
            ispName,
            ispRating,
            countryCode
        )
    }


    private fun generateLocation(latitude: String?, longitude: String?): Location {

        val location = Location("Source")

        try {

            // If either string fails to parse, the catch resets both coordinates. So lat "41.3"
            // with lon "abc" yields 0.0, 0.0 rather than a half-set point. A null value gives 0.0
            // without throwing.
            location.latitude = latitude?.toDouble() ?: 0.0
            location.longitude = longitude?.toDouble() ?: 0.0

        } catch (ex: Exception) {

            location.latitude = 0.0
            location.longitude = 0.0
        }

        return location
    }
}
