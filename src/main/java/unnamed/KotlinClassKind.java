/*
 * Numbers each class kind from 0 through 5 and builds entriesByCode, an insertion-ordered map from
 * each code (boxed as Integer) to its constant, for lookup by code.
 */
package unnamed;

import java.util.LinkedHashMap;

public enum KotlinClassKind {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);
    public final int code;
    public static final LinkedHashMap entriesByCode;

    private KotlinClassKind(int code) {
        this.code = code;
    }

    static {
        KotlinClassKind[] kinds = values();
        int capacity = CollectionCapacity.mapCapacity(kinds.length);
        int initialCapacity = capacity;
        // The map gets an initial capacity of at least 16, whatever mapCapacity returns for the
        // six constants.
        if (capacity < 16) {
            initialCapacity = 16;
        }

        LinkedHashMap map = new LinkedHashMap(initialCapacity);

        for (KotlinClassKind kind : kinds) {
            map.put(kind.code, kind);
        }

        entriesByCode = map;
    }
}
