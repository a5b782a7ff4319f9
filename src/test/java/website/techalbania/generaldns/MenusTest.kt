/*
 * Exercises the main screen's menus and settings. The tests cover the backdrop behind the
 * navigation icon, the auto-connect switch and its boot-time notification, the theme switch and
 * restart, the About dialog, the options sheet with back handling, and the landscape layout. prefs
 * builds a new DnsPrefs on every read. Every service a test starts is kept in services and
 * destroyed afterwards.
 */
package website.techalbania.generaldns

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bitvale.switcher.SwitcherX
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import website.techalbania.generaldns.domain.services.DNSService
import website.techalbania.generaldns.ui.dnsactivity.MainActivity
import website.techalbania.generaldns.ui.utils.DnsPrefs
import website.techalbania.generaldns.ui.utils.getNavigationIconView

@RunWith(RobolectricTestRunner::class)
class MenusTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = DnsPrefs(app)
    private val services = mutableListOf<ServiceController<DNSService>>()

    @After
    fun tearDown() = services.forEach { it.destroy() }

    private fun MainActivity.consentAndRun() {
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivity, Activity.RESULT_OK, null)
        services.add(runStartedService())
    }

    private fun MainActivity.windowBackground() =
        TypedValue().also { theme.resolveAttribute(android.R.attr.windowBackground, it, true) }.data

    @Test
    fun navigationIconSlidesTheContentDownAndBackSwappingIcons() {
        val main = openMain()
        val listener = main.backdropNavigationClickListener!!
        val icon = main.binding.toolbar.getNavigationIconView() as ImageView
        // assertSame requires the icon to show the very drawable instances the listener holds, not
        // equal copies.
        assertSame(listener.openIcon, icon.drawable)
        icon.performClick()
        // Waits out the slide before reading the sheet state and the content's translationY.
        idleFor(600)
        assertTrue(listener.isSheetExpanded())
        assertTrue(main.binding.nestedContent.translationY != 0f)
        assertSame(listener.closeIcon, icon.drawable)
        icon.performClick()
        idleFor(600)
        assertFalse(listener.isSheetExpanded())
        assertEquals(0f, main.binding.nestedContent.translationY)
        assertSame(listener.openIcon, icon.drawable)
    }

    @Test
    fun autoConnectPostsTheReadyNotificationAtBootWhichStartsTheLastProvider() {
        val main = openMain()
        val autoConnect = main.findViewById<SwitcherX>(R.id.autoConnectSwitch)
        assertFalse(autoConnect.isChecked)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Sends the boot broadcast, then idles so the broadcast is handled before the
        // notifications are counted.
        fun boot() {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            idleFor()
        }

        // switched on with no provider ever started: nothing to resume
        autoConnect.performClick()
        assertTrue(prefs.autoStart)
        boot()
        assertEquals(0, notifications.size())

        // switched off: boot does nothing
        autoConnect.performClick()
        main.binding.dnsDropDown.onItemClickListener.onItemClick(null, null, 1, 1)
        main.binding.startButton.performClick()
        main.consentAndRun()
        boot()
        assertEquals(0, notifications.size())

        // Auto-connect is on again and the service is destroyed, so its stop() has cleared
        // isRunning; with a saved model, boot now posts exactly one notification.
        autoConnect.performClick()
        services.removeAt(0).destroy()
        boot()
        val ready = notifications.allNotifications.single()
        assertEquals("VERBOSE_NOTIFICATION", ready.channelId)
        assertEquals("Your DNS service is ready. Tap to turn it on.", shadowOf(ready).contentText)
        // Tapping the notification and pressing its single action fire the same PendingIntent.
        assertSame(ready.contentIntent, ready.actions.single().actionIntent)

        // "Turn on" with VPN consent already held, as after a reboot: the DNS starts once and stays on
        ShadowVpnService.setPrepareResult(null)
        val turnOn = shadowOf(ready.contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, turnOn).setup().get()
        // Opening the screen from the notification removes it.
        assertEquals(0, notifications.size())
        // the system runs the service as soon as it is asked to
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        services.add(runStartedService())
        idleFor(1500)
        // The queue is empty after the wait, so no further request followed the one just run.
        assertNull(shadowOf(app).peekNextStartedService())
        assertTrue(DNSService.isRunning)
        assertEquals(listOf("127.0.0.3", "127.0.0.13"), ShadowVpnBuilder.dnsServers)
        assertEquals("Connected", opened.binding.txtConnectionStatus.text.toString())
        assertEquals("Fast DNS", opened.binding.dnsDropDown.text.toString())

        // the phone turns: the screen is created again with the same intent, which no longer starts or stops the DNS
        val turned = Robolectric.buildActivity(MainActivity::class.java, turnOn).setup().get()
        // Waits until the recreated screen has filled its dropdown, so any start or stop it would
        // make from the intent has had time to be issued.
        idleUntil { (turned.binding.dnsDropDown.adapter?.count ?: 0) > 0 }
        idleFor(1500)
        assertNull(shadowOf(app).peekNextStartedService())
        assertTrue(DNSService.isRunning)
        assertEquals("Connected", turned.binding.txtConnectionStatus.text.toString())
    }

    @Test
    fun themeSwitchStoresDarkModeAndRestartsInTheDarkTheme() {
        val main = openMain()
        val light = main.windowBackground()
        main.findViewById<SwitcherX>(R.id.themeSwitch).performClick()
        assertTrue(prefs.loadNightMode())
        // The theme switch finishes this screen and starts MainActivity again, which is built in
        // the dark theme.
        assertTrue(main.isFinishing)
        val dark = next(main, MainActivity::class.java).get()
        assertEquals(app.getColor(R.color.synth_color), dark.windowBackground())
        assertTrue(dark.findViewById<SwitcherX>(R.id.themeSwitch).isChecked)
        // the onboarding screens follow the same setting
        prefs.setShowTermsOfUse(true)
        val terms = launchApp().get()
        assertEquals(app.getColor(R.color.synth_color), TypedValue().also { terms.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }.data)

        dark.findViewById<SwitcherX>(R.id.themeSwitch).performClick()
        assertFalse(prefs.loadNightMode())
        // Switching back restores exactly the background color captured before the first switch.
        assertEquals(light, next(dark, MainActivity::class.java).get().windowBackground())
    }

    @Test
    fun aboutShowsVersionFeedbackTermsPrivacyAndCloses() {
        val main = openMain()
        main.findViewById<TextView>(R.id.aboutTextView).performClick()
        val about = ShadowDialog.getLatestDialog()
        assertTrue(about.isShowing)
        assertEquals("Version 1.6", about.findViewById<TextView>(R.id.versionText).text.toString())

        about.findViewById<TextView>(R.id.feedbackTextView).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the mail intent in EXTRA_INTENT; the typed getParcelableExtra used
        // here is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("About the app", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Terms and privacy each open an AlertDialog on top of About. Its negative button must
        // close it, and the next pass again takes the newest dialog.
        for ((id, text) in listOf(R.id.termsTextView to "The app sets the DNS servers", R.id.policyTextView to "The app stores your settings")) {
            about.findViewById<TextView>(id).performClick()
            val info = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(info.findViewById<TextView>(android.R.id.message)!!.text.startsWith(text))
            info.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
            idleFor()
            assertFalse(info.isShowing)
        }
        about.findViewById<View>(R.id.closeButton).performClick()
        assertFalse(about.isShowing)
    }

    @Test
    fun headerTogglesTheOptionsSheetAndBackClosesSheetThenBackdropThenLeaves() {
        val main = openMain()
        val sheet = BottomSheetBehavior.from(main.binding.bottomRelative)
        // The header toggles the sheet: one click expands it, turns the arrow and shows the lower
        // title; a second click collapses it.
        main.binding.first.performClick()
        idleFor(1000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertEquals(-180f, main.binding.imgArrow.rotation)
        assertEquals(1f, main.binding.txtTitleCollapseBelow.alpha)
        main.binding.first.performClick()
        idleFor(1000)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)

        main.binding.first.performClick()
        idleFor(1000)
        (main.binding.toolbar.getNavigationIconView() as ImageView).performClick()
        idleFor(600)
        // Back closes things in order. The first press collapses the expanded sheet, the second
        // closes the open backdrop, and only the third finishes the activity.
        main.onBackPressed()
        idleFor(1000)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertTrue(main.backdropNavigationClickListener!!.isSheetExpanded())
        main.onBackPressed()
        assertFalse(main.backdropNavigationClickListener!!.isSheetExpanded())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheHeaderShowsAndHidesTheSecondPanel() {
        // The land qualifier loads the layout tagged "container-landscape", where the header shows
        // and hides the second panel.
        val main = openMain()
        assertEquals("container-landscape", main.binding.activityMain.tag)
        assertEquals(View.GONE, main.binding.second.visibility)
        main.binding.first.performClick()
        assertEquals(View.VISIBLE, main.binding.second.visibility)
        // In landscape the arrow turns to 180 degrees, while expanding in portrait sets -180.
        assertEquals(180f, main.binding.imgArrow.rotation)
        assertEquals(View.GONE, main.binding.txtTitleCollapse.visibility)
        main.binding.first.performClick()
        assertEquals(View.GONE, main.binding.second.visibility)
    }
}
