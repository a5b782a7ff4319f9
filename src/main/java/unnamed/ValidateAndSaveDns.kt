/*
 * Click handler that saves a custom DNS entry. It checks a copy of the current entry, renamed from
 * the form text and marked as custom, and then either saves it or shows field errors. Every check
 * runs before the decision, so each failing field gets its message at once. When dnsSelected is
 * false, it skips validation and calls onAutomaticSelectionRequested instead.
 */
package unnamed

import android.util.Patterns
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import website.techalbania.generaldns.domain.models.DNSModel
import java.net.URI

class ValidateAndSaveDns(
    val closeAfterOperation: ColorCallback,
    val dnsSelected: Boolean,
    val customDnsIdAndName: (DNSModel?) -> Unit,
    val onDnsSelectedWith: () -> Unit,
    val onAutomaticSelectionRequested: () -> Unit,
    val dnsForAdb: MutableState<DNSModel?>,
    val formState: MutableState<String>,
    val activeServers: CoroutineScope,
    val validationErrorsState: MutableState<ValidationErrors?>,
    val serversViewModel: MutableState<Boolean>
) : () -> Unit {

    override operator fun invoke() {
        // onColor(0) runs before any validation, on both branches.
        closeAfterOperation.onColor(0)
        if (dnsSelected) {
            val value = dnsForAdb.value
            // A null entry gives a null model, which fails the name check below, so it never
            // reaches the save path.
            val model: DNSModel? = value?.copy(name = formState.value, isCustom = true)
            val name = model?.name
            val nameError = if (name != null && !name.isBlank()) null else "Enter server name"
            val ipError = if (!validateIpAddresses(model)) "Enter valid IP addresses" else null
            val portError =
                if (model != null && model.useCustomPort && model.portNumber == null) "Enter port number" else null

            val dohUrl = model?.dohUrl
            // The DoH URL is optional, so blank or null gives no error. Otherwise it must match
            // WEB_URL and parse with an https scheme. A URL with an http scheme matches WEB_URL
            // but still fails, and a URI parse error counts as not HTTPS.
            val dohUrlError = if (dohUrl != null && !dohUrl.isBlank()) {
                val url = model?.dohUrl
                val isHttps = if (url != null && !url.isBlank()) {
                    val trimmed = url.trim()
                    if (Patterns.WEB_URL.matcher(trimmed).matches()) {
                        try {
                            URI(trimmed).scheme.equals("https", ignoreCase = true)
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (!isHttps) "Enter a valid HTTPS URL" else null
            } else {
                null
            }

            val dotHost = model?.dotHost
            // Optional like the DoH URL; after trimming, a non-blank host passes as an IPv4
            // address, an IPv6 address or a DOMAIN_NAME match.
            val dotHostError = if (dotHost != null && !dotHost.isBlank()) {
                val host = model?.dotHost
                if (host != null && !host.isBlank()) {
                    val trimmed = host.trim()
                    // Accept an IPv4 or IPv6 address, or a domain name
                    if (isIpv4(trimmed) || isIpv6(trimmed) ||
                        (!trimmed.isBlank() && Patterns.DOMAIN_NAME.matcher(trimmed.trim()).matches())
                    ) {
                        null
                    } else {
                        "Enter a valid host address"
                    }
                } else {
                    "Enter a valid host address"
                }
            } else {
                null
            }

            val errors = ValidationErrors(nameError, ipError, portError, dohUrlError, dotHostError)
            // On success, the model goes to customDnsIdAndName, serversViewModel becomes false,
            // onColor(0) runs again, and onDnsSelectedWith is launched in activeServers rather
            // than run inline.
            if (nameError == null && ipError == null && portError == null && dohUrlError == null && dotHostError == null) {
                customDnsIdAndName(model)
                serversViewModel.value = false
                closeAfterOperation.onColor(0)
                activeServers.launch {
                    onDnsSelectedWith()
                }
            } else {
                // On failure, the renamed, custom-marked copy is written back to dnsForAdb along
                // with the errors.
                validationErrorsState.value = errors
                dnsForAdb.value = model
            }
        } else {
            onAutomaticSelectionRequested()
        }
    }
}
