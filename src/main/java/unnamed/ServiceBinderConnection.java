/*
 * Abstract base that joins ServiceCallback with Android's ServiceConnection and adds no members of
 * its own.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class ServiceBinderConnection implements ServiceCallback, ServiceConnection {
}
