/*
 * Immutable hash set that keeps its members twice: in order in elements, of which the first size
 * slots are used, and in table, an open-addressed array that contains probes. hashCode is stored
 * rather than computed, and iteration, copying and list conversion all read elements. EMPTY shares
 * one zero-length array for both, giving an empty set whose contains always returns false.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyImmutableList extends ReadOnlySet {
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final EmptyImmutableList EMPTY =
            new EmptyImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public EmptyImmutableList(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object element) {
        if (element != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // The probe starts at the mixed hash masked into the table and ends only at a
                // match or a null slot, so the table must keep at least one null entry.
                int slot = HashMixer.mix(element.hashCode());

                // Linear probing over the open-addressed hash table.
                while (true) {
                    slot &= this.mask;
                    Object candidate = table[slot];
                    if (candidate == null) {
                        return false;
                    }

                    if (candidate.equals(element)) {
                        return true;
                    }

                    ++slot;
                }
            }
        }

        return false;
    }

    @Override
    public int copyInto(Object[] target) {
        Object[] elements = this.elements;
        int size = this.size;
        // target must hold at least size slots from index 0; the returned count tells the caller
        // how many were written.
        System.arraycopy(elements, 0, target, 0, size);
        return size;
    }

    @Override
    public int getElementCount() {
        return this.size;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int hashCode() {
        return this.hashCode;
    }

    @Override
    public Iterator iterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public Object[] getElements() {
        return this.elements;
    }

    @Override
    public ReadOnlyList toImmutableList() {
        return ReadOnlyList.fromArray(this.elements, this.size);
    }

    @Override
    public int size() {
        return this.size;
    }
}
