/*
 * Reads the card style settings from the retry state's store, falling back to a radius of 36.0, a
 * border of 2.0, haptics on and Palette.defaultAccent. It then emits them as one CardStyle.
 */
package unnamed

class DnsStyleCollector(@JvmField val retryState: ColorRetryState) {

    suspend fun run() {
        // The cast throws if dataStore is not a PreferenceStore.
        val store = retryState.dataStore as PreferenceStore
        val radius = store.getValue(PreferenceKey("my_dns_corner_radius"), 36.0f)
        val border = store.getValue(PreferenceKey("my_dns_border_width"), 2.0f)
        val haptics = store.getValue(PreferenceKey("my_dns_use_haptics"), true)
        val color = store.getColor("my_dns_accent_color", Palette.defaultAccent).value
        retryState.state.emit(CardStyle(radius, border, haptics, color))
    }
}
