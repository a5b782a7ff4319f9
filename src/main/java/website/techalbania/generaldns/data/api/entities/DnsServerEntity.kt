/*
 * Describes one server XML element from the server list response, with each attribute mapped to a
 * nullable String. Coordinates stay as text, so callers must parse them, and a missing attribute
 * gives null.
 */
package website.techalbania.generaldns.data.api.entities

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Because the root is non-strict, attributes not declared here are ignored during parsing instead
 * of causing an error.
 */
@Root(name = "server", strict = false)
data class DnsServerEntity(
    @param:Attribute(name = "url", required = false)
    @get:Attribute(name = "url", required = false)
    var url: String?,

    @param:Attribute(name = "lat", required = false)
    @get:Attribute(name = "lat", required = false)
    var lat: String?,

    @param:Attribute(name = "lon", required = false)
    @get:Attribute(name = "lon", required = false)
    var lon: String?,

    @param:Attribute(name = "name", required = false)
    @get:Attribute(name = "name", required = false)
    var name: String?,

    @param:Attribute(name = "sponsor", required = false)
    @get:Attribute(name = "sponsor", required = false)
    var sponsor: String?,

    @param:Attribute(name = "host", required = false)
    @get:Attribute(name = "host", required = false)
    var host: String?,

    @param:Attribute(name = "country", required = false)
    @get:Attribute(name = "country", required = false)
    var country: String?
)
