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
