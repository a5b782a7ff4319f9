/*
 * Drives MainActivity's benchmark list against local echo servers. The servers are opened before
 * each test and handed to stopEchoServers after it, together with destroying any DNSService a test
 * started. Each test opens the main screen, waits for the list and reads each row's name and time.
 * The expected order is "Fast DNS" before "Slow DNS" under the default locale, under a German
 * locale and after a rerun from the title; one test also taps rows while connected.
 */
package website.techalbania.generaldns

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.DatagramSocket
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import website.techalbania.generaldns.domain.services.DNSService
import website.techalbania.generaldns.ui.dnsactivity.MainActivity

/** Runs with the echo servers of [startEchoServers]. */
@RunWith(RobolectricTestRunner::class)
class BenchmarkTest {
    private var sockets = emptyList<DatagramSocket>()
    private var service: ServiceController<DNSService>? = null

    @Before
    fun start() {
        sockets = startEchoServers()
    }

    @After
    fun stop() {
        service?.destroy()
        stopEchoServers(sockets)
    }

    private fun MainActivity.rows(): List<Pair<String, String>> {
        // The wait continues after the adapter has rows so the view holders get bound;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // would then throw.
        idleUntil { (binding.reviewList.adapter?.itemCount ?: 0) > 0 }
        idleFor(500)
        val list = binding.reviewList
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.txtName).text.toString() to row.findViewById<TextView>(R.id.txtTime).text.toString()
        }
    }

    private fun latency(time: String) = time.removeSuffix(" ms").toDouble()

    @Test
    fun benchmarkRunsAtOpenAndListsAnsweringProvidersFastestFirst() {
        val main = openMain()
        idleFor(2500)
        val rows = main.rows()
        assertEquals(listOf("Fast DNS", "Slow DNS"), rows.map { it.first })
        // the time as the ping measured it, to two decimals at most
        assertTrue(rows.toString(), rows.all { Regex("\\d+(\\.\\d{1,2})? ms").matches(it.second) })
        // Only lower bounds are checked, at least 10 ms for the first row and 60 ms for the
        // second, so a slower run still passes.
        assertTrue(latency(rows[0].second) >= 10 && latency(rows[1].second) >= 60)
        assertEquals(View.GONE, main.binding.animationViewBenchmark.visibility)
    }

    @Test
    fun benchmarkListsTheProvidersWhereTheDecimalSeparatorIsAComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val main = openMain()
            idleFor(2500)
            assertEquals(listOf("Fast DNS", "Slow DNS"), main.rows().map { it.first })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun tappingTheTitleRunsTheBenchmarkAgain() {
        val main = openMain()
        idleFor(2500)
        main.rows()
        val first = main.binding.reviewList.adapter
        main.binding.benchmarkTitleTextView.performClick()
        assertEquals(View.VISIBLE, main.binding.animationViewBenchmark.visibility)
        // A different adapter instance shows the list was rebuilt by a new run rather than the old
        // rows kept.
        assertNotSame(first, main.binding.reviewList.adapter)
        assertEquals(listOf("Fast DNS", "Slow DNS"), main.rows().map { it.first })
    }

    @Test
    fun tappingARowStartsThatProviderAndWhileRunningStopsAndOpensTheOptions() {
        val main = openMain()
        idleFor(2500)
        main.rows()
        val list: RecyclerView = main.binding.reviewList
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("127.0.0.2", main.binding.firstDns.editText!!.text.toString())
        assertEquals("Slow DNS", main.binding.dnsDropDown.text.toString())
        // Accepts the VPN consent screen that the row tap opened, then runs the service that was
        // requested after it.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, null)
        service = runStartedService()
        assertEquals("Connected", main.binding.txtConnectionStatus.text.toString())

        idleFor(500)
        // Tapping another row while connected stops the running provider and expands the options
        // sheet instead of starting that row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleFor(1000)
        assertFalse(DNSService.isRunning)
        assertEquals("Disconnected", main.binding.txtConnectionStatus.text.toString())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(main.binding.bottomRelative).state)
    }
}
