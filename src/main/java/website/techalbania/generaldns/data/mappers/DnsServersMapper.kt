/*
 * Converts a server-list response entity into domain DnsServers, one per server entry, or returns
 * null when the entity has no server list. Missing strings become empty while the sponsor stays
 * nullable. Coordinates are parsed into a Location tagged "Destination", dropping to 0.0, 0.0 when
 * absent or unparseable.
 */
package website.techalbania.generaldns.data.mappers

import android.location.Location
import website.techalbania.generaldns.data.api.entities.DnsServerResponseEntity
import website.techalbania.generaldns.domain.models.DnsServers

class DnsServersMapper : NetworkMapper<DnsServerResponseEntity, List<DnsServers>?> {

    override fun invoke(entity: DnsServerResponseEntity): List<DnsServers>? {
        // An empty server list maps to an empty list, not null. Distance keeps its default 0.0
        // here.
        return entity.servers?.map { serverEntity ->
            DnsServers(
                serverEntity.url ?: "",
                generateLocation(serverEntity.lat, serverEntity.lon),
                serverEntity.name ?: "",
                serverEntity.sponsor,
                serverEntity.host ?: "",
                serverEntity.country ?: ""
            )
        }
    }

    private fun generateLocation(latitude: String?, longitude: String?): Location {

        val location = Location("Destination")

        try {

            location.latitude = latitude?.toDouble() ?: 0.0
            location.longitude = longitude?.toDouble() ?: 0.0

        } catch (ex: Exception) {

            location.latitude = 0.0
            location.longitude = 0.0
        }

        return location
    }
}
