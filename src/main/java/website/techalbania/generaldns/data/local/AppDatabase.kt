/*
 * Abstract DataStoreHandle subclass exposing two accessors, dnsServerDao and speedTestServerDao,
 * that a concrete subclass must supply.
 */
package website.techalbania.generaldns.data.local

import unnamed.DataStoreHandle
import unnamed.DnsStoreRepository
import unnamed.ServerDataSource

abstract class AppDatabase : DataStoreHandle() {
    abstract fun dnsServerDao(): DnsStoreRepository
    abstract fun speedTestServerDao(): ServerDataSource
}
