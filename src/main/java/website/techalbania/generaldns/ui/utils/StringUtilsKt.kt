/*
 * Extensions that reformat URL strings and print a number with two decimals.
 */
package website.techalbania.generaldns.ui.utils

fun String.toValidUrl(): String {
    val mWebsite = this.replace("http://", "https://")
    val lastSection = mWebsite.split("/".toRegex()).toTypedArray()
    return mWebsite.removeSuffix(lastSection[lastSection.size - 1])
}

fun String.toValidPingUrl(): String? = replace(":8080", "")

fun Double.round(): String = String.format("%.2f", this)
