/*
 * Robolectric tests of the main screen's speed test against a local HTTP server. serve starts
 * SpeedTestServer on a free loopback port and points the speedchecker.server property at it, and
 * runTest clicks the button and waits for the run to end. After each test, stop shuts the server
 * and clears the property so the next test starts without it. The three tests cover the shown
 * readings and chart, a port where nothing listens, and when a title click may reset the panel.
 */
package website.techalbania.generaldns

import android.os.Looper
import android.view.View
import com.speedchecker.android.sdk.SpeedTestServer
import com.sun.net.httpserver.HttpServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import website.techalbania.generaldns.ui.dnsactivity.MainActivity

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
        System.clearProperty("speedchecker.server")
    }

    private fun serve() {
        server = SpeedTestServer.start("127.0.0.1", 0)
        System.setProperty("speedchecker.server", "http://127.0.0.1:${server!!.address.port}/")
    }

    private fun MainActivity.runTest() {
        binding.speedTestButton.performClick()
        // A finished run is recognised by the button being visible again and reading "Test again";
        // idleUntil fails the test after its 20 s default.
        idleUntil { binding.speedTestButton.visibility == View.VISIBLE && binding.speedTestButton.text.toString() == "Test again" }
    }

    /**
     * Takes the first number before " Mbps", so "Download 12.5 Mbps" gives 12.5; text without one
     * makes find return null and the !! throws.
     */
    private fun mbps(text: CharSequence) = Regex("([0-9.]+) Mbps").find(text)!!.groupValues[1].toDouble()

    @Test
    fun testShowsPingDownloadUploadChartAndServer() {
        serve()
        val main = openMain()
        main.runTest()
        with(main.binding) {
            assertTrue(Regex("Ping \\d+ ms Jitter \\d+ ms").matches(pingTextView.text))
            assertTrue(mbps(downloadTextView.text) > 0 && mbps(uploadTextView.text) > 0)
            assertEquals("Server: 127.0.0.1", speedTestDescriptionTextView.text.toString())
            assertEquals(View.VISIBLE, testData.visibility)
            val download = liveChart.dataset!!.dataPoints
            val upload = liveChart.secondDataset!!.dataPoints
            assertTrue(download.size > 2 && upload.size > 2)
            // Each series needs more than two points, and every point after the first must be
            // positive; the first point is left unchecked.
            assertTrue(download.drop(1).all { it.y > 0 } && upload.drop(1).all { it.y > 0 })
        }
    }

    @Test
    fun unreachableServerShowsTheErrorAndOffersTheTestAgain() {
        // Binding port 0 takes a free port and use closes the socket at once, so nothing listens
        // there and connecting is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("speedchecker.server", "http://127.0.0.1:$closedPort/")
        val main = openMain()
        main.runTest()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"))
        assertEquals(View.VISIBLE, main.binding.speedTestButton.visibility)
    }

    @Test
    fun titleResetsThePanelOnlyAfterTheTest() {
        serve()
        val main = openMain()
        main.binding.speedTestButton.performClick()
        // one main-thread task at a time, up to onTestStarted: the later callbacks wait in the queue
        val looper = shadowOf(Looper.getMainLooper())
        // While the looper is idle the test thread has not posted yet, so the loop sleeps briefly;
        // otherwise it runs exactly one task and checks again.
        while (main.binding.testData.visibility != View.VISIBLE) if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        // A title click while the test is still running must leave the panel shown.
        main.binding.speedTestTitleTextView.performClick()
        assertEquals(View.VISIBLE, main.binding.testData.visibility)
        idleUntil { main.binding.speedTestButton.text.toString() == "Test again" }
        // Once the run has ended, the same click hides the results and header and resets the
        // button text.
        main.binding.speedTestTitleTextView.performClick()
        assertEquals(View.GONE, main.binding.testData.visibility)
        assertEquals(View.GONE, main.binding.headerRelative.visibility)
        assertEquals("Begin Test", main.binding.speedTestButton.text.toString())
    }
}
