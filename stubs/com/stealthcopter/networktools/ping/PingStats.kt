/* Stand-in for com.stealthcopter.networktools.ping.PingStats (AndroidNetworkTools, not served by any registry here). */
package com.stealthcopter.networktools.ping

import java.net.InetAddress

/** A run of pings; averageTimeTaken is the mean round trip of the replies, in ms (0 with none). */
class PingStats(val address: InetAddress, val noPings: Int, val packetsLost: Int, val averageTimeTaken: Float)
