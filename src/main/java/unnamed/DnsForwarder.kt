/*
 * Answers DNS queries that arrive as raw IPv4 or IPv6 UDP packets on a VPN tunnel descriptor,
 * forwards them upstream and writes reply packets back into the tunnel. forwardPackets is the read
 * loop. It parses each packet, and for UDP to port 53 it launches a coroutine that calls resolve.
 * resolve picks a transport through selectTransport and, for DoH, posts the query through
 * postDohQuery. The answer is wrapped by buildIpv4Packet or buildIpv6Packet with the addresses
 * swapped and written to the tunnel under responseQueue, so concurrent replies do not interleave.
 * Other packets are written back to the tunnel unchanged.
 */
package unnamed

import android.net.VpnService
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.services.dns.DNSService
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.nio.ByteBuffer

class DnsForwarder(
    val dnsModel: DNSModel,
    vpnService: DNSService,
    scope: BillingScope,
    val dnsClient: BillingLogger,
    val tunnelDescriptor: ParcelFileDescriptor,
    val httpClient: OkHttpClient,
    val protocolHandler: ProtocolHandler,
    val transportMode: TransportMode,
) {
    @Volatile var upstreamJob: UpstreamSession? = null
    @Volatile var readJob: ReaderSession? = null

    val vpnService: VpnService = vpnService
    val scope: CoroutineScope = scope

    // serializes writes to the TUN output stream
    val responseQueue = Mutex()

    /** resolves a DNS query over the transport chosen by [selectTransport] */
    suspend fun resolve(dnsQuery: ByteArray): ByteArray? = when (selectTransport()) {
        // If dohUrl does not parse, runCatching yields null and the query gets no reply. The
        // parsed URL's host is passed both as the Host header and as the address to connect to.
        DnsTransport.DOH -> withContext(Dispatchers.IO) {
            runCatching { URL(dnsModel.dohUrl) }.getOrNull()?.let { dohUrl ->
                postDohQuery(dnsQuery, dohUrl, dohUrl.host, dohUrl.host)
            }
        }
        DnsTransport.DOT -> withContext(Dispatchers.IO) { null }
        DnsTransport.PLAIN -> withContext(Dispatchers.IO) { null }
    }

    /** reads packets from the TUN interface until the scope is cancelled or a read fails */
    suspend fun forwardPackets() {
        val tunInput = FileInputStream(tunnelDescriptor.fileDescriptor)
        val tunOutput = FileOutputStream(tunnelDescriptor.fileDescriptor)
        val buffer = ByteArray(4096)
        while (scope.isActive) {
            // A failed read ends the loop and the method, while a zero or negative count just
            // reads again.
            val length = runCatching { tunInput.read(buffer) }.getOrElse { return }
            if (length <= 0) continue
            val packet = buffer.copyOf(length)
            val first = packet[0]
            // The high nibble of the first byte is the IP version: 0x45 gives 4 and 0x60 gives 6.
            when ((first.toInt() and 0xFF) shr 4) {
                4 -> {
                    // only UDP to port 53 with a non-empty payload is answered here
                    if (packet.size < 20 || (packet[9].toInt() and 0xFF) != 17) {
                        writeResponse(packet, tunOutput)
                        continue
                    }
                    // IHL counts 32-bit words, so IHL 5 gives a 20-byte header. The UDP header
                    // then spans bytes 20..27 and the DNS payload starts at byte 28.
                    val headerLength = (first.toInt() and 0xF) * 4
                    val udpEnd = headerLength + 8
                    if (packet.size < udpEnd) {
                        writeResponse(packet, tunOutput)
                        continue
                    }
                    // The destination port is big-endian at offset 2 of the UDP header, and the
                    // source port at offset 0 is read below.
                    val dstPort = ((packet[headerLength + 2].toInt() and 0xFF) shl 8) or (packet[headerLength + 3].toInt() and 0xFF)
                    if (dstPort != 53 || packet.size <= udpEnd) {
                        writeResponse(packet, tunOutput)
                        continue
                    }
                    // The client's source address and the server address it queried are kept so
                    // the reply can be sent from that server back to the client's port.
                    val clientIp = packet.copyOfRange(12, 16)
                    val clientPort = ((packet[headerLength].toInt() and 0xFF) shl 8) or (packet[headerLength + 1].toInt() and 0xFF)
                    val dnsIp = packet.copyOfRange(16, 20)
                    val dnsQuery = packet.copyOfRange(udpEnd, packet.size)
                    // Each query resolves on its own coroutine so network I/O does not block the
                    // read loop, and a null response writes nothing.
                    scope.launch(Dispatchers.IO) {
                        val response = resolve(dnsQuery) ?: return@launch
                        val reply = buildIpv4Packet(dnsIp, clientIp, clientPort, response)
                        responseQueue.withLock {
                            try { tunOutput.write(reply) } catch (e: Throwable) {}
                        }
                    }
                }
                6 -> {
                    // A fixed 40-byte header is assumed with the next header at byte 6, so the UDP
                    // header is taken to occupy bytes 40..47.
                    if (packet.size < 40 || (packet[6].toInt() and 0xFF) != 17 || packet.size < 48) {
                        writeResponse(packet, tunOutput)
                        continue
                    }
                    val dstPort = ((packet[42].toInt() and 0xFF) shl 8) or (packet[43].toInt() and 0xFF)
                    if (dstPort != 53 || packet.size <= 48) {
                        writeResponse(packet, tunOutput)
                        continue
                    }
                    // The IPv6 source address is bytes 8..23 and the destination is bytes 24..39.
                    val clientIp = packet.copyOfRange(8, 24)
                    val clientPort = ((packet[40].toInt() and 0xFF) shl 8) or (packet[41].toInt() and 0xFF)
                    val dnsIp = packet.copyOfRange(24, 40)
                    val dnsQuery = packet.copyOfRange(48, packet.size)
                    scope.launch(Dispatchers.IO) {
                        val response = resolve(dnsQuery) ?: return@launch
                        val reply = buildIpv6Packet(dnsIp, clientIp, clientPort, response)
                        responseQueue.withLock {
                            try { tunOutput.write(reply) } catch (e: Throwable) {}
                        }
                    }
                }
                else -> responseQueue.withLock {
                    try { tunOutput.write(packet) } catch (e: Throwable) {}
                }
            }
        }
    }

    /**
     * Maps transportMode's ordinal to a transport and falls back when the preferred endpoint
     * string is blank. Ordinals 0 and 1 try DoH, then DoT, then plain; ordinal 2 tries DoT first;
     * ordinal 3 is always plain. For example, ordinal 2 with a blank dotHost and a non-blank
     * dohUrl gives DOH.
     */
    fun selectTransport(): DnsTransport {
        val hasDoh = dnsModel.dohUrl.isNotBlank()
        val hasDot = dnsModel.dotHost.isNotBlank()
        return when (transportMode.ordinal) {
            0 -> if (hasDoh) DnsTransport.DOH else if (hasDot) DnsTransport.DOT else DnsTransport.PLAIN
            1 -> if (hasDoh) DnsTransport.DOH else if (hasDot) DnsTransport.DOT else DnsTransport.PLAIN
            2 -> if (hasDot) DnsTransport.DOT else if (hasDoh) DnsTransport.DOH else DnsTransport.PLAIN
            3 -> DnsTransport.PLAIN
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This write runs on its own coroutine without taking responseQueue, and write errors are
     * dropped.
     */
    fun writeResponse(responsePacket: ByteArray, tunOutputStream: FileOutputStream) {
        scope.launch(Dispatchers.IO) { try { tunOutputStream.write(responsePacket) } catch (e: Throwable) {} }
    }

    /** sends a DNS POST to the DoH endpoint at the given IP and returns the wire-format DNS response bytes */
    fun postDohQuery(dnsQuery: ByteArray, dohUrl: URL, host: String, ip: String): ByteArray? {
        return runCatching {
            // URL.port is -1 when the URL gives no port, so the HTTPS default 443 is used.
            val port = if (dohUrl.port != -1) dohUrl.port else 443
            // An address containing a colon is treated as IPv6 and bracketed, as URL syntax
            // requires.
            val ipForUrl = if (ip.contains(":")) "[$ip]" else ip
            // Keeps the original scheme, port, path and query and swaps only the host for ip,
            // while the Host header still carries the name.
            val resolveUrl = URL(dohUrl.protocol, ipForUrl, port, dohUrl.file)
            val body = dnsQuery.toRequestBody("application/dns-message".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(resolveUrl.toString())
                .header("Host", host)
                .header("Content-Type", "application/dns-message")
                .header("Accept", "application/dns-message")
                .header("Cache-Control", "no-cache, no-store")
                .post(body)
                .build()
            val response = httpClient.newCall(request).execute()
            // A non-2xx status returns null from the whole function, and any thrown exception
            // becomes null through runCatching.
            if (!response.isSuccessful) {
                return null
            }
            response.body?.use { it.bytes() }
        }.getOrNull()
    }

    // construct raw IP+UDP packet bytes to write back to the TUN interface
    fun buildIpv4Packet(dnsIp: ByteArray, clientIp: ByteArray, clientPort: Int, dnsPayload: ByteArray) : ByteArray {
        // For a 5-byte answer, the UDP length is 13 and the total length is 33.
        val udpLen = 8 + dnsPayload.size
        val ipLen  = 20 + udpLen
        val pkt    = ByteBuffer.allocate(ipLen)

        // IP header (20 bytes)
        pkt.put(0x45.toByte())        // version=4, ihl=5
        pkt.put(0x00.toByte())        // DSCP/ECN
        pkt.putShort(ipLen.toShort()) // total length
        pkt.putShort(0)               // identification
        pkt.putShort(0x4000.toShort())// flags=DF
        pkt.put(64.toByte())          // TTL
        pkt.put(17.toByte())          // protocol=UDP
        pkt.putShort(0)               // checksum placeholder (filled below)
        pkt.put(dnsIp)                // source IP (DNS server)
        pkt.put(clientIp)             // dest IP (VPN client)

        // compute IPv4 header checksum in-place over the 20-byte header
        val hdr = pkt.array()
        // Builds a one's-complement sum of the ten 16-bit header words while the checksum field is
        // still zero.
        var sum = 0
        for (i in 0 until 20 step 2) {
            sum += (hdr[i].toInt() and 0xFF shl 8) or (hdr[i + 1].toInt() and 0xFF)
        }
        // Carries above bit 15 are folded back in, so 0x1A2B3 becomes 0xA2B3 + 1 = 0xA2B4. The
        // inverse is then written to bytes 10..11 by absolute index without moving the buffer
        // position.
        while (sum shr 16 != 0) sum = (sum and 0xFFFF) + (sum shr 16)
        pkt.putShort(10, (sum.inv() and 0xFFFF).toShort())

        // UDP header (8 bytes)
        pkt.putShort(53.toShort())    // src port=53
        // The reply's destination port is the client's original source port, and toShort keeps the
        // low 16 bits.
        pkt.putShort(clientPort.toShort())
        pkt.putShort(udpLen.toShort())
        pkt.putShort(0)               // checksum=0 (optional for IPv4)

        // The buffer position is now 28, so the payload fills exactly the remaining udpLen - 8
        // bytes.
        pkt.put(dnsPayload)
        return pkt.array()
    }

    // construct raw IPv6+UDP packet bytes
    fun buildIpv6Packet(dnsIp: ByteArray, clientIp: ByteArray, clientPort: Int, dnsPayload: ByteArray): ByteArray {
        val udpLen = 8 + dnsPayload.size
        val pkt    = ByteBuffer.allocate(40 + udpLen)

        // IPv6 header (40 bytes)
        pkt.putInt(0x60000000.toInt())     // version=6, traffic class=0, flow label=0
        // The payload length excludes the 40-byte fixed header.
        pkt.putShort(udpLen.toShort())       // payload length
        pkt.put(17.toByte())                 // next header=UDP
        pkt.put(64.toByte())                 // hop limit=64
        pkt.put(dnsIp)                       // source address (DNS server)
        pkt.put(clientIp)                    // dest address (VPN client)

        // UDP header (8 bytes)
        pkt.putShort(53.toShort())
        pkt.putShort(clientPort.toShort())
        pkt.putShort(udpLen.toShort())
        pkt.putShort(0)                      // checksum placeholder

        pkt.put(dnsPayload)

        // UDP checksum over pseudo-header + UDP header + payload
        val arr = pkt.array()
        var sum = 0
        // pseudo-header: source and destination addresses as 16-bit words, then UDP length and next header
        for (i in 8 until 40 step 2) sum += (arr[i].toInt() and 0xFF shl 8) or (arr[i + 1].toInt() and 0xFF)
        // The pseudo-header's upper-layer length and next-header value are added as plain numbers
        // rather than byte pairs.
        sum += udpLen
        sum += 17
        var i = 40
        // An odd length pads its last word with a zero byte: with udpLen 21, the word at offset 60
        // pairs byte 60 with zero.
        while (i < 40 + udpLen) { sum += (arr[i].toInt() and 0xFF shl 8) or (if (i + 1 < 40 + udpLen) arr[i + 1].toInt() and 0xFF else 0); i += 2 }
        while (sum shr 16 != 0) sum = (sum and 0xFFFF) + (sum shr 16)
        // Offset 46 (40 + 6) is the UDP checksum field, which was zero during summation.
        pkt.putShort(46, (sum.inv() and 0xFFFF).toShort())

        return pkt.array()
    }
}
