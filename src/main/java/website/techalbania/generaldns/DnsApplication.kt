/*
 * Marks the application class as the Hilt entry point and turns network logging on for every build
 * type except release.
 */
package website.techalbania.generaldns

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class DnsApplication : Hilt_DnsApplication()

fun enableLogging(): Boolean = BuildConfig.BUILD_TYPE != "release"
