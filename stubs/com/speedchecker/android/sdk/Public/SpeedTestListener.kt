/* Stand-in for com.speedchecker.android.sdk.Public.SpeedTestListener (SpeedChecker SDK, not served by any registry here). */
package com.speedchecker.android.sdk.Public

interface SpeedTestListener {
    fun onTestStarted()
    fun onFetchServerFailed()
    fun onFindingBestServerStarted()
    fun onTestFinished(speedTestResult: SpeedTestResult?)
    fun onPingStarted()
    fun onPingFinished(pingValue: Int, jitterValue: Int)
    fun onDownloadTestStarted()
    fun onDownloadTestProgress(percent: Int, speedMbps: Double, currentDataTransfer: Double)
    fun onDownloadTestFinished(speedMbps: Double)
    fun onUploadTestStarted()
    fun onUploadTestProgress(percent: Int, speedMbps: Double, currentDataTransfer: Double)
    fun onUploadTestFinished(speedMbps: Double)
    fun onTestWarning(warning: String)
    fun onTestFatalError(fatalError: String?)
    fun onTestInterrupted(errorMessage: String?)
}
