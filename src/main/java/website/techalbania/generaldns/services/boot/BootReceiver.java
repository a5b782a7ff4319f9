package website.techalbania.generaldns.services.boot;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import unnamed.ApplicationResolver;
import unnamed.ColorSpaceMatcher;
import unnamed.ComponentHolder;
import unnamed.ComponentOwner;
import unnamed.ExistingPolicy;
import unnamed.QuotaPolicy;
import unnamed.RequestSpec;
import unnamed.StateHolder;
import unnamed.WorkRequestSpec;
import unnamed.WorkScheduler;

import website.techalbania.generaldns.domain.manager.bootmanager.BootVpnWorker;

/**
 * On boot, enqueues one expedited BootVpnWorker job under a unique name.
 */
public final class BootReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    // Checks once that the application provides the component
    public final void inject(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    Application application = ApplicationResolver.getApplication(context.getApplicationContext());
                    if (!(application instanceof ComponentOwner)) {
                        // This is thrown when the application does not provide a component.
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                + application.getClass());
                    }
                    ((ComponentHolder) ((ComponentOwner) application).getComponent()).getClass();
                    injected = true;
                }
            }
        }
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(context, intent);
        // A null intent or a null action is passed on as null. Both the standard boot action and
        // QUICKBOOT_POWERON start the job.
        if (ColorSpaceMatcher.matches((intent != null ? intent.getAction() : null), Intent.ACTION_BOOT_COMPLETED) || ColorSpaceMatcher.matches((intent != null ? intent.getAction() : null), "android.intent.action.QUICKBOOT_POWERON")) {
            Log.e("BootReceiver", "Boot completed " + Build.MODEL);

            StateHolder builder = new StateHolder(BootVpnWorker.class);
            RequestSpec spec = (RequestSpec) builder.secondary;
            spec.expedited = true;
            // When the expedited quota is used up, the job runs as normal work rather than being
            // rejected.
            spec.outOfQuotaPolicy = QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            WorkRequestSpec request = builder.build();

            // With KEEP, an existing job of this name is kept. A second boot broadcast therefore
            // adds no duplicate.
            WorkScheduler.get(context).enqueue(
                "boot_vpn_worker",
                ExistingPolicy.KEEP,
                request
            );
        }
    }
}
