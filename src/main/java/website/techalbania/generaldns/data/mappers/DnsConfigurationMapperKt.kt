/*
 * Extension shortcut that maps a configuration response through a new DnsConfigurationMapper on
 * each call; Java callers see it in class DnsConfigurationMapperKt.
 */
@file:JvmName("DnsConfigurationMapperKt")

package website.techalbania.generaldns.data.mappers

import website.techalbania.generaldns.data.api.entities.DnsConfigurationResponseEntity
import website.techalbania.generaldns.domain.models.DnsConfiguration

fun DnsConfigurationResponseEntity.mapToModel(): DnsConfiguration {
    return DnsConfigurationMapper().invoke(this)
}
