/*
 * Fetches the DNS configuration and the server list from the API service and maps them to domain
 * models. It then picks the server nearest to the configuration's location. getClosestServer runs
 * the other two methods one after the other on the IO dispatcher. It then scans the list, keeping
 * the smallest distance seen so far.
 */
package website.techalbania.generaldns.domain.repository

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import website.techalbania.generaldns.data.api.ApiService
import website.techalbania.generaldns.data.mappers.mapToModel
import website.techalbania.generaldns.domain.models.DnsConfiguration
import website.techalbania.generaldns.domain.models.DnsServers

// Starting distance bound for the closest-server search, in metres
private const val SERVER_MAX_DISTANCE = 1.9349458E7

class ServerRepositoryImpl @Inject constructor(
    private val apiService: ApiService
): ServerRepository {

    override suspend fun getConfiguration(): DnsConfiguration {
        return apiService
            .getConfiguration()
            .mapToModel()
    }

    override suspend fun getServers(): List<DnsServers> {
        return apiService
            .getServers()
            .mapToModel() ?: emptyList()
    }

    override suspend fun getClosestServer(): DnsServers? {

        val configuration = withContext(Dispatchers.IO) {
            getConfiguration()
        }

        val serversList = withContext(Dispatchers.IO) {
            getServers()
        }

        var closest: DnsServers? = null
        var closest_distance = SERVER_MAX_DISTANCE

        // With no configured location, no distance is measured and the method returns null.
        configuration.location?.let { geoPoint ->
            for (server in serversList) {
                val distance = geoPoint.distanceTo(server.location).toDouble()
                // The comparison is strict, so the first of two equally distant servers is kept. A
                // server that is not nearer than the starting bound is never chosen.
                if (closest_distance > distance) {
                    closest_distance = distance
                    closest = server.copy(distance = closest_distance)
                    Log.d("serverResponseRepo: ", "server $closest")
                }
            }
        }

        Log.d("serverResponseRepo: ", "closest server $closest")
        return closest
    }
}
