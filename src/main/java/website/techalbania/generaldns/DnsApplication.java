package website.techalbania.generaldns;

import bin.mt.signature.KillerApplication;

import java.util.Collections;

import unnamed.BootWorkerFactory;
import unnamed.ComponentBase;
import unnamed.ComponentOwner;
import unnamed.ComponentSupplier;
import unnamed.DaggerSingletonComponent;
import unnamed.LazyComponent;
import unnamed.StartupManager;

/**
 * The application builds its component lazily and injects the worker factory and startup manager
 * from it in onCreate.
 */
public final class DnsApplication extends KillerApplication implements ComponentOwner {
    public BootWorkerFactory workerFactory;
    public StartupManager startupManager;
    public boolean injected = false;
    public final LazyComponent componentManager = new LazyComponent(new ComponentSupplier(this, 1));

    public DnsApplication() {
        super(0);
    }

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }

    @Override
    public final void onCreate() {
        // Fields are injected only once, before the base class starts
        if (!injected) {
            injected = true;
            DaggerSingletonComponent component = (DaggerSingletonComponent) ((ComponentBase) componentManager.getComponent());
            // The map key must equal BootVpnWorker's fully qualified class name; this factory has
            // a provider for that worker only.
            this.workerFactory = new BootWorkerFactory(Collections.singletonMap("website.techalbania.generaldns.domain.manager.bootmanager.BootVpnWorker", component.workerProvider));
            this.startupManager = (StartupManager) component.startupManagerProvider.get();
        }
        super.onCreate();
    }
}
