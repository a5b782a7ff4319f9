/*
 * Takes a Wi-Fi SSID and, if there is one, passes it with the last stored SSID to
 * handleSsidChange. kind 0 queries WifiManager only when fine location permission is granted,
 * while kind 1 uses the SSID given at construction.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat

class WifiSsidSaver private constructor(
    private val kind: Int,
    private val holder: WifiDnsHandler,
    private val savedSsid: String?,
) : suspend (nh0) -> Unit {
    constructor(holder: WifiDnsHandler) : this(0, holder, null)
    constructor(holder: WifiDnsHandler, ssid: String) : this(1, holder, ssid)

    override suspend fun invoke(scope: nh0) {
        // A null from either branch returns at once, before the store is read, so handleSsidChange
        // never gets a null current SSID.
        val currentSsid = when (kind) {
            0 -> {
                val context = holder.context
                val hasPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    @Suppress("MissingPermission")
                    val rawSsid = wifiManager.connectionInfo?.ssid
                    // One quote is stripped from each end, so "Home" becomes Home; blank values
                    // and <unknown ssid> become null.
                    rawSsid?.removePrefix("\"")?.removeSuffix("\"")
                        ?.takeIf { it.isNotBlank() && it != "<unknown ssid>" }
                } else {
                    null
                }
            }
            else -> savedSsid
        } ?: return
        // The SSID stored on the previous check is handed over together with the current one
        val lastSsid = holder.dataStore.read(c73("key_last_wifi_ssid"), "")
        // lastSsid is the empty string when nothing is stored under the key.
        holder.handleSsidChange(lastSsid, currentSsid)
    }
}
