/*
 * Turns Android connectivity changes into a stream of NetworkInfoDetails values sent through a
 * coroutine producer channel, with null meaning nothing usable is known. invoke sends one snapshot
 * of the active network first, then registers a default-network callback and a VPN callback that
 * both get the same linked map of Network to LinkProperties. It then suspends until the channel
 * closes and unregisters both callbacks. publishActiveNetwork builds each snapshot from the active
 * network's capabilities and link properties, and for a VPN it reads addresses from the shared
 * map.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.net.Inet4Address
import java.net.Inet6Address
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

class NetworkStateContinuation(
    private val networkInfoProvider: NetworkInfoProvider,
    private val producer: ProducerScope<NetworkInfoDetails?>
) {
    suspend operator fun invoke() {
        val connectivityManager = networkInfoProvider.connectivityManager
        // With no manager, collectors get a single null and then normal completion.
        if (connectivityManager == null) {
            producer.trySend(null)
            producer.close(null)
            return
        }

        // Insertion order is kept, so the VPN address scan in publishActiveNetwork visits networks
        // in the order they were added, and the first match wins.
        val networkLinkAddresses = linkedMapOf<Network, LinkProperties>()

        val defaultNetworkCallback =
            NetworkStateCallback(
                producer,
                networkInfoProvider,
                connectivityManager,
                networkLinkAddresses
            )

        // Removing NOT_VPN and requiring the VPN transport limits matches to VPN networks that
        // offer internet.
        val vpnRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        val vpnCallback =
            NetworkStateCallback(
                networkLinkAddresses,
                producer,
                networkInfoProvider, connectivityManager
            )
        // Publishing before registering gives collectors an initial value even if no callback ever
        // fires.
        publishActiveNetwork(producer, networkInfoProvider, connectivityManager, networkLinkAddresses)
        connectivityManager.registerDefaultNetworkCallback(defaultNetworkCallback)
        val request = vpnRequest.build()
        connectivityManager.registerNetworkCallback(request, vpnCallback)

        // awaitClose suspends until the channel is closed or the collector cancels; unregistering
        // here stops callbacks from running after the stream ends.
        producer.awaitClose {
            connectivityManager.unregisterNetworkCallback(defaultNetworkCallback)
            connectivityManager.unregisterNetworkCallback(vpnCallback)
        }
    }

    companion object {
        @JvmStatic
        fun publishActiveNetwork(
            producer: SendChannel<NetworkInfoDetails?>,
            networkInfoProvider: NetworkInfoProvider,
            connectivityManager: ConnectivityManager,
            networkLinkAddresses: MutableMap<Network, LinkProperties>
        ) {
            // Link properties are queried only when capabilities exist; a missing network, missing
            // capabilities or missing link properties all produce null.
            val activeNetwork = connectivityManager.activeNetwork
            val activeCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            val activeLink = activeCapabilities?.let { connectivityManager.getLinkProperties(activeNetwork) }
            if (activeCapabilities == null || activeLink == null) {
                producer.trySend(null)
                return
            }

            // VPN is tested first, so a VPN running over Wi-Fi is reported as "VPN".
            val isVpn = activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            val type =
                when {
                    isVpn -> "VPN"
                    activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                    activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
                    else -> "Other"
                }
            // Both flags are needed, so a network with INTERNET that is not VALIDATED reports
            // false.
            val hasInternet =
                activeCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    activeCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // For a VPN the addresses come from the tracked networks; without any, the provider's local addresses are used.
            val vpnAddresses =
                if (isVpn) {
                    // This gathers addresses from every tracked network in the map, not only from
                    // the active one.
                    val activeVpnLinkAddresses =
                        networkLinkAddresses.values
                        .flatMap { it.linkAddresses }
                    if (activeVpnLinkAddresses.isEmpty()) {
                        // In this path the IPv4 and IPv6 flags come from whether the provider's
                        // addresses are non-null, not from link addresses.
                        val (ipv4, ipv6) = networkInfoProvider.localAddresses
                        producer.trySend(
                            NetworkInfoDetails(
                                type,
                                hasInternet,
                                ipv4 != null,
                                ipv6 != null,
                                ArrayList(listOfNotNull(ipv4, ipv6)),
                                activeLink.dnsServers
                                    .mapNotNull { it.hostAddress }
                                    .take(4),
                                ArrayList(activeLink.routes.map { it.toString() })
                            )
                        )
                        return
                    }
                    activeVpnLinkAddresses
                } else {
                    activeLink.linkAddresses
                }

            var fallbackIpv4: String? = null
            var fallbackIpv6: String? = null
            vpnAddresses.forEach { linkAddress ->
                val address = linkAddress.address
                if (address is Inet4Address && fallbackIpv4 == null) {
                    if (!address.isLoopbackAddress) {
                        fallbackIpv4 = address.hostAddress
                            ?: linkAddress.toString().substringBefore("/")
                    }
                } else if (address is Inet6Address && fallbackIpv6 == null) {
                    if (!address.isLoopbackAddress &&
                        address.hostAddress?.startsWith("fe80") == false
                    ) {
                        fallbackIpv6 = address.hostAddress
                            ?: linkAddress.toString().substringBefore("/")
                    }
                }
            }
            // The family flags count any address, including loopback or link-local ones, so a flag
            // can be true while the list has no address of that family. The trySend result is
            // ignored, so a value that cannot be sent is dropped.
            producer.trySend(
                NetworkInfoDetails(
                    type,
                    hasInternet,
                    vpnAddresses.any { it.address is Inet4Address },
                    vpnAddresses.any { it.address is Inet6Address },
                    ArrayList(listOfNotNull(fallbackIpv4, fallbackIpv6)),
                    activeLink.dnsServers
                        .mapNotNull { it.hostAddress }
                        .take(4),
                    ArrayList(activeLink.routes.map { it.toString() })
                )
            )
        }
    }
}
