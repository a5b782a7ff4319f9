/*
 * Builds androidx.work workers. The requested name selects a provider from the map, and the app
 * component reached through that provider supplies the worker's dependencies.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Map;

import website.techalbania.generaldns.domain.manager.bootmanager.BootVpnWorker;

public final class BootWorkerFactory extends tx4 {
    public final Map workers;

    public BootWorkerFactory(Map map) {
        this.workers = map;
    }

    @Override
    public final y92 a(Context context, String str, WorkerParameters workerParameters) {
        bc3 provider = (bc3) this.workers.get(str);
        // Unknown names yield null rather than an exception.
        if (provider == null) {
            return null;
        }
        ComponentHolder componentHolder = (ComponentHolder) provider.get();
        AppComponent appComponent = componentHolder.parent.appComponent;
        // Any name found in the map produces a BootVpnWorker. The provider serves only to reach
        // the four dependencies.
        return new BootVpnWorker(context, workerParameters, (PreferenceStoreProvider) appComponent.preferenceStore.get(), (VpnManager) appComponent.vpnManager.get(), (NetworkRepository) appComponent.networkRepository.get(), (ServerRepository) appComponent.serverRepository.get());
    }
}
