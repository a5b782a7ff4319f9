/*
 * Walks the onboarding chain under Robolectric: terms, then location permission, then
 * configuration, then the main screen. Each step clears its own show flag in DnsPrefs, and a later
 * launch then finishes that screen at once and forwards to the next one. Tests that start further
 * along clear the earlier flags first. The dark-mode test compares title colours with a TextView
 * themed with DarkTheme, so it holds whatever that theme's text colour is.
 */
package website.techalbania.generaldns

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.TextView
import com.bitvale.switcher.SwitcherX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import website.techalbania.generaldns.ui.configuration.ConfigurationActivity
import website.techalbania.generaldns.ui.dnsactivity.MainActivity
import website.techalbania.generaldns.ui.location.LocationActivity
import website.techalbania.generaldns.ui.terms.TermsAndConditionActivity
import website.techalbania.generaldns.ui.utils.DnsPrefs

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh DnsPrefs is built on every read, so each assertion sees the values stored at that
     * point.
     */
    private val prefs get() = DnsPrefs(app)

    @Test
    fun termsOpenAtStartSwitchTextsAndLeadToLocation() {
        assertTrue(app is DnsApplication)
        val terms = launchApp().get()
        assertTrue(terms is TermsAndConditionActivity)
        val text = terms.findViewById<TextView>(R.id.termsTextView)
        val policy = terms.findViewById<TextView>(R.id.privacyPolicyTextView)
        val shortTerms = text.text.toString()
        assertTrue(shortTerms.startsWith("By using the app"))
        // The title acts as a toggle: the first tap shows the long terms, and the second restores
        // the exact short text.
        terms.findViewById<TextView>(R.id.termsTitleTextView).performClick()
        assertTrue(text.text.toString().startsWith("The app sets the DNS servers"))
        terms.findViewById<TextView>(R.id.termsTitleTextView).performClick()
        assertEquals(shortTerms, text.text.toString())
        terms.findViewById<TextView>(R.id.privacyPolicyTitleTextView).performClick()
        assertTrue(policy.text.toString().startsWith("The app stores your settings"))

        terms.findViewById<Button>(R.id.startButton).performClick()
        // Accepting clears the flag before moving on, which makes the terms screen skip itself on
        // later launches.
        assertFalse(prefs.showTermsOfUse)
        assertTrue(terms.isFinishing)
        next(terms, LocationActivity::class.java)

        // a later start skips the terms
        val again = launchApp().get()
        assertTrue(again.isFinishing)
        // With the flag cleared, the launch screen finishes itself and forwards straight to
        // LocationActivity.
        assertEquals(LocationActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun locationAcceptAsksBothPermissionsThenOpensConfiguration() {
        prefs.setShowTermsOfUse(false)
        val location = next(launchApp().get(), LocationActivity::class.java).get()
        location.findViewById<Button>(R.id.acceptButton).performClick()
        // The flag is cleared at the moment of the tap, before any permission answer comes back.
        assertFalse(prefs.showLocation)
        val request = shadowOf(location).lastRequestedPermission
        // Coarse and fine location are asked together in one request, coarse first.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // the system's permission screen opens; nothing else until both answers are in
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(location).nextStartedActivity.action)
        // The permission screen is the only activity started; configuration has to wait for the
        // answers.
        assertEquals(null, shadowOf(location).peekNextStartedActivity())
        location.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        next(location, ConfigurationActivity::class.java)
    }

    @Test
    fun locationCancelOpensConfigurationAndIsSkippedLater() {
        prefs.setShowTermsOfUse(false)
        val location = next(launchApp().get(), LocationActivity::class.java).get()
        location.findViewById<Button>(R.id.cancelButton).performClick()
        // Cancelling clears the flag just as accepting does.
        assertFalse(prefs.showLocation)
        next(location, ConfigurationActivity::class.java)
        // The terms flag is already off, so launching the app lands on LocationActivity again.
        // That screen finishes itself and forwards to configuration.
        val again = next(launchApp().get(), LocationActivity::class.java).get()
        assertTrue(again.isFinishing)
        next(again, ConfigurationActivity::class.java)
    }

    @Test
    fun configurationShowsAndStoresSwitchesThenOpensMainOnce() {
        // Preset to true, so the switch has to show the stored value rather than a default.
        prefs.setAutoStart(true)
        val config = Intent(app, ConfigurationActivity::class.java)
        val screen = Robolectric.buildActivity(ConfigurationActivity::class.java, config).setup().get()
        val autoConnect = screen.findViewById<SwitcherX>(R.id.autoConnectSwitch)
        val theme = screen.findViewById<SwitcherX>(R.id.themeSwitch)
        assertTrue(autoConnect.isChecked)
        assertFalse(theme.isChecked)
        autoConnect.performClick()
        theme.performClick()
        // Each switch tap is stored immediately, before Start is pressed.
        assertFalse(prefs.autoStart)
        assertTrue(prefs.loadNightMode())

        screen.findViewById<Button>(R.id.startButton).performClick()
        assertFalse(prefs.showConfig)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The same intent is reused; with showConfig cleared, the screen finishes and forwards to
        // MainActivity.
        val again = Robolectric.buildActivity(ConfigurationActivity::class.java, config).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun darkModeDrawsTheOnboardingScreensInTheDarkTheme() {
        prefs.setNightMode(true)
        // The expected colour is whatever DarkTheme gives a plain TextView, so the test does not
        // depend on any colour value.
        val expected = TextView(ContextThemeWrapper(app, R.style.DarkTheme)).currentTextColor
        val terms = launchApp().get()
        assertEquals(expected, terms.findViewById<TextView>(R.id.termsTitleTextView).currentTextColor)
        // Clearing the terms flag lets the next launch reach the location screen.
        prefs.setShowTermsOfUse(false)
        val location = next(launchApp().get(), LocationActivity::class.java).get()
        assertEquals(expected, location.findViewById<TextView>(R.id.locationTitle).currentTextColor)
        // Built without an intent; night mode alone must still select the dark theme.
        val config = Robolectric.buildActivity(ConfigurationActivity::class.java).setup().get()
        assertEquals(expected, config.findViewById<TextView>(R.id.configTitleTextView).currentTextColor)
    }
}
