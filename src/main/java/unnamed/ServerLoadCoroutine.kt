/*
 * Runs three suspend tasks against a SettingsViewModel: filling the package state once, stopping
 * the network monitor service, and restoring DNS settings while access is blocked.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.services.wifi.NetworkMonitorService

class ServerLoadCoroutine(
  @JvmField val owner: SettingsViewModel
) {
  suspend fun loadInstalledPackages() {
    // Runs only while the state is empty, so an already loaded value is kept; the package lookup
    // runs on the IO dispatcher.
    if (owner.themeState.value.isEmpty()) {
      val packages = setOf("com.google.android.projection.gearhead")
      val packageManager = owner.appContext.packageManager
      owner.themeState.value = withContext(Dispatchers.IO) {
        loadPackages(
          packageManager,
          owner,
          packages
        )
      }
    }
  }
  suspend fun stopNetworkService() {
    val context = owner.appContext
    val dispatchers = owner.dispatchers
    if (context.isConnected() && (dispatchers as DnsServiceController).context.isServiceRunning(NetworkMonitorService::class.java)) {
      val serviceContext = (dispatchers as DnsServiceController).context
      try {
        serviceContext.stopService(Intent(serviceContext, NetworkMonitorService::class.java))
      } catch (_: Exception) {
      }
      // The controller is stopped half a second after the stop request even when stopService
      // threw, because that exception is swallowed.
      delay(500)
      (owner.dispatchers as DnsServiceController).stop()
    }
  }

  suspend fun reloadServers() {
    val blockAccess = owner.blockAccessFlow
    val appListSource = owner.appListSource
    appListSource.value = buildList {
      addAll(owner.appListHolder.appListState.value.items.map(DNSModel::id))
    }
    blockAccess.value = true
    try {
      owner.dataStore.restoreDnsOnBoot()
    } finally {
      blockAccess.value = false
      appListSource.value = emptyList()
    }
  }
}
