/*
 * Concrete AppDatabase that wires up its two accessors and change tracking for the dns_servers and
 * speed_test_servers tables. Each accessor field wraps a ServerDaoFactory, given this database and
 * index 0 or 1, in a LazyCache, and the dnsServerDao and speedTestServerDao overrides return its
 * value. The remaining overrides report no auto-migrations and supply the open helper.
 */
package website.techalbania.generaldns.data.local

import unnamed.DatabaseOpenHelper
import unnamed.DnsStoreRepository
import unnamed.InvalidationTracker
import unnamed.LazyCache
import unnamed.OpenHelper
import unnamed.ServerDaoFactory
import unnamed.ServerDataSource
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
  @JvmField
  val _dnsServerDao = LazyCache(ServerDaoFactory(this, 0))

  @JvmField
  val _speedTestServerDao = LazyCache(ServerDaoFactory(this, 1))

  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = mutableListOf<Any?>()

  override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are declared, so both maps stay empty and only the two named
    // tables are tracked.
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(
      database = this,
      shadowTablesMap = shadowTablesMap,
      viewTables = viewTables,
      tableNames = *arrayOf("dns_servers", "speed_test_servers")
    )
  }

  override fun createOpenHelper(): OpenHelper  = DatabaseOpenHelper(this)

  override fun getRequiredAutoMigrationSpecs(): Set<*> = mutableSetOf<Any?>()

  /**
   * Each accessor type maps to an empty list, so neither requires a type converter.
   */
  override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
    put(DnsStoreRepository::class, listOf())
    put(ServerDataSource::class, listOf())
  }

  override fun dnsServerDao(): DnsStoreRepository = _dnsServerDao.value

  override fun speedTestServerDao(): ServerDataSource = _speedTestServerDao.value
}
