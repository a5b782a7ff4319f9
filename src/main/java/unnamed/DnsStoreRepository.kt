/*
 * Runs suspending reads and writes against AppDatabase, passing each operation to
 * performSuspending as a task object. Writes pass the flags (false, true), while load passes
 * (true, false). The companion helpers chain these calls in a fixed order.
 */
package unnamed

import website.techalbania.generaldns.domain.models.DNSModel

public class DnsStoreRepository(
    val dataStore: AppDatabase
) {

    val mutex: EntityAdapter = EntityAdapter(0)

    suspend fun saveModel(model: DNSModel) {
        // The task receives both this repository and the model.
        performSuspending(dataStore, false, true, DaoConnectionTask(19, this, model))
    }

    // Read-only, outside a transaction
    suspend fun load(): Any? = performSuspending(dataStore, true, false, ConnectionTask(18))

    suspend fun clear() {
        performSuspending(dataStore, false, true, ConnectionTask(15))
    }

    public companion object {
        @JvmStatic
        suspend fun updateFavorite(
            repository: DnsStoreRepository,
            dns: DNSModel
        ) {
            // If the model is not yet a favorite, task 17 runs first. For example, favorite false
            // runs task 17 and then FavoriteUpdateTask(true, id), while favorite true runs only
            // FavoriteUpdateTask(false, id).
            val newFavorite = !dns.favorite
            if (!dns.favorite) {
                performSuspending(repository.dataStore, false, true, ConnectionTask(17))
            }

            val id = dns.id
            performSuspending(repository.dataStore, false, true, FavoriteUpdateTask(newFavorite, id))
        }

        @JvmStatic
        suspend fun applyMode(
            repository: DnsStoreRepository,
            mode: Int
        ) {
            // The clear is awaited before the mode write is issued.
            repository.clear()
            performSuspending(repository.dataStore, false, true, ValueConnectionTask(mode, 3))
        }

        @JvmStatic
        suspend fun saveAll(
            repository: DnsStoreRepository,
            list: ArrayList<DNSModel>
        ) {
            // Each model is saved by its own separate write call, and an empty list does nothing.
            for (model in list) {
                repository.saveModel(model)
            }
        }
    }
}
