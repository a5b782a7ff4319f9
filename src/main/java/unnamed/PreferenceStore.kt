/*
 * Stores and reads preferences through the Resolver given at construction. Reads take the first
 * snapshot from dataStore.resolve() and fall back to a default from the caller. Every write runs
 * inside PreferenceWriter.update with a block that sets or removes keys. A color may be stored
 * either as a Long or as a hex string, so it gets extra handling. Flows for a key are built by
 * FlowAdapter over the same resolved source.
 */
package unnamed

import java.util.LinkedHashMap

class PreferenceStore(@JvmField val dataStore: Resolver) : PreferenceStoreProvider {

    /** Reads the value stored under [key], or [default] when nothing is stored. */
    suspend fun <T> putValue(key: PreferenceKey<T>, default: T): T =
        (FlowOps.firstValue(dataStore.resolve()) as PreferenceSnapshot).get(key) ?: default

    // The color is stored as a hex string or as a Long; an empty or unparsable value falls back to
    // [default].
    override suspend fun getLong(key: String, default: Long): ColorValue {
        // Using an empty string as the read default sends a missing key into the length check
        // below.
        val stored: Any = putValue(PreferenceKey<Any>(key), "")
        if (stored is Long) {
            return ColorValue(stored)
        }
        val hex = stored.toString()
        if (hex.length == 0) {
            return ColorValue(default)
        }
        // Any leading 0x is stripped and the text is padded with 'f' to 8 characters before
        // parsing; anything the block throws becomes null and so the default.
        return runCatching {
            ColorValue(
                NumberParsing.toLong(
                    StringUtils.padToLength(StringUtils.stripPrefix("0x", hex), 8, 'f')
                )
            )
        }.getOrNull() ?: ColorValue(default)
    }

    override suspend fun setLong(key: String, value: Long) {
        val preferenceKey = PreferenceKey<Long>(key)
        PreferenceWriter.update(dataStore) { prefs -> prefs[preferenceKey] = value }
    }

    /**
     * Reads the Int under key through putValue and returns value when nothing is stored.
     */
    override suspend fun putIntValue(key: String, value: Int): Int = PreferenceKey<Int>(key)
        .let { putValue(it, value) }

    override suspend fun putInt(key: String, value: Int) {
        val preferenceKey = PreferenceKey<Int>(key)
        PreferenceWriter.update(dataStore) { prefs -> prefs[preferenceKey] = value }
    }

    override suspend fun setString(key: String, value: String) {
        val preferenceKey = PreferenceKeys.stringKey(key)
        PreferenceWriter.update(dataStore) { prefs -> prefs[preferenceKey] = value }
    }

    override suspend fun setFloat(key: String, value: Float) {
        val preferenceKey = PreferenceKey<Float>(key)
        PreferenceWriter.update(dataStore) { prefs -> prefs[preferenceKey] = value }
    }

    override suspend fun setStringSet(key: String, value: Set<String>) {
        val preferenceKey = PreferenceKey<Set<String>>(key)
        PreferenceWriter.update(dataStore) { prefs -> prefs[preferenceKey] = value }
    }

    override fun <T : Any?> newPreferenceFlow(key: PreferenceKey<T>, default: T) =
        FlowAdapter(dataStore.resolve(), key, default, 2)

    override fun newBooleanFlow(key: String, default: Boolean) =
        newPreferenceFlow(
            key = PreferenceKey(key),
            default = default
        )

    /**
     * All entries are written as boolean keys in one update call.
     */
    override suspend fun putMap(list: LinkedHashMap<String, Boolean>) {
        PreferenceWriter.update(dataStore) { prefs ->
            list.forEach { (name, enabled) -> prefs[PreferenceKeys.booleanKey(name)] = enabled }
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        val preferenceKey = PreferenceKeys.booleanKey(key)
        PreferenceWriter.update(dataStore) { prefs -> prefs[preferenceKey] = value }
    }

    /**
     * Each name in the array is removed inside one update call.
     */
    override suspend fun putStringArray(list: Array<String>) {
        PreferenceWriter.update(dataStore) { prefs ->
            list.forEach { prefs.remove(PreferenceKey<Any>(it)) }
        }
    }
}
