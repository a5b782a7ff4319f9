/*
 * Reacts to a broadcast by checking the autoStart preference and, when it is on, reading a DNS
 * model stored as JSON under "dnsModel" in the default shared preferences. On Android O and later
 * it only posts a status notification that carries the raw JSON. On older versions it parses the
 * model and starts DNSService directly, passing the model and an "origin_startup" origin extra.
 */
package website.techalbania.generaldns.domain.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import website.techalbania.generaldns.R
import website.techalbania.generaldns.common.utils.makeStatusNotification
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.ui.utils.DnsPrefs

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val autoStart = DnsPrefs(context).autoStart
        when (autoStart) {

            true -> startService(context)
            false -> {
                // Do Nothing
            }
        }
    }

    private fun startService(context: Context){
        val gson = GsonBuilder().create()
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val dnsModel = pref.getString("dnsModel", "")
        // A missing or empty stored model means nothing is posted or started.
        if (!dnsModel.isNullOrEmpty()) {
            // Any exception from JSON parsing or from starting the service is caught and ignored,
            // so a malformed stored model ends quietly.
            try {
                val model = gson.fromJson(dnsModel, DNSModel::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.makeStatusNotification(context.getString(R.string.service_ready), dnsModel)
                }else{
                    val startService = Intent(context, DNSService::class.java)
                    startService.putExtra("DNSModelIntent", model)
                    startService.putExtra("origin", "origin_startup")
                    context.startService(startService)

                }
            } catch (e: Exception) {

            }
        }
    }
}
