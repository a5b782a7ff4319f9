/*
 * Moshi-mapped speed test server entry whose generated adapter is LibreSpeedServerDtoJsonAdapter.
 * Every field has a default, so a missing JSON key falls back to it: the four endpoint fields
 * default to PHP file names and sponsorUrl to null.
 */
package website.techalbania.generaldns.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibreSpeedServerDto(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "server") val server: String = "",
    @Json(name = "dlURL") val dlURL: String = "garbage.php",
    @Json(name = "ulURL") val ulURL: String = "empty.php",
    @Json(name = "pingURL") val pingURL: String = "empty.php",
    @Json(name = "getIpURL") val getIpURL: String = "getIP.php",
    @Json(name = "country") val country: String = "",
    @Json(name = "sponsorName") val sponsorName: String = "",
    @Json(name = "sponsorURL") val sponsorUrl: String? = null
)
