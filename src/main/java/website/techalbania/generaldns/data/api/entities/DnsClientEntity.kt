/*
 * Maps the attributes of a client XML element onto a data class with the Simple XML framework; it
 * fills the client field of the configuration response. Every attribute is optional and kept as a
 * nullable String, so values such as lat, lon or the ISP averages arrive as raw text, and a
 * missing attribute leaves null.
 */
package website.techalbania.generaldns.data.api.entities

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "client", strict = false)
data class DnsClientEntity(
    @param:Attribute(name = "ip", required = false)
    @get:Attribute(name = "ip", required = false)
    var ip: String?,

    @param:Attribute(name = "lat", required = false)
    @get:Attribute(name = "lat", required = false)
    var lat: String?,

    @param:Attribute(name = "lon", required = false)
    @get:Attribute(name = "lon", required = false)
    var lon: String?,

    @param:Attribute(name = "isp", required = false)
    @get:Attribute(name = "isp", required = false)
    var isp: String?,

    @param:Attribute(name = "rating", required = false)
    @get:Attribute(name = "rating", required = false)
    var rating: String?,

    @param:Attribute(name = "isprating", required = false)
    @get:Attribute(name = "isprating", required = false)
    var ispRating: String?,

    @param:Attribute(name = "ispulavg", required = false)
    @get:Attribute(name = "ispulavg", required = false)
    var ispulavg: String?,

    @param:Attribute(name = "ispdlavg", required = false)
    @get:Attribute(name = "ispdlavg", required = false)
    var ispdlavg: String?,

    @param:Attribute(name = "loggedin", required = false)
    @get:Attribute(name = "loggedin", required = false)
    var loggedIn: String?,

    @param:Attribute(name = "country", required = false)
    @get:Attribute(name = "country", required = false)
    var country: String?

)
