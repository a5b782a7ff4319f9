/*
 * Collects DNS selection, network state, the tour preference, a busy flag and messages into
 * StateFlows bound to viewModelScope, and runs its work through ViewModelBase.launchTask at
 * construction, on skipTour and on reload. mutableBusy feeds both combined UI states, so a task
 * that toggles it updates the DNS and network views together. Writes go to the mutable flows, and
 * the screen reads the read-only views over them.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import website.techalbania.generaldns.domain.models.DNSModel

class ShowcaseDataHolder(
    logger: Logger2,
    networkInfo: NetworkInfoProvider,
    repository: AppRepository,
    preferences: PreferencesStore,
    dnsRepository: DnsRepository,
    dnsManager: DnsManager,
    networkMonitor: NetworkMonitor,
    context: Context
) : ViewModelBase(logger) {
    val repository: AppRepository = repository
    val preferences: PreferencesStore = preferences
    val dnsRepository: DnsRepository = dnsRepository
    val dnsManager: DnsManager = dnsManager
    val networkMonitor: NetworkMonitor = networkMonitor
    val dnsList = (dnsManager as DnsManagerImpl).dnsList
    val selectedDns = dnsManager.selectedDns
    val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = mutableUiState.asStateFlow()
    val pendingState = MutableStateFlow<Boolean?>(null)
    /**
     * Holds null until the stored flag, which defaults to true, is first read. The upstream stays
     * active for 5 seconds after the last collector leaves, so it survives brief configuration
     * changes.
     */
    val showTour = (preferences as PreferencesStoreImpl).getBoolean("key_show_tour", true)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val mutableBusy = MutableStateFlow(false)
    val busy = mutableBusy.asStateFlow()
    val mutableMessage = MutableStateFlow<String?>(null)
    val message = mutableMessage.asStateFlow()
    /**
     * Combined on Dispatchers.Default and started eagerly, so it is live from construction. Its
     * initial value uses the current busy flag and passes the selected DNS in both DNS slots,
     * which gives collectors a value before the combine first runs.
     */
    val dnsUiState = combine(mutableBusy, selectedDns, pendingState, DnsCombineLambda(4, 0, null))
        .flowOn(Dispatchers.Default)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DnsUiState(mutableBusy.value, selectedDns.value, selectedDns.value)
        )
    /**
     * The network state and the busy flag are combined lazily and start only while the state is
     * collected. The state holds null until the first combined value arrives.
     */
    val networkUiState = combine(
        (networkInfo as NetworkInfoProviderImpl).networkState,
        mutableBusy,
        NetworkCombineLambda(3, null)
    )
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Two tasks start as soon as the holder is built: TourTasks with 0, and ContextTask, which
     * holds the given context.
     */
    init {
        ViewModelBase.launchTask(this, TourTasks(this, null, 0))
        ViewModelBase.launchTask(this, ContextTask(this, context, null, 22))
    }

    /**
     * Launches TourTasks with 1 instead of 0, through the same launchTask path that init uses.
     */
    fun skipTour() {
        ViewModelBase.launchTask(this, TourTasks(this, null, 1))
    }

    fun reload() {
        ViewModelBase.launchTask(this, ReloadTask(this, null, 3))
    }
}
