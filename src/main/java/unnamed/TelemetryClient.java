/*
 * Connection class for the Google Play services client telemetry interface, built on the library
 * base class. The constructor passes context, looper, settings, both listeners and a fixed id to
 * the base. The overrides return fixed values: r and s give service strings, h a fixed number, t
 * true, o TELEMETRY_FEATURES, and p an empty Bundle after a null check on options. m turns a
 * binder into a service proxy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class TelemetryClient extends com.google.android.gms.common.internal.a {
    public final TelemetryOptions options;

    public TelemetryClient(Context context, Looper looper, ConnectionSettings settings, TelemetryOptions options, ConnectionListener connectedListener, ConnectionListener failedListener) {
        super(context, looper, 270, settings, connectedListener, failedListener);
        this.options = options;
    }

    @Override
    public final Bundle p() {
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final int h() {
        return 203400000;
    }

    @Override
    public final IInterface m(IBinder binder) {
        // A null binder gives null. A local interface that is already a TelemetryServiceProxy is
        // reused; otherwise the binder is wrapped in a new proxy under the same descriptor.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) localInterface;
        }
        return new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final Feature[] o() {
        return DataStoreEditor.TELEMETRY_FEATURES;
    }
}
