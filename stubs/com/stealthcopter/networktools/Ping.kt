/*
 * Stand-in for com.stealthcopter.networktools.Ping (AndroidNetworkTools, not served by any registry
 * here). A ping is a real echo round trip: a UDP datagram to the address's echo port (7, RFC 862),
 * or to the port that the system property "networktools.ping.port" names (runs and tests point
 * it at an echo server on this machine), and its echo back. No echo within the timeout, or a
 * refused port, is a failed ping. Both doPing forms run in the caller's thread.
 */
package com.stealthcopter.networktools

import com.stealthcopter.networktools.ping.PingResult
import com.stealthcopter.networktools.ping.PingStats
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class Ping private constructor(private val address: String) {

    interface PingListener {
        fun onResult(pingResult: PingResult)
        fun onFinished(pingStats: PingStats?)
        fun onError(e: Exception?)
    }

    companion object {
        fun onAddress(address: String?): Ping = Ping(address ?: "")
    }

    private var timeOutMillis = 1000
    private var times = 1

    fun setTimeOutMillis(timeOutMillis: Int) = apply { this.timeOutMillis = timeOutMillis }

    fun setTimes(times: Int) = apply { this.times = times }

    /** Pings [times] times; a reply makes the result reachable, timed by the mean of the replies. */
    fun doPing(): PingResult {
        val results = pingAll { }
        val stats = stats(results)
        return if (stats.packetsLost == stats.noPings) results.last()
        else PingResult(stats.address, true, stats.averageTimeTaken, null)
    }

    /**
     * In this stub the listener hears every result before the call returns, in the caller's
     * thread; AndroidNetworkTools' doPing with a listener instead starts its own thread and
     * returns at once.
     */
    fun doPing(listener: PingListener): Ping {
        try {
            listener.onFinished(stats(pingAll { listener.onResult(it) }))
        } catch (e: Exception) {
            listener.onError(e)
        }
        return this
    }

    private fun stats(results: List<PingResult>): PingStats {
        val replies = results.filter { it.isReachable }
        val average = if (replies.isEmpty()) 0f else replies.map { it.timeTaken }.average().toFloat()
        return PingStats(results.last().address, results.size, results.size - replies.size, average)
    }

    private fun pingAll(onResult: (PingResult) -> Unit): List<PingResult> {
        val inet = InetAddress.getByName(address)
        return (1..maxOf(times, 1)).map { pingOnce(inet).also(onResult) }
    }

    private fun pingOnce(inet: InetAddress): PingResult {
        val port = System.getProperty("networktools.ping.port", "7").toInt()
        DatagramSocket().use { socket ->
            socket.soTimeout = timeOutMillis
            socket.connect(inet, port)
            val data = "ping ${System.nanoTime()}".toByteArray()
            val start = System.nanoTime()
            return try {
                socket.send(DatagramPacket(data, data.size))
                val reply = DatagramPacket(ByteArray(data.size), data.size)
                socket.receive(reply)
                if (!reply.data.contentEquals(data)) throw IOException("echo does not match")
                PingResult(inet, true, (System.nanoTime() - start) / 1_000_000f, null)
            } catch (e: IOException) {
                PingResult(inet, false, 0f, e.toString())
            }
        }
    }
}
