/*
 * Declares suspending access to the DNS configuration, the list of DNS servers, and the single
 * closest server, which may be null.
 */
package website.techalbania.generaldns.domain.repository

import website.techalbania.generaldns.domain.models.DnsConfiguration
import website.techalbania.generaldns.domain.models.DnsServers

interface ServerRepository {
    suspend fun getConfiguration(): DnsConfiguration
    suspend fun getServers(): List<DnsServers>
    suspend fun getClosestServer(): DnsServers?

}
