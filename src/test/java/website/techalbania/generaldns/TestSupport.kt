package website.techalbania.generaldns

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
        assertTrue("timed out", System.currentTimeMillis() < end)
        idleFor(50)
        Thread.sleep(20)
    }
}

/** Starts the manifest's launcher activity, as a phone's launcher does. */
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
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
    DnsPrefs(RuntimeEnvironment.getApplication()).apply { setShowTermsOfUse(false); setShowLocation(false); setShowConfig(false) }
    val location = next(launchApp().get(), LocationActivity::class.java).get()
    val main = next(next(location, ConfigurationActivity::class.java).get(), MainActivity::class.java).get()
    idleUntil { (main.binding.dnsDropDown.adapter?.count ?: 0) > 0 }
    idleFor(1000)
    return main
}

/** Runs the service that the app last asked to start, as the system would. */
fun runStartedService(): ServiceController<DNSService> {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertTrue("no service was started", intent?.component?.className == DNSService::class.java.name)
    return Robolectric.buildService(DNSService::class.java, intent).create().startCommand(0, 1)
}
