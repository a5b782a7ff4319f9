/*
 * Reads and writes boolean flags in the private shared preferences file named theme. Each setter
 * opens an editor, writes one key and saves it asynchronously with apply. The matching getter
 * reads the same key with its own default.
 */
package website.techalbania.generaldns.ui.utils

import android.content.Context
import android.content.SharedPreferences

class DnsPrefs(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    fun setNightMode(state: Boolean?) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("NightMode", state ?: false)
        editor.apply()
    }

    fun setShowTermsOfUse(state: Boolean?) {
        val editor = sharedPreferences.edit()
        // A null state stores true, the same value showTermsOfUse assumes before the key is first
        // written.
        editor.putBoolean("terms_of_use_v2", state ?: true)
        editor.apply()
    }

    val showTermsOfUse: Boolean
        get() = sharedPreferences.getBoolean("terms_of_use_v2", true)

    fun setShowLocation(state: Boolean?) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("location_screen", state ?: true)
        editor.apply()
    }

    val showLocation: Boolean
        get() = sharedPreferences.getBoolean("location_screen", true)

    fun setShowConfig(state: Boolean?) {
        val editor = sharedPreferences.edit()
        // A null state stores false, while showConfig returns true until the key is first written,
        // so passing null and never writing give different results.
        editor.putBoolean("configuration_screen", state ?: false)
        editor.apply()
    }

    val showConfig: Boolean
        get() = sharedPreferences.getBoolean("configuration_screen", true)

    fun setAutoStart(state: Boolean?) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("auto_start", state ?: false)
        editor.apply()
    }

    val autoStart: Boolean
        get() = sharedPreferences.getBoolean("auto_start", false)

    /**
     * Reads the key setNightMode writes, giving false until it is first set.
     */
    fun loadNightMode(): Boolean {
        return sharedPreferences.getBoolean("NightMode", false)
    }
}
