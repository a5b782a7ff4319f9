/* Stand-in for com.stealthcopter.networktools.ping.PingResult (AndroidNetworkTools, not served by any registry here). */
package com.stealthcopter.networktools.ping

import java.net.InetAddress

/** One ping; timeTaken is the round trip in ms, 0 when no reply came (then error says why). */
class PingResult(val address: InetAddress, val isReachable: Boolean, val timeTaken: Float, val error: String?)
