/*
 * Network callback with two modes, chosen by constructor argument order. Both modes report through
 * NetworkStateContinuation.publishActiveNetwork, using the same scope, status, manager and map of
 * link properties. Kind 0 publishes again on availability, capability and link changes, launches a
 * NetworkStatusUpdate on loss, and closes the scope's channel when the network is unavailable.
 * Kind 1 keeps the map in step with each network, storing properties on a link change and removing
 * them on loss before reporting. For availability, capability changes and unavailability, kind 1
 * defers to the base class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final ConnectivityManager connectivityManager;
    public final NetworkInfoProvider status;
    public final ProducerScope scope;
    public final LinkedHashMap linkProperties;

    /**
     * Builds kind 0; the scope comes first.
     */
    public NetworkStateCallback(ProducerScope scope, NetworkInfoProvider status, ConnectivityManager connectivityManager, LinkedHashMap linkProperties) {
        super();
        this.kind = 0;
        this.scope = scope;
        this.status = status;
        this.connectivityManager = connectivityManager;
        this.linkProperties = linkProperties;
    }

    /**
     * Builds kind 1; the map comes first, and argument order alone tells the two constructors
     * apart.
     */
    public NetworkStateCallback(LinkedHashMap linkProperties, ProducerScope scope, NetworkInfoProvider status, ConnectivityManager connectivityManager) {
        super();
        this.kind = 1;
        this.linkProperties = linkProperties;
        this.scope = scope;
        this.status = status;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ConnectivityManager manager = this.connectivityManager;
                LinkedHashMap map = this.linkProperties;
                NetworkStateContinuation.publishActiveNetwork(this.scope, this.status, manager, map);
                break;
            default:
                // Kind 1 ignores availability and reports only through link changes and losses.
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        int i = this.kind;
        switch (i) {
            case 0:
                ConnectivityManager manager = this.connectivityManager;
                LinkedHashMap map = this.linkProperties;
                NetworkStateContinuation.publishActiveNetwork(this.scope, this.status, manager, map);
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        int kind = this.kind;
        ConnectivityManager manager2 = this.connectivityManager;
        NetworkInfoProvider status2 = this.status;
        ProducerScope producerScope = this.scope;
        LinkedHashMap map = this.linkProperties;
        switch (kind) {
            case 0:
                // Kind 0 does not update the map here; it only publishes again.
                NetworkStateContinuation.publishActiveNetwork(producerScope, status2, manager2, map);
                break;
            default:
                // The new properties are stored before publishing, so the published state includes
                // them.
                map.put(network, linkProperties);
                NetworkStateContinuation.publishActiveNetwork(producerScope, status2, manager2, map);
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ProducerScope producerScope = this.scope;
                NetworkInfoProvider status2 = this.status;
                ConnectivityManager manager = this.connectivityManager;
                LinkedHashMap map = this.linkProperties;
                // A loss is handled by a coroutine launched in the producer scope rather than by
                // publishing from the callback directly.
                BuildersKt.launch(producerScope, null, null, new NetworkStatusUpdate(producerScope, status2, manager, map, null, 0), 3);
                break;
            default:
                LinkedHashMap properties = this.linkProperties;
                // The lost network is removed before the update is launched, so the update sees
                // the map without it.
                properties.remove(network);
                ProducerScope producerScope2 = this.scope;
                NetworkInfoProvider status3 = this.status;
                ConnectivityManager manager2 = this.connectivityManager;
                BuildersKt.launch(producerScope2, null, null, new NetworkStatusUpdate(producerScope2, status3, manager2, properties, null, 1), 3);
                break;
        }
    }

    @Override
    public void onUnavailable() {
        int i = this.kind;
        switch (i) {
            case 0:
                // scope is used as a SendChannel, and close(null) closes it without a failure
                // cause, which ends the stream of updates.
                SendChannel sendChannel = (SendChannel) this.scope;
                sendChannel.close(null);
                break;
            default:
                super.onUnavailable();
                break;
        }
    }

}
