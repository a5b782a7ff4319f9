/*
 * Wraps the settings root of the server list response and collects its servers element into a list
 * of DnsServerEntity.
 */
package website.techalbania.generaldns.data.api.entities

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "settings", strict = false)
data class DnsServerResponseEntity(
    @param:ElementList(name = "servers", required = false)
    @get:ElementList(name = "servers", required = false)
    var servers: List<DnsServerEntity>? = emptyList()
)
