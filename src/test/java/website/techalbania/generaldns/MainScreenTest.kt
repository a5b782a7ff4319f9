/*
 * Drives MainActivity under Robolectric through a real DNSService: choosing a provider from the
 * dropdown fills the two address fields, and Start first shows the VPN consent screen. Only after
 * consent is answered does the service start, and then the screen shows Connected. Tests that
 * start the service keep its controller in service so tearDown destroys it. Tests that need
 * latency numbers keep their echo sockets in sockets. DNSService.isRunning is read straight from
 * the service class, and the restore test relies on the first screen's service still running when
 * the second screen opens.
 */
package website.techalbania.generaldns

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import java.net.DatagramSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import website.techalbania.generaldns.domain.services.DNSService
import website.techalbania.generaldns.ui.dnsactivity.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null in tests that never start the service, so tearDown's safe call skips them.
     */
    private var service: ServiceController<DNSService>? = null
    /**
     * Starts empty, so tearDown has nothing to stop in tests that open no echo servers.
     */
    private var sockets = emptyList<DatagramSocket>()

    @After
    fun tearDown() {
        service?.destroy()
        stopEchoServers(sockets)
    }

    /**
     * Calls the dropdown's click listener directly, with no parent or view and with the position
     * as the id. The position counts within the adapter's current, possibly filtered, list.
     */
    private fun MainActivity.choose(position: Int) =
        binding.dnsDropDown.onItemClickListener.onItemClick(null, null, position, position.toLong())

    /** Start with two valid addresses: VPN consent, then the service runs and reports back. */
    private fun MainActivity.startFastDns() {
        choose(1)
        binding.startButton.performClick()
        // Consent must be granted before the service is started, so this result has to come before
        // runStartedService.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivity, Activity.RESULT_OK, null)
        // Stored in the field so tearDown destroys the service even when the test ends early.
        service = runStartedService()
    }

    @Test
    fun opensDisconnectedWithFieldsDropdownAndCards() {
        val main = openMain()
        with(main.binding) {
            assertEquals("Disconnected", txtConnectionStatus.text.toString())
            assertEquals("Pick a DNS provider and press Start.", txtConnectionDescription.text.toString())
            assertEquals("Start", startButton.text.toString())
            assertEquals(main.getColor(R.color.materialGreenDark), startButton.currentTextColor)
            assertTrue(firstDns.isEnabled && secondDns.isEnabled && dnsDropDown.isEnabled)
            listOf(toolbar, relativeHeader, cardSpeedTest, cardBenchmark, bottomRelative).forEach { assertEquals(View.VISIBLE, it.visibility) }
        }
    }

    private fun MainActivity.fields() = with(binding) {
        listOf(dnsDropDown.text.toString(), firstDns.editText!!.text.toString(), secondDns.editText!!.text.toString())
    }

    @Test
    fun dropdownFillsTheTappedProviderAfterTheBenchmarkSortsAndWhenFiltered() {
        // The echo servers answer the benchmark so that it can finish and reorder the providers.
        sockets = startEchoServers()
        val main = openMain()
        // the benchmark has sorted the providers by latency
        idleUntil { (main.binding.reviewList.adapter?.itemCount ?: 0) > 0 }
        val adapter = main.binding.dnsDropDown.adapter
        // The order is by latency, not by name: Slow DNS comes first here even though the name
        // says slow.
        assertEquals(listOf("Slow DNS", "Fast DNS", "Silent DNS", "Custom DNS"), (0 until adapter.count).map { adapter.getItem(it) })
        main.choose(0)
        assertEquals(listOf("Slow DNS", "127.0.0.2", "127.0.0.12"), main.fields())

        main.binding.dnsDropDown.setText("Fa")
        // Filtering is not synchronous, so the test waits until typing Fa leaves a single match.
        idleUntil { main.binding.dnsDropDown.adapter.count == 1 }
        // Position 0 now means the first filtered entry, Fast DNS, not Slow DNS as before.
        main.choose(0)
        assertEquals(listOf("Fast DNS", "127.0.0.3", "127.0.0.13"), main.fields())
        main.binding.startButton.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, null)
        service = runStartedService()
        // The addresses passed to the VPN builder are the ones the filtered pick put into the
        // fields.
        assertEquals(listOf("127.0.0.3", "127.0.0.13"), ShadowVpnBuilder.dnsServers)
    }

    @Test
    fun startAsksConsentThenRunsTheVpnAndShowsConnected() {
        val main = openMain()
        main.choose(1)
        main.binding.startButton.performClick()
        // VpnService.prepare gave the system's consent screen
        val consent = shadowOf(main).nextStartedActivity
        // Pressing Start has only opened the consent screen; no service may be pending yet.
        assertNull(shadowOf(app).peekNextStartedService())
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null)
        service = runStartedService()
        assertTrue(DNSService.isRunning)
        assertEquals(listOf("127.0.0.3", "127.0.0.13"), ShadowVpnBuilder.dnsServers)
        with(main.binding) {
            assertEquals("Connected", txtConnectionStatus.text.toString())
            assertEquals("Stop", startButton.text.toString())
            // While connected, all three inputs are locked so the running addresses cannot be
            // edited.
            assertFalse(firstDns.isEnabled || secondDns.isEnabled || dnsDropDown.isEnabled)
        }
    }

    @Test
    fun aScreenDestroyedOnRotationNoLongerFollowsTheService() {
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val old = screen.get()
        // recreate destroys the first activity. It is kept in old so the test can check that it
        // stays stuck on Disconnected.
        screen.recreate()
        // The new activity fills its dropdown asynchronously, and startFastDns needs position 1 to
        // exist.
        idleUntil { (screen.get().binding.dnsDropDown.adapter?.count ?: 0) > 0 }
        screen.get().startFastDns()
        assertEquals("Connected", screen.get().binding.txtConnectionStatus.text.toString())
        // A destroyed screen that still received the service's status events would show Connected
        // here too.
        assertEquals("Disconnected", old.binding.txtConnectionStatus.text.toString())
    }

    @Test
    fun invalidAddressShowsTheFieldErrorAndStartsNothing() {
        val main = openMain()
        main.choose(1)
        // 300 is out of range for an address octet, and only three parts are given.
        main.binding.firstDns.editText!!.setText("300.1.2")
        main.binding.startButton.performClick()
        assertEquals("Enter a valid DNS address", main.binding.firstDns.error.toString())
        assertNull(shadowOf(app).peekNextStartedService())
        assertEquals("Disconnected", main.binding.txtConnectionStatus.text.toString())
    }

    @Test
    fun stopWhileConnectedStopsTheServiceAndShowsDisconnected() {
        val main = openMain()
        main.startFastDns()
        // Pressing the same button while connected means Stop. The presenter sends a StopEvent on
        // the bus instead of stopping the service through the context.
        main.binding.startButton.performClick()
        assertFalse(DNSService.isRunning)
        // The service has to end itself in response to that event.
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        assertEquals("Disconnected", main.binding.txtConnectionStatus.text.toString())
        assertEquals("Start", main.binding.startButton.text.toString())
    }

    @Test
    fun nextStartRestoresTheLastProviderAndShowsTheRunningService() {
        openMain().startFastDns()
        // The started model is saved as JSON under dnsModel. A missing key would make the contains
        // check fail, not the null assertion.
        val saved = PreferenceManager.getDefaultSharedPreferences(app).getString("dnsModel", "")!!
        assertTrue(saved.contains("\"firstDNS\":\"127.0.0.3\""))
        val again = openMain()
        assertEquals("Fast DNS", again.binding.dnsDropDown.text.toString())
        assertEquals("127.0.0.3", again.binding.firstDns.editText!!.text.toString())
        // Connected comes from the service the first screen started, which is still running here.
        assertEquals("Connected", again.binding.txtConnectionStatus.text.toString())
    }
}
