/*
 * Holds one DNS server entry: its IPv4 and IPv6 addresses, optional port, encrypted-DNS endpoints
 * and display flags, and lets Android pass it between components as a Parcelable. Serialization is
 * a fixed-order stream of fields. writeToParcel writes them and the Parcel constructor reads them
 * back in the same order, so any field added or moved must change in both places together.
 */
package website.techalbania.generaldns.domain.models

import android.os.Parcel
import android.os.Parcelable

data class DNSModel(
    val id: Int = 0,
    val name: String,
    val firstDNS: String = "",
    val secondDNS: String = "",
    val firstDNSiPv6: String = "",
    val secondDNSiPv6: String = "",
    var latency: Double = 0.0,
    val portNumber: Int? = null,
    val selected: Boolean = false,
    val favorite: Boolean = false,
    val useCustomPort: Boolean = false,
    val useIPv6: Boolean = false,
    val isCustomServer: Boolean = false,
    val isRunningBenchmark: Boolean = false,
    val dohUrl: String = "",
    val dotHost: String = "",
) : Parcelable {
    /**
     * Whitespace-only values count as absent, so a DoH URL or a DoT host with visible text is
     * enough to make this true.
     */
    val supportsEncryptedDns: Boolean
        get() = (dohUrl.isNotBlank() || dotHost.isNotBlank())

    /**
     * A null string read from the parcel becomes an empty string here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        // A presence flag precedes the port number
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(firstDNS)
        dest.writeString(secondDNS)
        dest.writeString(firstDNSiPv6)
        dest.writeString(secondDNSiPv6)
        dest.writeDouble(latency)
        // For example, port 53 is written as 1 then 53, while null writes only 0, matching the
        // presence flag the constructor reads.
        if (portNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(portNumber)
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(if (useCustomPort) 1 else 0)
        dest.writeInt(if (useIPv6) 1 else 0)
        dest.writeInt(if (isCustomServer) 1 else 0)
        dest.writeInt(if (isRunningBenchmark) 1 else 0)
        dest.writeString(dohUrl)
        dest.writeString(dotHost)
    }

    override fun describeContents(): Int = 0

    // Check whether two DNSModels have the same name, server addresses
    // and custom-server flag; all other fields are ignored.
    fun isEquivalentTo(other: DNSModel): Boolean =
        name == other.name &&
        firstDNS == other.firstDNS &&
        secondDNS == other.secondDNS &&
        firstDNSiPv6 == other.firstDNSiPv6 &&
        secondDNSiPv6 == other.secondDNSiPv6 &&
        isCustomServer == other.isCustomServer

    /**
     * Android looks up this CREATOR field to rebuild instances, and newArray returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<DNSModel> {
        override fun createFromParcel(parcel: Parcel): DNSModel = DNSModel(parcel)
        override fun newArray(size: Int): Array<DNSModel?> = arrayOfNulls(size)
    }
}
