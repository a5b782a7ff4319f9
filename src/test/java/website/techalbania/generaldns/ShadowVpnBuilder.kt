/*
 * addDnsServer appends each address's text form to this builder's own list and returns the real
 * builder so calls can chain. establish then copies that list into the companion's dnsServers,
 * where tests read it, and hands back a fresh temporary file opened read-only as the tunnel.
 */
package website.techalbania.generaldns

import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.File
import java.net.InetAddress
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The device's side of a VPN, which Robolectric lacks (its Builder.establish has no system to ask):
 * establish() hands back a descriptor, and the DNS servers of the last tunnel are kept for the tests.
 * The device refuses loopback DNS servers; the tests' providers live on loopback, so this accepts them.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    lateinit var builder: VpnService.Builder
    private val servers = mutableListOf<String>()

    @Implementation
    fun addDnsServer(address: InetAddress): VpnService.Builder {
        servers.add(address.hostAddress!!)
        return builder
    }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        dnsServers = servers.toList()
        return ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    companion object {
        /**
         * Shared by every builder and every test, and nothing here clears it, so it holds the list
         * from the last establish until the next one.
         */
        var dnsServers: List<String> = emptyList()
    }
}
