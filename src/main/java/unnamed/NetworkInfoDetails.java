/*
 * Final-field value holder for one network's type, three capability flags, and its address, DNS
 * server and route lists. equals compares field by field, hashCode matches it, and toString lists
 * every field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NetworkInfoDetails {
    public final ArrayList addresses;
    public final List dnsServers;

    public final boolean hasInternet;

    public final boolean supportsIPv4;
    public final boolean supportsIPv6;
    public final ArrayList routes;
    public final String type;

    /**
     * Parameter order is type, hasInternet, supportsIPv4, supportsIPv6, addresses, dnsServers,
     * routes. The lists are stored by reference.
     */
    public NetworkInfoDetails(String str, boolean z, boolean z2, boolean z3, ArrayList arrayList, List list, ArrayList arrayList2) {
        this.type = str;
        this.hasInternet = z;
        this.supportsIPv4 = z2;
        this.supportsIPv6 = z3;
        this.addresses = arrayList;
        this.dnsServers = list;
        this.routes = arrayList2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkInfoDetails)) {
            return false;
        }
        NetworkInfoDetails networkInfoDetails = (NetworkInfoDetails) obj;
        // Lists compare with their own equals, so element order counts. A null field in this
        // object throws NullPointerException here.
        if (!this.type.equals(networkInfoDetails.type) || this.hasInternet != networkInfoDetails.hasInternet || this.supportsIPv4 != networkInfoDetails.supportsIPv4 || this.supportsIPv6 != networkInfoDetails.supportsIPv6 || !this.addresses.equals(networkInfoDetails.addresses) || !this.dnsServers.equals(networkInfoDetails.dnsServers) || !this.routes.equals(networkInfoDetails.routes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 between each, so every list
        // affects the hash. Boolean.hashCode gives 1231 for true and 1237 for false.
        int flagsHash = (((this.type.hashCode() * 31 + Boolean.hashCode(this.hasInternet)) * 31 + Boolean.hashCode(this.supportsIPv4)) * 31 + Boolean.hashCode(this.supportsIPv6)) * 31;
        int addressesHash = (this.addresses.hashCode() + flagsHash) * 31;
        int dnsServersHash = (this.dnsServers.hashCode() + addressesHash) * 31;
        return this.routes.hashCode() + dnsServersHash;
    }

    public final String toString() {
        return "NetworkInfoDetails(type=" + this.type + ", hasInternet=" + this.hasInternet + ", supportsIPv4=" + this.supportsIPv4 + ", supportsIPv6=" + this.supportsIPv6
                + ", addresses=" + this.addresses + ", dnsServers=" + this.dnsServers + ", routes=" + this.routes + ")";
    }
}
