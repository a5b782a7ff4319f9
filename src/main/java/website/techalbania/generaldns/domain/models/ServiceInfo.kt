/*
 * Mutable holder wrapping a single DNSModel that can be replaced after construction.
 */
package website.techalbania.generaldns.domain.models

class ServiceInfo(
    var model: DNSModel
)
