/*
 * Measures network performance as three coroutine producers: ping latency, download throughput and
 * upload throughput. Each builder returns a channel from produce and does its blocking network
 * work in a child coroutine on Dispatchers.IO. That child sends readings into the producer's
 * channel. The channel closes only after the child finishes, so a consumer iterating it receives
 * the progress values and then the last one before the loop ends. getInstantUploadRate supplies
 * the per-request figures for the upload test.
 */
package website.techalbania.generaldns.common.utils

import com.stealthcopter.networktools.Ping
import java.io.DataOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.produce

fun CoroutineScope.pingWithHops(address: String, hops: Int) = produce<Float> {

    launch(Dispatchers.IO) {
        // Locale.US fixes the decimal separator as a dot, so the formatted text parses back with
        // toFloat, for example 12.3456 becomes "12.35" and then 12.35f.
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

        var result = 0f

        // Each pass waits 600 ms, runs one blocking ping and sends exactly one value, so a
        // consumer receives hops values in total.
        for (i in 1..hops){
            delay(600)
            val hopTime = try {
                result = Ping.onAddress(address).setTimeOutMillis(1000).setTimes(hops).doPing().timeTaken
                df.format((result.toDouble())).toFloat()
            }
            catch (e: java.lang.Exception){
                e.printStackTrace()
                // A failed ping is still reported, as 0f, so the count of sent values stays at
                // hops.
                0f
            }

            send(hopTime)
        }
    }
}

fun CoroutineScope.startDownloadTest(fileURL: String) = produce<Double>{

    val urlList: ArrayList<String> = ArrayList()
    // The file names are appended directly, so fileURL must already end with a path separator.
    urlList.add(fileURL + "random4000x4000.jpg")
    urlList.add(fileURL + "random3000x3000.jpg")

    val downloadTime = 8 // time in second
    // The clock starts before any connection opens, so setup time lowers every reported rate.
    val startTime = System.currentTimeMillis() // start time in millisecond

    launch(Dispatchers.IO) {
        var downloadedByte = 0
        var endTime : Long= 0
        var elapsedTime = 0.0
        var rate = 0.0
        var responseCode = 0

        urls@ for (url in urlList) {
            //here we use HttpsURLConnection to connect with a URL
            val httpsConn: HttpsURLConnection

            try {
                // open the connection to the URL
                httpsConn = URL(url).openConnection() as HttpsURLConnection
                httpsConn.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                // The connection is accepted only when the host name contains "speedtest" and the
                // default verifier also approves it.
                httpsConn.hostnameVerifier =
                    HostnameVerifier { hostname, session ->
                        hostname.contains("speedtest") &&
                            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    }


                httpsConn.connect()
                // here we get the response message of this connection like 200 for success
                responseCode = httpsConn.responseCode
            } catch (e1: Exception) {
                e1.printStackTrace()
                // A connection failure abandons the remaining URLs, but the code after the loop
                // still sends an overall speed.
                break
            }
            try {
                if (responseCode == 200) {
                    // if response code = 200 ok
                    // Read bytes to the Buffer until there is nothing more to read(-1).
                    val bufferSize = 1024 * 10
                    val buffer = ByteArray(bufferSize)
                    // input stream to read file
                    val `in`: InputStream = httpsConn.inputStream
                    var bufferLength = 0
                    while (`in`.read(buffer).also { bufferLength = it } != -1) {
                        downloadedByte += bufferLength
                        endTime = System.currentTimeMillis()
                        // Both timing steps count from startTime, so a later URL continues the
                        // same timed run instead of restarting it.
                        elapsedTime = (endTime - startTime) / 1000.0
                        // The result is megabits per second: 5,000,000 bytes after 4 s gives
                        // 40,000,000 bits, 40 Mbit divided by 4 equals 10.0. If the Int counter
                        // overflows it turns negative and 0.0 is sent.
                        rate = if (downloadedByte >= 0) {
                            // calculate the speed
                            (downloadedByte * 8 / 1000000.0 / elapsedTime).roundWith2Places()
                        } else {
                            0.0
                        }

                        send(rate)

                        // stop the whole test once the time limit is reached
                        if (elapsedTime >= downloadTime) {
                            break@urls
                        }
                    }
                    // close the input stream and connection
                    `in`.close()
                    httpsConn.disconnect()
                } else {
                    println("Link not found...")
                    // A non-200 response skips to the next URL without reading a body.
                    continue
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Here, we get the end time in millisecond
        endTime = System.currentTimeMillis()

        //calculate the elapsed time
        elapsedTime = (endTime - startTime) / 1000.0

        // calculate the overall speed
        val speed = downloadedByte * 8 / 1000000.0 / elapsedTime

        // The last value on the channel is the average over the whole run, not a rounded
        // instantaneous rate.
        send(speed)
    }
}

fun CoroutineScope.startUploadTest(fileURL : String)= produce<Double> {
    var uploadElapsedTime: Double

    launch(Dispatchers.IO) {
        try {

            val url = URL(fileURL)
            val noOfByte = 1024 * 150 //150kb
            var uploadedKByte = 0

            val startTimeUp = System.currentTimeMillis()
            // Four rounds each repeat POSTs until 8 seconds have passed since startTimeUp; once
            // that is true, every later round posts one buffer and stops.
            for (countBytes in 0..3) {
                // The buffer is 153,600 zero bytes, counted as 150 KB per request.
                val originalData = ByteArray(noOfByte)
                try {
                    // keep uploading the same data until the time limit is reached
                    while (true) {
                        val urlConn = url.openConnection() as HttpsURLConnection
                        urlConn.doOutput = true
                        urlConn.requestMethod = "POST"
                        urlConn.setRequestProperty(
                            "Connection", "Keep-Alive"
                        )
                        urlConn.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                        urlConn.hostnameVerifier =
                            HostnameVerifier { hostname, session ->
                                hostname.contains("speedtest") &&
                                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                            }

                        urlConn.connect()

                        // create a new DataOutputStream object
                        val output = DataOutputStream(urlConn.outputStream)

                        // writing the data in original bytes in DataOutputStream
                        output.write(originalData, 0, originalData.size)
                        output.flush()
                        // Reading the response code waits for the server's reply, so each request
                        // has finished before its time is counted.
                        urlConn.responseCode
                        uploadedKByte += (originalData.size / 1024.0).toInt()

                        uploadElapsedTime = (System.currentTimeMillis() - startTimeUp) / 1000.0
                        // calculating the upload speed below
                        val instantSpeed = getInstantUploadRate(uploadedKByte, startTimeUp, uploadElapsedTime)

                        send(instantSpeed)
                        if (uploadElapsedTime >= 8) break

                        output.close()
                        urlConn.disconnect()
                    }
                } catch (ex: Exception) {
                    // An exception ends only the current round; the for loop moves on to the next
                    // one.
                    ex.printStackTrace()
                }
            }

            uploadElapsedTime = (System.currentTimeMillis() - startTimeUp) / 1000.0

            // calculate the upload speed
            val speed = ((uploadedKByte / 1000.0) * 8) / uploadElapsedTime

            send(speed)
        }
        catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
}

/**
 * Returns an upload rate in the same KB-to-megabit form as the final upload speed, rounded with
 * roundWith2Places. The elapsed time is recomputed from startTime and the current clock, so the
 * elapsedTime argument has no effect.
 */
fun getInstantUploadRate(
    uploadedKByte: Int, startTime: Long, elapsedTime: Double
): Double {
    var tmp = 0.0
    try {
        // A negative count yields 0.0 without computing a rate.
        if (BigDecimal(uploadedKByte).toDouble() < 0) return tmp
    } catch (e: Exception) {
        return tmp
    }
    tmp =
        (((uploadedKByte / 1000.0) * 8) / ((System.currentTimeMillis() - startTime) / 1000.0)).roundWith2Places()
    return tmp
}
