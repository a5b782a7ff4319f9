/*
 * Suspend extensions that save settings toggles to storage; the context-menu toggle instead
 * cancels a pending job when enabled and emits new UI state.
 */
package unnamed

internal suspend fun SettingsViewModel.autoStart(value: Boolean) {
    storage.putBoolean("key_auto_start", value)
}

internal suspend fun SettingsViewModel.themeSync(value: Boolean) {
    storage.putBoolean("key_theme", value)
    SettingsViewModel.lockVersion(themeState, value)
}

internal suspend fun SettingsViewModel.settingsFlowSync(value: Boolean) {
    if (value) {
        pendingJob.cancel(null)
    }
    // Either value also resets the dismissed-hint flag.
    val updated = uiState.value.copy(useContextMenu = value, dismissedContextMenuHint = false)
    uiState.emit(updated)
}
