/*
 * Restores DNS protection from a background worker. It reads the current DNS and two preference
 * flags, and may start the network monitor. When auto start is on and the DNS is valid, it starts
 * the DNS service through the VPN repository. If VPN consent is still missing, it posts a
 * notification that opens DNSActivity instead of starting anything. In exclusive Wi-Fi mode, a DNS
 * saved for the current SSID in a stored JSON map replaces the current DNS. Every path returns
 * success, so WorkManager never retries a failed run.
 */
package website.techalbania.generaldns.domain.manager.bootmanager

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import unnamed.DnsRepository
import unnamed.MoshiProvider
import unnamed.NetworkRepository
import unnamed.PreferenceKey
import unnamed.UserPreferences
import unnamed.VpnRepository
import unnamed.isValidDNS

import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.DNSActivity
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsMap

@HiltWorker
class BootVpnWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val userPreferences: UserPreferences,
    private val dnsRepository: DnsRepository,
    private val networkRepository: NetworkRepository,
    private val vpnRepository: VpnRepository,
) : CoroutineWorker(context, workerParams) {

    private val appContext = context

    companion object {
        fun showVpnInactiveNotification(context: Context) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
            val intent = Intent(context, DNSActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The flags are needed to start an activity from a non-activity Context, and the
                // extra is for DNSActivity to read when it resumes.
                putExtra("auto_connect_on_resume", true)
            }
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; request code
            // 0 means repeated calls reuse the same PendingIntent.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            // On Android 8 and later the VERBOSE_NOTIFICATION channel must already exist, or the
            // notification is dropped.
            val builder = NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION")
                .setSmallIcon(R.drawable.ic_security_white)
                .setContentTitle("DNS Protection Inactive")
                .setContentText("Tap to re-enable VPN protection")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            val notification = builder.build()
            val notificationManager = NotificationManagerCompat.from(context)
            // The fixed id 1 with no tag makes a repeat call replace the earlier notification
            // instead of adding a second one.
            notificationManager.notify(null, 1, notification)
        }
    }

    override suspend fun doWork(): Result {
        return try {
            val currentDNS: DNSModel? = dnsRepository.getCurrentDNS()

            val autoStartVPN = userPreferences.getValue(PreferenceKey("key_auto_start"), false)
            val exclusiveModeEnabled = userPreferences.getValue(PreferenceKey("key_exclusive_wifi"), false)

            // The monitor starts whenever exclusive mode is on, even if auto start is off or the
            // DNS is invalid.
            if (exclusiveModeEnabled) {
                vpnRepository.startNetworkMonitor()
            }

            if (autoStartVPN && currentDNS.isValidDnsModel()) {
                val intent = VpnService.prepare(appContext)
                // A non-null intent means the user has not granted VPN consent. A worker cannot
                // show that dialog, so it notifies and stops.
                if (intent != null) {
                    showVpnInactiveNotification(appContext)
                    return Result.success()
                }

                // The !! cannot throw here because isValidDnsModel returns true only for a
                // non-null model.
                var dnsToStart = currentDNS!!
                if (exclusiveModeEnabled) {
                    // Prefer the DNS saved for the currently connected Wi-Fi network
                    try {
                        val json = userPreferences.getValue(PreferenceKey("trusted_wifi_dns_map"), "")
                        val wifiMap = if (json.isNotBlank()) {
                            // Blank or malformed JSON gives null, which falls back to an empty
                            // map; no SSID then matches, so the current DNS is kept.
                            try { MoshiProvider.provide().adapter(WifiDnsMap::class.java).fromJson(json) } catch (e: Exception) { null }
                        } else null
                        val resolvedMap = wifiMap ?: WifiDnsMap()
                        val currentSsid = networkRepository.getWifiSsid()
                        val specificEntry = resolvedMap.entries.find { it.ssid == currentSsid }
                        // If two entries share an SSID, find picks the first. For example, with
                        // entries Home then Home, the first Home DNS is used.
                        dnsToStart = specificEntry?.dnsModel ?: currentDNS
                    } catch (e: Exception) {
                        // Keep the current DNS when the Wi-Fi map cannot be read
                    }
                }

                vpnRepository.startDnsService(dnsToStart)
            }

            Result.success()
        } catch (e: Exception) {
            // Any exception is swallowed and reported as success, so the work is not rescheduled.
            Result.success()
        }
    }

    /**
     * A null receiver gives null == true, which is false.
     */
    private fun DNSModel?.isValidDnsModel(): Boolean {
        return this?.isValidDNS() == true
    }
}
