package unnamed

/**
 * Server-list repository: serves the database cache while it is fresh, otherwise
 * fetches from the remote API and persists the result, falling back to the
 * cache and then to the bundled seed servers on failure.
 */
class ServerRepository(
    private val api: LibreSpeedApi,
    private val dataSource: ServerDataSource
) {

    // Bundled seed servers, used as final fallback after fetch + cache both fail
    private val serverCache: List<Server> by lazy {
        LibreSpeedServers.SERVERS.map { it.toEntity().toServer() }
    }

    /** Get servers — from cache if fresh, from API if stale, seed data as last resort.
     * Set forceRefresh=true to bypass cache. */
    suspend fun fetchServers(forceRefresh: Boolean): Result<List<Server>> {
        // This is read before any fetch, so the fallback returns this snapshot even if deleteAll
        // ran and insertAll then threw.
        val cachedServers = dataSource.getAllServers().map { it.toServer() }
        val lastFetched = dataSource.getLastFetchedAt()
        // A missing fetch time counts as age from zero, which is always past the limit, so the
        // cache is stale until a fetch is recorded.
        val cacheAge = System.currentTimeMillis() - (lastFetched ?: 0L)
        // Cache expires after 24 hours
        val cacheStale = cacheAge > 86_400_000L

        // Return cached data if fresh and not forcing refresh
        if (cachedServers.isNotEmpty() && !cacheStale && !forceRefresh) {
            return Result.success(cachedServers)
        }

        return runCatching {
            val response = api.fetch()
            val remoteServers = if (response.isSuccessful) response.body() else emptyList()

            if (!remoteServers.isNullOrEmpty()) {
                val serverEntities = remoteServers.map { it.toEntity() }
                dataSource.deleteAll()
                dataSource.insertAll(serverEntities)
                serverEntities.map { it.toServer() }
            } else {
                // Throwing sends both a non-successful response and an empty body to the same
                // fallback as a network error.
                throw IllegalStateException("Empty server list received from API")
            }
        }.recoverCatching { e ->
            // Fallback: return whatever we have cached
            if (cachedServers.isNotEmpty()) {
                return@recoverCatching cachedServers
            }

            try {
                val serverEntities = LibreSpeedServers.SERVERS.map { it.toEntity() }
                dataSource.deleteAll()
                dataSource.insertAll(serverEntities)
            } catch (_: Throwable) {
                // Caching failed — still return seed data for this session
            }
            // The fetch error is rethrown only when the seed list itself is empty.
            serverCache.takeIf { it.isNotEmpty() } ?: throw e
        }
    }
}
