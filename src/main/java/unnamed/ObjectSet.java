/*
 * Exposes a hash set storage as a java.util.Set; reads go through set and writes through
 * mutableSet, and both are given the same storage. addAll and removeAll work on the storage's
 * arrays directly: keys sit in open-addressed slots, metadata bytes are probed eight at a time,
 * and links chain the entries in insertion order from head to tail. Both methods report whether
 * the size changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSet implements MutableSetLike, Set, SizedCollection {
    public final HashSetStorage set;
    public final HashSetStorage mutableSet;

    public ObjectSet(HashSetStorage set) {
        this.set = set;
        this.mutableSet = set;
    }

    public final boolean add(Object e) {
        return this.mutableSet.add(e);
    }

    public final boolean addAll(java.util.Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        HashSetStorage mutableSet = this.mutableSet;
        int sizeBefore = mutableSet.size;
        for (Object next : iterable) {
            int sizeBeforeInsert = mutableSet.size;
            // An unchanged size after findInsertIndex is taken to mean the element was already
            // present, so the key write only overwrites an equal key and the links stay as they
            // are.
            int index = mutableSet.findInsertIndex(next);
            mutableSet.keys[index] = next;
            if (mutableSet.size == sizeBeforeInsert) {
                continue;
            }
            // A links word keeps the previous index in its low 31 bits and the next index in the
            // 31 bits above; Integer.MAX_VALUE marks no neighbour, so the new entry gets the old
            // tail as its previous and has no next.
            long[] links = mutableSet.links;
            int tail = mutableSet.tail;
            // append the new entry after the current tail of the insertion-order chain
            links[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            // An existing tail has only its next field rewritten to the new index; its other bits
            // are kept.
            if (tail != Integer.MAX_VALUE) {
                links[tail] = (index & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
            }
            mutableSet.tail = index;
            if (mutableSet.head == Integer.MAX_VALUE) {
                mutableSet.head = index;
            }
        }
        return sizeBefore != mutableSet.size;
    }

    public final void clear() {
        this.mutableSet.clear();
    }

    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    public final boolean containsAll(java.util.Collection elements) {
        elements.getClass();
        ObjectSet objectSet = this;

        Iterator iterator = (Iterator)elements.iterator();
        boolean result;
        // Returns false at the first missing element; an empty collection gives true.
        while (iterator.hasNext()) {
            Object next = iterator.next();

            if (objectSet.set.contains(next)) {
                result = true;
            } else {
                result = false;
            }
            if (result == false)
                return false;
        }
        return true;
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        // Only an ObjectSet of this exact class can be equal; other Set types never are.
        if (other == null || ObjectSet.class != other.getClass())
            return false;

        return this.set.equals(((ObjectSet) other).set);
    }

    public final int hashCode() {
        return this.set.hashCode();
    }

    public final boolean isEmpty() {
        return this.set.size == 0;
    }

    public final Iterator iterator() {
        return new SetIterator(this);
    }

    public final boolean remove(Object element) {
        return this.mutableSet.remove(element);
    }

    public final boolean removeAll(java.util.Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        HashSetStorage mutableSet = this.mutableSet;
        int sizeBefore = mutableSet.size;
        Iterator iterator = iterable.iterator();
        elementLoop:
        while (true) {
            boolean hasNext = iterator.hasNext();
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            // hash the element and probe the metadata groups for a slot holding an equal key
            int scrambled = (next != null ? next.hashCode() : 0) * -862048943;
            int hash = scrambled ^ scrambled << 16;
            // The low 7 bits are the tag stored in the metadata bytes; the higher bits, masked,
            // pick the starting slot.
            int lowHash = hash & 0x7f;
            int mask = mutableSet.mask;
            int probeIndex = hash >>> 7 & mask;
            while (true) {
                long[] metadata = mutableSet.metadata;
                int word = probeIndex >> 3;
                int shift = (probeIndex & 7) << 3;
                long low = metadata[word] >>> shift;
                // Assembles the eight metadata bytes starting at probeIndex from two adjacent
                // longs; at shift 0 the second word's term masks to zero.
                long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
                long matches = lowHash * 72340172838076673L ^ group;
                // Repeats the tag in every byte and XORs it with the group, so matching bytes
                // become zero; the zero-byte test flags them with 0x80, and any false flags fail
                // the key check below.
                long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int indexToRemove;
                    if (candidates != 0L) {
                        indexToRemove = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & mask;
                        if (!ColorSpaceMatcher.areEqual(mutableSet.keys[indexToRemove], next)) {
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // If no byte has its high bit set with bit 1 clear, probing moves on by a
                        // growing step of 8, 16, then 24 slots; otherwise the element is absent
                        // and nothing is removed.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probeIndex = probeIndex + probeOffset & mask;
                            break;
                        }
                        indexToRemove = -1;
                    }
                    if (indexToRemove >= 0) {
                        mutableSet.removeAt(indexToRemove);
                    }
                    continue elementLoop;
                }
            }
        }
        return sizeBefore != mutableSet.size;
    }

    public final boolean retainAll(java.util.Collection elements) {
        elements.getClass();
        return this.mutableSet.retainAll(elements);
    }

    public final int size() {
        return set.size;
    }

    public final Object[] toArray() {
        return ArraysUtilJVM.toObjectArray(this);
    }

    public final Object[] toArray(Object[] destination) {
        destination.getClass();
        return ArraysUtilJVM.toTypedArray(this, destination);
    }

    public final String toString() {
        return this.set.toString();
    }
}
