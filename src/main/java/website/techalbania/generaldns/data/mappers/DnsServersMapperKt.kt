/*
 * Extension shortcut for server responses that builds a fresh DnsServersMapper per call and passes
 * its null result through unchanged.
 */
@file:JvmName("DnsServersMapperKt")

package website.techalbania.generaldns.data.mappers

import website.techalbania.generaldns.data.api.entities.DnsServerResponseEntity
import website.techalbania.generaldns.domain.models.DnsServers

fun DnsServerResponseEntity.mapToModel(): List<DnsServers>? {
    return DnsServersMapper().invoke(this)
}
