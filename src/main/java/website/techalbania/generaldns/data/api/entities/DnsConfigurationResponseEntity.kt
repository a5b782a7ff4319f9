/*
 * Wraps the settings root of the configuration response around its optional client element, which
 * stays null when the element is absent.
 */
package website.techalbania.generaldns.data.api.entities

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "settings", strict = false)
data class DnsConfigurationResponseEntity(
    @param:Element(name = "client", required = false)
    @get:Element(name = "client", required = false)
    var client: DnsClientEntity?
)
