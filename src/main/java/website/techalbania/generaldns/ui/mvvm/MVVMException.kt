/*
 * Exception pairing a request name with the underlying failure it caused.
 */
package website.techalbania.generaldns.ui.mvvm

import java.io.Serializable

data class MVVMException(val request: String, val throwable: Throwable) : Exception(), Serializable {}
