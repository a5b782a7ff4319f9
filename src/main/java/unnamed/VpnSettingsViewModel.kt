/*
 * Builds one shared settings state from stored preferences. Each StepItem contributes a Boolean
 * flow under its key, defaulting to true only for StepItem.DEFAULT, and CombineFlows merges these.
 * That result is joined with flows for TLS fragment chunk size, fragment delay, auto start and VPN
 * MTU. stateIn then exposes the combined flow in the view model's scope, starting from the same
 * defaults.
 */
package unnamed

import java.util.ArrayList

class VpnSettingsViewModel(
    app: AppHolder,
    val preferences: PreferenceStoreProvider
) : BaseViewModel(app) {

    val settingsState: SharedStateFlow

    init {
        val steps = StepItem.entries
        val capacity = CollectionMapper.size(steps, 10)
        val list = ArrayList<SuspendFunction>(capacity)

        for (item in steps) {
            val key = item.key
            val isDefault = item == StepItem.DEFAULT
            list.add((preferences as PreferenceStoreProviderImpl).putBoolean(key, isDefault))
        }

        val flows: Array<SuspendFunction> = list.toList().toTypedArray()
        val stepsFlow = CombineFlows(flows, 0)

        val store = preferences as PreferenceStoreProviderImpl

        val chunkSizeFlow = store.getFlow(
            PreferenceKey("tlsFragmentChunkSize"),
            2
        )
        val delayFlow = store.getFlow(
            PreferenceKey("tlsFragmentDelayMs"),
            0L
        )
        val autoStartFlow = store.putBoolean(
            "key_auto_start",
            false
        )
        val mtuFlow = store.getFlow(
            PreferenceKey("vpnMtu"),
            1500
        )

        val transform = SuspendWrapper(null)
        // Source order is steps, chunk size, delay, auto start and MTU, the same order as the
        // PreferenceDefaults arguments below.
        val sources = arrayOf<SuspendFunction>(stepsFlow, chunkSizeFlow, delayFlow, autoStartFlow, mtuFlow)
        val combined = CombinedFlow(5, sources, transform)

        val scope = ViewModelScope.get(this)
        val sharing = SharingWindow(5000L, Long.MAX_VALUE)
        val defaultStep = StepItem.DEFAULT

        // Until the combined flow emits, readers see these values, which match each preference's
        // own default.
        settingsState = CoroutineUtils.stateIn(combined, scope, sharing, PreferenceDefaults(defaultStep, 2, 0L, false, 1500))
    }
}
