/*
 * Collects observer holders in a pending vector with an initial capacity of 16. When remembered,
 * it forwards onRemembered to each pending observer; abandonment and forgetting do nothing.
 */
package unnamed;

import java.util.Set;

public final class ObserverSet implements RememberCallbacks {
    public final Set observers;
    public final ObjectVector pending;

    public ObserverSet(Set observers) {
        this.observers = observers;
        this.pending = new ObjectVector(new ObserverHolder[16], 0);
    }

    @Override
    public void onAbandoned() {
    }

    @Override
    public void onForgotten() {
    }

    @Override
    public void onRemembered() {
        ObjectVector pending = this.pending;
        Object[] content = pending.content;
        int size = pending.size;

        for (int i = 0; i < size; ++i) {
            RememberCallbacks observer = ((ObserverHolder) content[i]).observer;
            // Each observer leaves the observers set before its own callback runs.
            this.observers.remove(observer);
            observer.onRemembered();
        }

    }
}
