/*
 * Encodes a CacheStats value by writing its current and maximum cache sizes, in bytes, as two
 * tagged fields to a FieldWriter. The shared INSTANCE and both keys are built once when the class
 * loads and are reused on every call.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheStatsEncoder implements ValueEncoder {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
    public static final FieldKey currentCacheSizeBytesKey;
    public static final FieldKey maxCacheSizeBytesKey;

    // Each key carries its field tag (1 and 2), stored under the FieldTag type.
    static {
        FieldTagImpl currentTag = new FieldTagImpl(1);
        HashMap currentProperties = new HashMap<>();
        currentProperties.put(FieldTag.class, currentTag);
        currentCacheSizeBytesKey = new FieldKey("currentCacheSizeBytes",
                Collections.unmodifiableMap(new HashMap<>(currentProperties)));
        FieldTagImpl maxTag = new FieldTagImpl(2);
        HashMap maxProperties = new HashMap<>();
        maxProperties.put(FieldTag.class, maxTag);
        maxCacheSizeBytesKey = new FieldKey("maxCacheSizeBytes",
                Collections.unmodifiableMap(new HashMap<>(maxProperties)));
    }

    @Override
    public final void encode(Object obj, Object output) throws IOException {
        // Both casts throw ClassCastException for any other value or output type. Fields are
        // written current size first, then max size.
        CacheStats stats = (CacheStats) obj;
        FieldWriter writer = (FieldWriter) output;
        writer.add(currentCacheSizeBytesKey, stats.currentCacheSizeBytes);
        writer.add(maxCacheSizeBytesKey, stats.maxCacheSizeBytes);
    }
}
