/*
 * Holds a list of items and a launcher that is assigned after construction. launchItems turns each
 * item into its value and passes the values as a String array to the launcher, and isEnabled is
 * computed lazily on first read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultLauncherHolder implements LauncherOwner {

    public final List items;
    public LauncherHolder launcher;
    public final LazyValue lazyFirst;
    public final LazyValue isEnabled;
    public final List visibleItems;

    public ResultLauncherHolder(List list) {
        this.items = list;
        // Both fields hold the same list reference, so a change made through one is seen through
        // the other.
        this.visibleItems = list;
        this.lazyFirst = LazyFactory.create(new ResultLauncherInitializer(this, 0));
        this.isEnabled = LazyFactory.create(new ResultLauncherInitializer(this, 1));
        LazyFactory.create(new ResultLauncherInitializer(this, 2));
    }

    @Override // unnamed.LauncherOwner
    public final boolean isEnabled() {
        return (Boolean) this.isEnabled.getValue();
    }

    @Override // unnamed.LauncherOwner
    public final void launchItems() {
        LauncherHolder launcherHolder = this.launcher;
        if (launcherHolder != null) {
            ArrayList list = new ArrayList<>(h60.q0(this.visibleItems, 10));
            for (ItemHolder itemHolder : (Iterable<ItemHolder>) this.visibleItems) {
                list.add(itemHolder.value());
            }
            // Every value must be a String, or toArray throws ArrayStoreException. The first
            // launch argument is always null.
            launcherHolder.launch(null, list.toArray(new String[0]));
        } else {
            Logger.warn("ActivityResultLauncher cannot be null");
        }
    }
}
