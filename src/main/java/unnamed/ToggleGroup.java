/*
 * Base class for a group of ToggleChild entries with a group enabled flag and a listener list;
 * subclasses must implement onUpdate and may override the reset, add and remove hooks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ToggleGroup {
    public final ArrayList children = new ArrayList();
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public ToggleGroup(boolean enabled) {
        this.enabled = enabled;
        // A CopyOnWriteArrayList lets the listeners be iterated while others are added or removed.
        this.listeners = new CopyOnWriteArrayList();
    }

    public void onReset() {
    }

    public abstract void onUpdate();

    public void onAdded(NodeEvent nodeEvent) {
    }

    public void onRemoved(NodeEvent nodeEvent) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ToggleChild toggleChild = (ToggleChild) it.next();
            // Each child's f receives its e field ANDed with the new group flag, so false always
            // passes false and true passes e.
            toggleChild.f(toggleChild.e && enabled);
        }
    }
}
