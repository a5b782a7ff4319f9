/*
 * Keeps a set in two parallel arrays, the values and their cached hash codes, with live entries
 * packed below size. Every lookup goes through TextDefaults.indexOf, which returns the entry's
 * index or a negative value whose complement is the insertion point; add, contains and remove all
 * depend on it, and removeAt does the shifting and any shrinking. add, addAll and removeAt record
 * size first and call ExhaustiveGuard.concurrentModification if it changed before they write.
 * Iteration is handled by ArraySetIterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class HashArraySet implements Collection, Set, SizedCollection, MutableSetMarker {
    /**
     * Number of live entries; only indices below it in hashes and values are meaningful.
     */
    public int size;
    /**
     * hashes[i] caches the hash code of values[i], with 0 for null; it is reallocated together
     * with values so both keep the same length.
     */
    public int[] hashes = EmptyStackTraces.EMPTY_INTS;
    public Object[] values = EmptyStackTraces.EMPTY_OBJECTS;

    public HashArraySet(int capacity) {
        // A capacity of zero or less keeps the shared empty arrays, so nothing is allocated until
        // the first add.
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    @Override
    public final boolean add(Object element) {
        int oldSize = this.size;
        int index;
        int hash;
        // Null is searched with hash 0, so it can be stored, and at most once.
        if (element == null) {
            index = TextDefaults.indexOf(this, null, 0);
            hash = 0;
        } else {
            hash = element.hashCode();
            index = TextDefaults.indexOf(this, element, hash);
        }
        if (index >= 0) {
            return false;
        }
        // A negative result encodes the insertion point
        int insertIndex = ~index;
        int[] oldHashes = this.hashes;
        // Growth policy: sizes 0 to 3 grow to 4, sizes 4 to 7 grow to 8, and from 8 up the
        // capacity becomes 1.5 times the size; for example, 8 becomes 12 and 12 becomes 18.
        if (oldSize >= oldHashes.length) {
            int newCapacity = 8;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize < 4) {
                newCapacity = 4;
            }
            Object[] oldValues = this.values;
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.values = new Object[newCapacity];
            // The size changed while the arrays were being replaced, so the add is abandoned after
            // reporting it.
            if (oldSize != this.size) {
                ExhaustiveGuard.concurrentModification();
                return false;
            }
            if (newHashes.length != 0) {
                // Old contents are copied into the new arrays before the shift below, so the shift
                // works on the complete data.
                ArrayUtils.copyIntsDefault(0, oldHashes.length, 6, oldHashes, newHashes);
                Object[] newValues = this.values;
                ArrayUtils.copyObjectsDefault(0, oldValues.length, 6, oldValues, newValues);
            }
        }
        // Opens a slot by moving entries insertIndex..oldSize-1 up by one; for example, inserting
        // at 1 with size 3 moves indices 1 and 2 to 2 and 3.
        if (insertIndex < oldSize) {
            int[] currentHashes = this.hashes;
            int nextIndex = insertIndex + 1;
            ArrayUtils.copyInts(nextIndex, insertIndex, oldSize, currentHashes, currentHashes);
            Object[] currentValues = this.values;
            ArrayUtils.copyObjects(nextIndex, insertIndex, oldSize, currentValues, currentValues);
        }
        int currentSize = this.size;
        // Final check that no concurrent change happened before the slot is written and size is
        // incremented.
        if (oldSize == currentSize) {
            int[] currentHashes = this.hashes;
            if (insertIndex < currentHashes.length) {
                currentHashes[insertIndex] = hash;
                this.values[insertIndex] = element;
                this.size = currentSize + 1;
                return true;
            }
        }
        ExhaustiveGuard.concurrentModification();
        return false;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        int oldSize = this.size;
        // Presizes to exactly the current size plus the incoming count, so the adds below do not
        // regrow; duplicates leave the spare slots unused.
        int targetSize = collection.size() + oldSize;
        int oldSize2 = this.size;
        int[] oldHashes = this.hashes;
        if (oldHashes.length < targetSize) {
            Object[] oldValues = this.values;
            int[] newHashes = new int[targetSize];
            this.hashes = newHashes;
            this.values = new Object[targetSize];
            if (oldSize2 > 0) {
                ArrayUtils.copyIntsDefault(0, oldSize2, 6, oldHashes, newHashes);
                Object[] newValues = this.values;
                ArrayUtils.copyObjectsDefault(0, this.size, 6, oldValues, newValues);
            }
        }
        if (this.size == oldSize2) {
            boolean changed = false;
            for (Object element : collection) {
                // The non-short-circuit |= makes every element be added, and the result is true if
                // at least one was new.
                changed |= add(element);
            }
            return changed;
        }
        ExhaustiveGuard.concurrentModification();
        return false;
    }

    @Override
    public final void clear() {
        // Replaces both arrays with the shared empty ones instead of clearing slots, which
        // releases the old storage.
        if (this.size != 0) {
            this.hashes = EmptyStackTraces.EMPTY_INTS;
            this.values = EmptyStackTraces.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            ExhaustiveGuard.concurrentModification();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int index;
        if (obj == null) {
            index = TextDefaults.indexOf(this, null, 0);
        } else {
            index = TextDefaults.indexOf(this, obj, obj.hashCode());
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object[] oldValues = this.values;
        Object oldValue = oldValues[index];
        // Removing the only remaining entry resets everything through clear.
        if (oldSize <= 1) {
            clear();
            return oldValue;
        }
        int newSize = oldSize - 1;
        int[] oldHashes = this.hashes;
        int length = oldHashes.length;
        int newCapacity = 8;
        // Compacts in place unless the capacity is above 8 and the size has dropped below a third
        // of it; in that case it reallocates to 1.5 times the old size, or 8 if the old size is 8
        // or less. For example, size 10 in capacity 40 gives 15.
        if (length <= 8 || oldSize >= oldHashes.length / 3) {
            if (index < newSize) {
                ArrayUtils.copyInts(index, index + 1, oldSize, oldHashes, oldHashes);
                Object[] currentValues = this.values;
                ArrayUtils.copyObjects(index, index + 1, oldSize, currentValues, currentValues);
            }
            // Nulls the now-unused last slot so it holds no stale reference; the hash slot is
            // left, since only indices below size are read.
            this.values[newSize] = null;
        } else {
            if (oldSize > 8) {
                newCapacity = oldSize + (oldSize >> 1);
            }
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.values = new Object[newCapacity];
            if (index > 0) {
                ArrayUtils.copyIntsDefault(0, index, 6, oldHashes, newHashes);
                ArrayUtils.copyObjectsDefault(0, index, 6, oldValues, this.values);
            }
            if (index < newSize) {
                int[] currentHashes = this.hashes;
                ArrayUtils.copyInts(index, index + 1, oldSize, oldHashes, currentHashes);
                Object[] currentValues = this.values;
                ArrayUtils.copyObjects(index, index + 1, oldSize, oldValues, currentValues);
            }
        }
        if (oldSize != this.size) {
            ExhaustiveGuard.concurrentModification();
            return null;
        }
        this.size = newSize;
        return oldValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal to any Set of the same size that contains each of these values; a
            // ClassCastException or NullPointerException from the other set's contains counts as
            // not equal.
            if (!(other instanceof Set)) {
                return false;
            }
            if (this.size != ((Set) other).size()) {
                return false;
            }
            try {
                int size = this.size;
                for (int i = 0; i < size; i++) {
                    Object elm = this.values[i];
                    if (!((Set) other).contains(elm)) {
                        return false;
                    }
                }
                return true;
            } catch (ClassCastException e) {
                return false;
            } catch (NullPointerException e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the cached hashes of the live entries, with null counting 0, which matches the Set
        // rule of summing element hash codes.
        int[] hashes = this.hashes;
        int size = this.size;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int index;
        if (obj == null) {
            index = TextDefaults.indexOf(this, null, 0);
        } else {
            index = TextDefaults.indexOf(this, obj, obj.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        boolean changed = false;
        for (Object obj : collection) {
            changed |= remove(obj);
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        boolean changed = false;
        // Walks from the last index down, so a removal, which shifts later entries left, never
        // skips an entry that has not been visited yet.
        for (int index = this.size - 1; -1 < index; index--) {
            Object[] values = this.values;
            Object element = values[index];
            if (!IterableUtils.contains((Iterable) collection, element)) {
                removeAt(index);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        return ArrayUtils.copyOfRange(this.values, 0, this.size);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        // Follows the toArray contract: a new array with the same component type when the given
        // one is too short, and a null written right after the last element when it is longer.
        if (array.length < this.size) {
            Class<?> componentType = array.getClass().getComponentType();
            Class<?> elementType = componentType;
            Object newArray = Array.newInstance(elementType, this.size);
            array = (Object[]) newArray;
        } else if (array.length > this.size) {
            array[this.size] = null;
        }
        Object[] values = this.values;
        ArrayUtils.copyObjects(0, 0, this.size, values, array);
        return array;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Presizes the builder at 14 characters per element; a set that contains itself prints
        // "(this Set)" instead of recursing.
        StringBuilder builder = new StringBuilder(this.size * 14).append('{');
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object obj = this.values[i];
            if (obj != this) {
                builder.append(obj);
            } else {
                builder.append("(this Set)");
            }
        }
        builder.append('}');
        return builder.toString();
    }
}
