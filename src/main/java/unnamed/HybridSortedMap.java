/*
 * Keeps keys in ascending order, with the smallest in the entries list and the rest in a TreeMap
 * held as overflow, so every list key sorts below every overflow key. create starts both parts as
 * shared immutable empty collections, which mutators replace with an ArrayList of capacity 16 or a
 * TreeMap before the first write. Lookups search the list by binary search first and fall back to
 * overflow. put, remove and clear call checkMutable first, so once immutable is set they fail
 * through failUnsupported.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps up to 16 entries in a sorted list and moves any further entries into a TreeMap.
 */
public final class HybridSortedMap extends AbstractMap {
    public static final int ZERO_INDEX = 0;
    public List entries;
    public Map descendingOverflow;
    public boolean immutable;
    public Map overflow;
    public volatile MapEntrySet entrySetCache;

    public static HybridSortedMap create() {
        HybridSortedMap map = new HybridSortedMap();
        List emptyList = Collections.EMPTY_LIST;
        map.entries = emptyList;
        map.descendingOverflow = map.overflow = Collections.EMPTY_MAP;
        return map;
    }

    /**
     * Returns the list index of key, or -(insertion point + 1) when the key is absent. The last
     * entry is compared first, so a key above every list key returns -(size + 1) without a search.
     * With keys 2, 5, 9: key 7 narrows to low 2 and returns -3, key 12 returns -4, and an empty
     * list returns -1.
     */
    public final int indexOfKey(Comparable key) {
        int size = this.entries.size();
        int high = size - 1;
        int low = size;
        if (high >= 0) {
            int lastCompare = key.compareTo(((HybridMapEntry) this.entries.get(high)).key);
            if (lastCompare > 0) {
                return -(size + 1);
            }

            if (lastCompare == 0) {
                return high;
            }

            low = 0;
        }

        while (low <= high) {
            int mid = (low + high) / 2;
            int compare = key.compareTo(((HybridMapEntry) this.entries.get(mid)).key);
            if (compare < 0) {
                high = mid - 1;
            } else {
                if (compare <= 0) {
                    return mid;
                }

                low = mid + 1;
            }
        }

        return -(low + 1);
    }

    public final void checkMutable() {
        if (!this.immutable) {
            return;
        }

        RuntimeHeader.failUnsupported();
    }

    public final Map.Entry entryAt(int index) {
        return (Map.Entry) this.entries.get(index);
    }

    @Override
    public final void clear() {
        this.checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }

        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }

    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        // Both parts are consulted because a key missing from the list may still live in overflow.
        return this.indexOfKey(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new MapEntrySet(this, 2);
        }

        return this.entrySetCache;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other instanceof HybridSortedMap) {
                HybridSortedMap otherMap = (HybridSortedMap) other;
                int size = this.size();
                int otherSize = otherMap.size();
                if (size != otherSize) {
                    return false;
                }

                int listSize = this.entries.size();
                // When the two maps split their entries differently, a pairwise comparison of the
                // lists would be wrong, so the whole entry sets are compared instead.
                if (listSize != otherMap.entries.size()) {
                    Set entrySet = this.entrySet();
                    Set otherEntrySet = otherMap.entrySet();
                    return ((AbstractSet) entrySet).equals(otherEntrySet);
                }

                for (int i = 0; i < listSize; ++i) {
                    boolean same = this.entryAt(i).equals(otherMap.entryAt(i));
                    if (!same) {
                        return false;
                    }
                }

                // Sizes and list sizes already match here, so the overflow maps are compared only
                // when this map has overflow entries.
                if (listSize != size) {
                    Map overflow = this.overflow;
                    Map otherOverflow = otherMap.overflow;
                    return overflow.equals(otherOverflow);
                }

                result = true;
            } else {
                result = super.equals(other);
            }

            return result;
        }
    }

    @Override
    public final Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = this.indexOfKey(comparable);
        return index >= 0 ? ((HybridMapEntry) this.entries.get(index)).value : this.overflow.get(comparable);
    }

    @Override
    public final int hashCode() {
        int size = this.entries.size();
        int i = 0;

        int hash;
        for (hash = 0; i < size; ++i) {
            hash += ((HybridMapEntry) this.entries.get(i)).hashCode();
        }

        // The hash is the sum of the list entries' hashes plus the overflow map's hash, which is
        // added only when overflow is non-empty.
        if (this.overflow.size() > 0) {
            return hash + this.overflow.hashCode();
        } else {
            return hash;
        }
    }

    public final Object putEntry(Comparable key, Object value) {
        this.checkMutable();
        int index = this.indexOfKey(key);
        if (index >= 0) {
            return ((HybridMapEntry) this.entries.get(index)).setValue(value);
        } else {
            this.checkMutable();
            // The shared empty list from create cannot be written to, so the first insert swaps in
            // a mutable ArrayList sized for 16 entries.
            if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
                this.entries = new ArrayList(16);
            }

            index = -(index + 1);
            // An insertion point of 16 or more lies past a full list, so the entry belongs in
            // overflow.
            if (index >= 16) {
                return this.ensureOverflow().put(key, value);
            } else {
                // When the list is full, its largest entry moves to overflow before the insert,
                // keeping the list at 16 entries. For example, inserting at index 3 pushes the
                // entry at index 15 into overflow and shifts indexes 3 to 14 up by one.
                if (this.entries.size() == 16) {
                    HybridMapEntry last = (HybridMapEntry) this.entries.remove(15);
                    this.ensureOverflow().put(last.key, last.value);
                }

                this.entries.add(index, new HybridMapEntry(this, key, value));
                return null;
            }
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        Comparable comparable = (Comparable) key;
        int index = this.indexOfKey(comparable);
        // Keys absent from the list are removed from overflow. That step is skipped when overflow
        // is empty, so the shared immutable empty map is never written.
        return index >= 0 ? this.removeAt(index) : (this.overflow.isEmpty() ? null : this.overflow.remove(comparable));
    }

    public final Object removeAt(int index) {
        this.checkMutable();
        Object removed = ((HybridMapEntry) this.entries.remove(index)).value;
        // Refills the freed list slot with the smallest overflow key, taken first from the TreeMap
        // iterator. Appending it at the end keeps the list sorted, because that key exceeds every
        // list key.
        if (!this.overflow.isEmpty()) {
            Iterator iterator = this.ensureOverflow().entrySet().iterator();
            Map.Entry first = (Map.Entry) iterator.next();
            this.entries.add(new HybridMapEntry(this, (Comparable) first.getKey(), first.getValue()));
            iterator.remove();
        }

        return removed;
    }

    @Override
    public final int size() {
        return this.entries.size() + this.overflow.size();
    }

    public final Set getOverflowEntries() {
        return (Set) (this.overflow.isEmpty() ? Collections.EMPTY_SET : this.overflow.entrySet());
    }

    public final SortedMap ensureOverflow() {
        this.checkMutable();
        // Creates the TreeMap only while overflow is still the empty placeholder, and keeps
        // descendingOverflow as its descending view.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }

        return (SortedMap) this.overflow;
    }
}
