/*
 * Context and coroutine helpers for the DNS app. They parse the bundled dns_servers.json into
 * DNSModelJSON and post a status notification that reopens MainActivity with a DNS model string.
 * They also compose a feedback email with device details, open the dialer, read the DNS servers of
 * a connected network, and ping a host. doPingWithHops turns the callback-based Ping library into
 * a suspend function and formats the average time with the shared formatter df.
 */
package website.techalbania.generaldns.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.stealthcopter.networktools.Ping
import com.stealthcopter.networktools.ping.PingResult
import com.stealthcopter.networktools.ping.PingStats
import java.io.IOException
import java.net.InetAddress
import java.text.DecimalFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.AppConstants
import website.techalbania.generaldns.domain.models.DNSModelJSON
import website.techalbania.generaldns.ui.dnsactivity.MainActivity

/**
 * The pattern gives at most two decimals and drops trailing zeros, e.g. 12.5 becomes "12.5" and
 * 3.0 becomes "3".
 */
private var df = DecimalFormat("#.##")

/**
 * Returns the asset's full text, or null if it can't be opened or read; use closes the reader
 * either way.
 */
fun Context.getJsonDataFromAsset(fileName: String): String? {
    val jsonString: String
    try {
        jsonString = assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        return null
    }
    return jsonString
}

/**
 * A null text reaches Gson, which returns null for null input, so a missing asset yields null.
 * Malformed JSON, by contrast, lands in the catch and yields an empty DNSModelJSON.
 */
fun Context.getDNSList(): DNSModelJSON? {
    return try {
        val gson = Gson()
        val type = object : TypeToken<DNSModelJSON>() {}.type
        gson.fromJson(this.getJsonDataFromAsset("dns_servers.json"), type)
    } catch (e: Exception) {
        return DNSModelJSON()
    }
}

fun Context.makeStatusNotification(message: String, dnsModel: String) {
    // Make a channel if necessary
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = AppConstants.VERBOSE_NOTIFICATION_CHANNEL_NAME
        val importance = NotificationManager.IMPORTANCE_HIGH

        // Creating a channel whose id already exists does not duplicate it, so this runs
        // harmlessly on every call.
        val channel = NotificationChannel("VERBOSE_NOTIFICATION", name, importance)
        channel.description = "Shows notifications whenever work starts"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(channel)
    }
    // Create the notification
    val callIntent = Intent(this, MainActivity::class.java)
    // MainActivity receives the DNS model string under the dnsModel extra.
    callIntent.putExtra("dnsModel", dnsModel)
    // Request code 1 with FLAG_UPDATE_CURRENT makes each new notification refresh the extras of
    // the same PendingIntent. FLAG_ONE_SHOT lets it fire once, and both the body tap and the
    // turn-on action share it.
    val pendingIntent =
        PendingIntent.getActivity(this, 1, callIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val builder = NotificationCompat.Builder(this, "VERBOSE_NOTIFICATION")
        .setSmallIcon(R.drawable.ic_launcher_foreground)
        .setContentTitle(AppConstants.NOTIFICATION_TITLE)
        .setContentText(message)
        .setContentIntent(pendingIntent)
        .addAction(
            R.drawable.ic_vpn_key_black_24dp, getString(R.string.turn_on),
            pendingIntent
        )
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setDefaults(NotificationCompat.DEFAULT_SOUND)
        .setAutoCancel(true)
        .setVibrate(LongArray(0))
    // The fixed id makes each new status notification replace the previous one.
    NotificationManagerCompat.from(this).notify(
        AppConstants.NOTIFICATION_ID,
        builder.build()
    )
}

fun Context.sendFeedbackEmail() {
    composeEmail(
        arrayOf("feedback@dnsapp.example"),
        getString(R.string.about_app)
    )
}


/**
 * Builds a body from the prompt text, a divider, the os.version property, the API level, device,
 * model and product. It then offers an ACTION_SEND chooser and swallows any exception it throws.
 */
fun Context.composeEmail(addresses: Array<String?>?, subject: String?) {
    try {
        var message: String = getString(R.string.tell_us_what_you_think)
        message += "\n\n\n\n---------------------"
        message += "\nDevice info:"
        val osVersion = System.getProperty("os.version")
        message += "\nOS Version: $osVersion (1.6)"

        val osApiLevel =
            Build.VERSION.SDK_INT
        message += "\nOS API Level: $osApiLevel"

        val device = Build.DEVICE
        message += "\nDevice: $device"
        val model = Build.MODEL
        message += "\nModel (and Product): $model"
        message += " (" + Build.PRODUCT + ")"

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.setDataAndType(Uri.parse("mailto:"), "text/plain")
        startActivity(Intent.createChooser(intent, null))
    } catch (e: Exception) {
    }
}

/**
 * Starts the dialer only when some activity resolves ACTION_DIAL; otherwise nothing happens.
 */
fun Context.callNumber(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number}"))
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Returns the DNS servers of the first connected network in allNetworks order. The result is null
 * when that network's link properties are missing, and an empty list when there is no connectivity
 * service or no connected network.
 */
fun Context.getDeviceConnectionInfo(): List<InetAddress>? {
    val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val allNetworks = connManager?.allNetworks ?: return emptyList()

    for (network in allNetworks) {
        val networkInfo = connManager.getNetworkInfo(network)
        // Throws NullPointerException when a network has no NetworkInfo.
        if (networkInfo!!.isConnected) {
            val linkProperties = connManager.getLinkProperties(network)
            Log.d("DnsInfo", "iface = ${linkProperties?.interfaceName}")
            Log.d("DnsInfo", "dns = ${linkProperties?.dnsServers}")
            return linkProperties?.dnsServers
        }
    }
    return emptyList()
}


/**
 * Pings url numberOfHops times, with a 1000 ms timeout each, and suspends until the library
 * reports. It returns the average time formatted by df, or "-" on error.
 */
suspend fun doPingWithHops(url : String, numberOfHops: Int): String {
    var ping = "-"
    try {
        // Ensures the continuation is resumed once, since a second resume would throw if more than
        // one callback fired.
        var done = false
        ping = suspendCoroutine { cont ->
        Ping.onAddress(url).setTimeOutMillis(1000).setTimes(numberOfHops).doPing(object : Ping.PingListener {
            override fun onResult(pingResult: PingResult)
            {
                Log.d("DnsInfo", "ping on result $url = ${pingResult.timeTaken}")
            }

            override fun onFinished(pingStats: PingStats?)
            {
                // The average is a float, so 23.456 formats to "23.46".
                ping  =  df.format(pingStats?.averageTimeTaken).toString()
                Log.d("DnsInfo", "ping finished $url = ${pingStats?.averageTimeTaken}")
                if (!done) { done = true; cont.resume(ping) }
            }

            override fun onError(e: Exception?)
            {
                ping = "-"
                Log.d("DnsInfo", "ping error $url = $e")
                if (!done) { done = true; cont.resume(ping) }
            }
        }) }}  catch (e:Exception){
        // Only catches exceptions thrown while starting or awaiting the ping, not those raised
        // later inside the callbacks.
        ping = "-"
    }
    return ping
}
