/*
 * Returns the model list from getDNSList, or null when that call returns null.
 */
package website.techalbania.generaldns.ui.dnsactivity

import website.techalbania.generaldns.common.utils.getDNSList
import website.techalbania.generaldns.domain.models.DNSModel

suspend fun MainActivity.loadDnsList(): List<DNSModel>? =
    getDNSList()?.modelList
