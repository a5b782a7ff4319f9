/*
 * Helpers that drive the app through Robolectric as a device would. idleFor advances the main
 * looper's clock, while idleUntil also lets real time pass for background threads. launchApp and
 * next follow the intents that activities ask to start, openMain chains them from the launcher to
 * the main screen, and runStartedService runs the DNS service that was last started.
 * startEchoServers gives the ping code UDP echo servers on loopback through the
 * networktools.ping.port property, which stopEchoServers clears again.
 */
package website.techalbania.generaldns

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import website.techalbania.generaldns.domain.services.DNSService
import website.techalbania.generaldns.ui.configuration.ConfigurationActivity
import website.techalbania.generaldns.ui.dnsactivity.MainActivity
import website.techalbania.generaldns.ui.location.LocationActivity
import website.techalbania.generaldns.ui.utils.DnsPrefs

/** Runs the main looper, letting [millis] of its clock pass (posted and delayed work runs). */
fun idleFor(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets the main looper and real time pass until [done] holds (background threads do real work meanwhile). */
fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        // Each failed check of done costs 50 ms of looper clock and 20 ms of real time; once real
        // time passes the deadline this assertion fails the test.
        assertTrue("timed out", System.currentTimeMillis() < end)
        idleFor(50)
        Thread.sleep(20)
    }
}

/** Starts the manifest's launcher activity, as a phone's launcher does. */
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    // Null, and so a thrown error, when the manifest has no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(launch.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, launch).setup()
}

/** The activity that [from] asked the system to start next, started as the system would start it. */
fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
    val intent: Intent = shadowOf(from).nextStartedActivity
    assertTrue("expected ${type.simpleName}, got ${intent.component}", intent.component?.className == type.name)
    return Robolectric.buildActivity(type, intent).setup()
}

/** Goes from the app's start to the main screen (onboarding already done) and waits for its list and entry animations. */
fun openMain(): MainActivity {
    // With these three flags off, each screen is expected to start the next at once: launcher,
    // LocationActivity, ConfigurationActivity, then MainActivity, each hop checked by next.
    DnsPrefs(RuntimeEnvironment.getApplication()).apply { setShowTermsOfUse(false); setShowLocation(false); setShowConfig(false) }
    val location = next(launchApp().get(), LocationActivity::class.java).get()
    val main = next(next(location, ConfigurationActivity::class.java).get(), MainActivity::class.java).get()
    idleUntil { (main.binding.dnsDropDown.adapter?.count ?: 0) > 0 }
    // Once the dropdown has items, a further second of looper clock lets the entry animations
    // finish.
    idleFor(1000)
    return main
}

/** Runs the service that the app last asked to start, as the system would. */
fun runStartedService(): ServiceController<DNSService> {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertTrue("no service was started", intent?.component?.className == DNSService::class.java.name)
    // startCommand passes flags 0 and start id 1, as for a first start.
    return Robolectric.buildService(DNSService::class.java, intent).create().startCommand(0, 1)
}

/** A UDP echo server on [address] and [port] (0: a free port) that answers after [delayMillis]. */
private fun echo(address: String, port: Int, delayMillis: Long): DatagramSocket {
    val socket = DatagramSocket(InetSocketAddress(InetAddress.getByName(address), port))
    Thread {
        val packet = DatagramPacket(ByteArray(512), 512)
        // Closing the socket makes receive throw; the empty catch lets the loop then see isClosed
        // and end the thread.
        while (!socket.isClosed) {
            try {
                // Reset each round because receive shrinks the packet's length to the datagram it
                // got, which would cut off a longer next one.
                packet.length = 512
                socket.receive(packet)
                Thread.sleep(delayMillis)
                socket.send(packet)
            } catch (e: Exception) {
            }
        }
    }.start()
    return socket
}

/**
 * Echo servers for the test DNS list's providers, which the ping stand-in reaches: "Slow DNS" answers
 * after 60 ms, "Fast DNS" after 10 ms, "Silent DNS" not at all. Close them with [stopEchoServers].
 */
fun startEchoServers(): List<DatagramSocket> {
    val slow = echo("127.0.0.2", 0, 60)
    System.setProperty("networktools.ping.port", slow.localPort.toString())
    // Both servers use the same port number on different loopback addresses, because the ping code
    // reads one port property for every address.
    return listOf(slow, echo("127.0.0.3", slow.localPort, 10))
}

fun stopEchoServers(sockets: List<DatagramSocket>) {
    sockets.forEach { it.close() }
    System.clearProperty("networktools.ping.port")
}
