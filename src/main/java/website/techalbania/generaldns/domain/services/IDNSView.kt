/*
 * Callbacks through which a view receives service status and DNS model.
 */
package website.techalbania.generaldns.domain.services

import website.techalbania.generaldns.domain.models.DNSModel

interface IDNSView {
    fun changeStatus(serviceStatus: Int)
    fun setServiceInfo(model: DNSModel)
}
