/*
 * Holds seven connection details as strings and implements Parcelable by hand so they can travel
 * in Intents or Bundles. writeToParcel and CREATOR must list the fields in the same order. A new
 * field has to be added at the same position in both.
 */
package website.techalbania.generaldns.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ConnectionInfo(
    val ipV4: String,
    val ipV6: String,
    val firstDNS: String,
    val secondDNS: String,
    val gateway: String,
    val transport: String,
    val speed: String,
) : Parcelable {
    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ipV4)
        dest.writeString(ipV6)
        dest.writeString(firstDNS)
        dest.writeString(secondDNS)
        dest.writeString(gateway)
        dest.writeString(transport)
        dest.writeString(speed)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ConnectionInfo> = object : Parcelable.Creator<ConnectionInfo> {
            // Reads the fields back in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = ConnectionInfo(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
            )

            // Array elements start as null and are filled by the caller.
            override fun newArray(size: Int): Array<ConnectionInfo?> = arrayOfNulls(size)
        }
    }
}
