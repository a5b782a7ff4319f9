/*
 * Fetches a DnsService from a process-wide provider that is created once on first use. It also
 * exposes a read-only state flow that starts as EmptyValues.EMPTY.
 */
package unnamed;

import android.content.Context;

public final class SharedDnsClient {
    public final DnsService dnsService;
    public final MutableValueFlow stateHolder;
    public final SharedStateFlow stateFlow;

    public SharedDnsClient(Context context) {
        NullCheckedProvider nullCheckedProvider;
        // Locking on ShapeBase.class keeps concurrent constructors from creating two providers.
        synchronized (ShapeBase.class) {
            nullCheckedProvider = ShapeBase.instance;
            if (nullCheckedProvider == null) {
                // When an application context exists, the cached provider is built with it.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                nullCheckedProvider = new NullCheckedProvider(new ServiceOptions(context, false));
                ShapeBase.instance = nullCheckedProvider;
            }
        }
        DnsService dnsService = (DnsService) nullCheckedProvider.delegate.get();
        // Throws NullPointerException if the provider yields null.
        dnsService.getClass();
        this.dnsService = dnsService;
        this.stateHolder = StateFlowFactory.create(EmptyValues.EMPTY);
        this.stateFlow = EmptyStackTraces.asStateFlow(this.stateHolder);
    }
}
