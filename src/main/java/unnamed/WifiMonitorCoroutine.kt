/*
 * Saves Wi-Fi toggles; the exclusive toggle first starts or stops the network monitor service.
 */
package unnamed

import android.content.Intent

import website.techalbania.generaldns.services.wifi.NetworkMonitorService

internal suspend fun WifiSettingsViewModel.blockAccess(value: Boolean) {
    storage.putBoolean("key_block_access", value)
}

internal suspend fun WifiSettingsViewModel.exclusiveWifi(value: Boolean) {
    // Starts only when allowed and not already running; otherwise a true value just saves the
    // flag.
    if (value &&
        canStartNetworkMonitor(appContext) &&
        !isServiceRunning(dispatchers.context, NetworkMonitorService::class.java)
    ) {
        dispatchers.startNetworkMonitor()
    } else if (!value) {
        val service = dispatchers
        try {
            // Any failure while stopping is swallowed, so the flag is still saved.
            service.context.stopService(Intent(service.context, NetworkMonitorService::class.java))
        } catch (e: Exception) {
            // ignore
        }
    }
    storage.putBoolean("key_exclusive_wifi", value)
}
