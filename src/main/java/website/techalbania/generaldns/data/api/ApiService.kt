package website.techalbania.generaldns.data.api

import retrofit2.http.GET

import website.techalbania.generaldns.data.api.entities.DnsConfigurationResponseEntity
import website.techalbania.generaldns.data.api.entities.DnsServerResponseEntity

/**
 * Rest API service for My Dns Server
 */
interface ApiService {

    /**
     * Fetches data and deserializes
     */
    @GET(ApiPath.CONFIGURATION)
    suspend fun getConfiguration(): DnsConfigurationResponseEntity

    /**
     * Both calls are mapped from XML through the Simple XML annotations on the response entities.
     */
    @GET(ApiPath.SERVERS)
    suspend fun getServers(): DnsServerResponseEntity

}
