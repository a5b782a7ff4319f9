/* Stand-in for com.speedchecker.android.sdk.Public.SpeedTestResult (SpeedChecker SDK, not served by any registry here). */
package com.speedchecker.android.sdk.Public

/** What a finished test measured; serverInfo names the server it ran against. */
class SpeedTestResult(val ping: Int, val jitter: Int, val downloadSpeed: Double, val uploadSpeed: Double, val serverInfo: String)
