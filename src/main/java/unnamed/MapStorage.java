/*
 * Storage subclass backed by a LinkedHashMap, which keeps entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapStorage extends Storage {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
