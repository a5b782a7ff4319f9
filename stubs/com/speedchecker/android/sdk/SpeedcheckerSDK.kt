/*
 * Stand-in for com.speedchecker.android.sdk.SpeedcheckerSDK (not served by any registry here; its
 * backend can't be had either). startTest runs a real test on a background thread against the
 * speed-test server at the URL that the system property "speedchecker.server" gives (runs and tests
 * start SpeedTestServer, beside this file, on this machine): ping and jitter from round trips to
 * /ping, then bytes downloaded from /download and uploaded to /upload, timed as they go. The
 * listener hears each step on the main thread; an unreachable or missing server is a fatal error.
 */
package com.speedchecker.android.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.speedchecker.android.sdk.Public.SpeedTestListener
import com.speedchecker.android.sdk.Public.SpeedTestResult
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs

object SpeedcheckerSDK {

    /**
     * Does nothing in this stub, unlike the SpeedChecker SDK, whose init prepares the SDK for its
     * tests.
     */
    fun init(context: Context) {}

    object SpeedTest {
        private const val DOWNLOAD_BYTES = 4 * 1024 * 1024
        private const val UPLOAD_BYTES = 2 * 1024 * 1024
        private const val CHUNK = 256 * 1024
        private var listener: SpeedTestListener? = null

        fun setOnSpeedTestListener(listener: SpeedTestListener) {
            this.listener = listener
        }

        fun startTest(context: Context) {
            val listener = listener ?: return
            val main = Handler(Looper.getMainLooper())
            val post = { event: SpeedTestListener.() -> Unit -> main.post { listener.event() } }
            Thread {
                post { onTestStarted() }
                try {
                    val server = System.getProperty("speedchecker.server") ?: throw IllegalStateException("No speed test server is set")
                    post { onFindingBestServerStarted() }
                    post { onPingStarted() }
                    val pings = (1..5).map { timed { open(server, "ping").inputStream.use { it.readBytes() } } }
                    val ping = pings.average().toInt()
                    val jitter = pings.zipWithNext { a, b -> abs(a - b) }.average().toInt()
                    post { onPingFinished(ping, jitter) }

                    post { onDownloadTestStarted() }
                    val download = transfer(DOWNLOAD_BYTES, { p, s, mb -> post { onDownloadTestProgress(p, s, mb) } }) { report ->
                        open(server, "download?bytes=$DOWNLOAD_BYTES").inputStream.use { input ->
                            val buffer = ByteArray(CHUNK)
                            while (true) { val n = input.readNBytes(buffer, 0, CHUNK); if (n <= 0) break; report(n) }
                        }
                    }
                    post { onDownloadTestFinished(download) }

                    post { onUploadTestStarted() }
                    val upload = transfer(UPLOAD_BYTES, { p, s, mb -> post { onUploadTestProgress(p, s, mb) } }) { report ->
                        val connection = open(server, "upload").apply {
                            doOutput = true
                            requestMethod = "POST"
                            setFixedLengthStreamingMode(UPLOAD_BYTES)
                        }
                        connection.outputStream.use { out -> repeat(UPLOAD_BYTES / CHUNK) { out.write(ByteArray(CHUNK)); report(CHUNK) } }
                        connection.inputStream.use { it.readBytes() }
                    }
                    post { onUploadTestFinished(upload) }
                    post { onTestFinished(SpeedTestResult(ping, jitter, download, upload, URL(server).host)) }
                } catch (e: Exception) {
                    post { onTestFatalError(e.message ?: e.toString()) }
                }
            }.start()
        }

        private fun open(server: String, path: String) =
            URL(URL(server), path).openConnection() as HttpURLConnection

        private fun timed(block: () -> Unit): Double {
            val start = System.nanoTime()
            block()
            return (System.nanoTime() - start) / 1_000_000.0
        }

        /** Runs [move], which reports each chunk moved; returns the mean speed in Mbps. */
        private fun transfer(total: Int, progress: (Int, Double, Double) -> Unit, move: ((Int) -> Unit) -> Unit): Double {
            val start = System.nanoTime()
            var moved = 0L
            fun megabits() = moved * 8 / 1_000_000.0
            fun speed() = megabits() / ((System.nanoTime() - start) / 1e9)
            move { n ->
                moved += n
                progress((moved * 100 / total).toInt(), speed(), megabits())
            }
            return speed()
        }
    }
}
