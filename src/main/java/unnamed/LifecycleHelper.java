/*
 * Static helpers for activity lifecycle wiring. attachListener forwards an event to the activity's
 * lifecycle, but only when the activity is a LifecycleProvider and its lifecycle is a
 * MutableLifecycle. attachReportFragment installs lifecycle reporting on a host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
    public static void attachListener(Activity service, LifecycleEvent observer) {
        observer.getClass();
        if (service instanceof LifecycleProvider) {
            EmptyStackTraces lifecycle = ((LifecycleProvider) service).getLifecycle();
            if (lifecycle instanceof MutableLifecycle) {
                ((MutableLifecycle) lifecycle).handleEvent(observer);
            }
        }
    }

    public static void attachReportFragment(HostActivity activity) {
        int i = Build.VERSION.SDK_INT;
        // From API 29 on, activity lifecycle callbacks are also registered; the report fragment
        // below is added on every version.
        if (i >= 29) {
            ActivityCallbacks.LifecycleCallbacks.Companion.getClass();
            LifecycleCallbacksApi29.registerCallbacks(activity, new ActivityCallbacks.LifecycleCallbacks());
        }
        FragmentManager fm = activity.getFragmentManager();
        // The tag lookup means a repeated call adds nothing; executePendingTransactions commits
        // right away, so an immediate second call already finds the fragment.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction()
                    .add(new ActivityCallbacks(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fm.executePendingTransactions();
        }
    }
}
