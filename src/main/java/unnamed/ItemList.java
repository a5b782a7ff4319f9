/*
 * Abstract indexed, iterable list; subclasses supply size, indexed get and set, and iteration.
 */
package unnamed;

import java.util.Iterator;

public abstract class ItemList implements Iterable, kz1 {
    public abstract int size();

    public abstract void setItem(int i, ListItem item);

    public abstract Object get(int index);

    @Override
    public abstract Iterator iterator();
}
