/*
 * Holds a network type and a mobile subtype as an immutable value, with equality, hashing and text
 * form over both fields, either of which may be null.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof ConnectionBase)) {
            NetworkType networkType = this.networkType;
            // A null network type matches only another null; otherwise equals decides.
            if (networkType == null) {
                if (((NetworkConnectionInfo) o).networkType != null) {
                    return false;
                }
            } else if (!networkType.equals(((NetworkConnectionInfo) o).networkType)) {
                return false;
            }
            MobileSubtype mobileSubtype2 = this.mobileSubtype;
            MobileSubtype mobileSubtype = ((NetworkConnectionInfo) o).mobileSubtype;
            // The subtype follows the same null rule, and this comparison gives the final answer.
            if (mobileSubtype2 == null) {
                if (mobileSubtype == null) {
                    return true;
                }
                return false;
            } else if (mobileSubtype2.equals(mobileSubtype)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int i = 0;
        // XORs the network type hash with 1000003, multiplies by 1000003 and then XORs in the
        // subtype hash. A null field counts as 0, so two null fields give (0 ^ 1000003) * 1000003,
        // with int overflow.
        int hashCode = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            i = mobileSubtype.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
