/*
 * Wrapper holding an optional, reassignable list of DNSModel entries, null until assigned.
 */
package website.techalbania.generaldns.domain.models

data class DNSModelJSON(
    var modelList: List<DNSModel>? = null
)
