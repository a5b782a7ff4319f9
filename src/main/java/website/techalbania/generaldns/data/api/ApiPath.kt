package website.techalbania.generaldns.data.api

/**
 * Consolidates all API Paths
 */
object ApiPath {
    /**
     * Relative paths with no leading slash, so Retrofit keeps the base URL's own path.
     */
    const val CONFIGURATION = "speedtest-config.php"
    const val SERVERS = "speedtest-servers-static.php"
}
