/*
 * Exposes settings and app data as StateFlows for the settings screen. Each stored preference is
 * read from settingsStore as a flow and made hot in viewModelScope, starting from a default until
 * the first stored value arrives. The visible app list is loaded once, at construction, into
 * visibleAppsSource.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel(
    val appContext: Context,
    dependencies: BaseDependencies,
    val appsRepository: AppsRepository,
    val serviceController: ServiceController,
    val settingsStore: SettingsStore,
) : ViewModelBase(dependencies) {

    val installedApps = appsRepository.installedApps

    val visibleAppsSource = MutableStateFlow<List<Any?>>(emptyList())
    val visibleApps = visibleAppsSource.asStateFlow()

    val isLoading = MutableStateFlow(false)

    val hiddenApps = MutableStateFlow<List<Any?>>(emptyList())

    /**
     * Recomputed whenever any of the three sources emits. For example, installed [A, B, C] with
     * hidden [B] gives [A, C] together with the current loading flag.
     */
    val appsUiState = combine(installedApps, isLoading, hiddenApps) { apps, loading, hidden ->
        AppsUiState(apps.filterNot { it in hidden }, loading)
    }.stateIn(viewModelScope, defaultSharingStarted(), AppsUiState(emptyList(), false))

    val pingStatusSource = MutableStateFlow<Any>(PingIdle)
    /**
     * This is the same MutableStateFlow object, not a read-only view, so holders of pingStatus can
     * also set it.
     */
    val pingStatus = pingStatusSource

    val bypassApps = settingsStore.getFlow(stringSetPreferencesKey("bypassApps"), emptySet())
        .stateIn(viewModelScope, defaultSharingStarted(), emptySet())

    val blockAccess = settingsStore.getBooleanFlow("key_block_access", false)
        .stateIn(viewModelScope, defaultSharingStarted(), false)

    val exclusiveWifi = settingsStore.getBooleanFlow("key_exclusive_wifi", false)
        .stateIn(viewModelScope, defaultSharingStarted(), false)

    val wifiHistory = settingsStore.getFlow(stringSetPreferencesKey("wifi_history"), emptySet())
        .stateIn(viewModelScope, defaultSharingStarted(), emptySet())

    // Stored as a single string and decoded into a map by the store
    val trustedWifiDnsMap = settingsStore.getFlow(stringPreferencesKey("trusted_wifi_dns_map"), "")
        .map { settingsStore.parseDnsMap(it) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, defaultSharingStarted(), emptyMap())

    init {
        // Runs once per view model. Later changes to the repository reach visibleApps only if
        // something assigns visibleAppsSource again.
        launchInScope { visibleAppsSource.value = appsRepository.loadApps() }
    }
}
