/*
 * Keeps node entries in nodeStore and one packed long per entry in valueStore, matched by index,
 * and exposes the nodes as a List. Every standard mutator throws UnsupportedOperationException.
 * Only clear and removeRange change the contents, and both act on the two stores together so the
 * indices keep matching. Lookups compare entries with ColorSpaceMatcher.areEqual, and findMinimum
 * scans the values after cursor for the smallest distance. Iterators, sublists and toArray are
 * built on this list through helper classes.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

public final class ReadOnlyNodeList implements List, SizedCollection {
    /**
     * Packed distance values, one for each node at the same index, which findMinimum compares with
     * compareDistance.
     */
    public final LongArrayStore valueStore = new LongArrayStore(16);
    public final MutableNodeList nodeStore = new MutableNodeList(16);
    /**
     * findMinimum starts at cursor + 1, so the default -1 scans from index 0; clear resets it to
     * -1.
     */
    public int cursor = -1;

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addFirst(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addLast(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final void clear() {
        // Resets cursor and empties both stores together; valueStore is emptied by setting its
        // size to zero.
        this.cursor = -1;
        this.nodeStore.clear();
        this.valueStore.size = 0;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        // An argument that is not a NodeEntry counts as absent without a search.
        return (obj instanceof NodeEntry) && indexOf((NodeEntry) obj) != -1;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Each element is cast to NodeEntry before the check; the loop returns false at the
            // first missing element and true for an empty collection.
            if (!contains((NodeEntry) it.next())) {
                return false;
            }
        }
        return true;
    }

    public final long findMinimum() {
        // The starting value packs positive infinity with both flags false; it is returned
        // unchanged when no index lies after cursor.
        long a = MiscUtils.distanceInLayer(Float.POSITIVE_INFINITY, false, false);
        int i = this.cursor + 1;
        NodeListBase nodeList = this.nodeStore;
        int i2 = nodeList.size - 1;
        // Runs only when at least one index lies after cursor; for example, cursor -1 with three
        // nodes scans indices 0 to 2.
        if (i <= i2) {
            while (true) {
                long a2 = this.valueStore.get(i);
                if (ComposableLambdaFactory.compareDistance(a2, a) < 0) {
                    a = a2;
                }
                // The scan continues only while the current minimum has a non-negative distance or
                // is outside the layer, so it stops early at the first negative in-layer minimum
                // and otherwise ends at the last index.
                if ((ComposableLambdaFactory.distanceOf(a) >= 0.0f || !ComposableLambdaFactory.isInLayer(a)) && i != i2) {
                    i++;
                } else {
                    break;
                }
            }
        }
        return a;
    }

    public final void removeRange(int i, int i2) {
        // Empty or reversed ranges are ignored; otherwise the same range is removed from both
        // stores so the indices stay aligned.
        if (i >= i2) {
            return;
        }
        this.nodeStore.removeRange(i, i2);
        this.valueStore.removeRange(i, i2);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeLast() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void replaceAll(UnaryOperator unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        // Size is read from nodeStore only.
        return this.nodeStore.size;
    }

    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray() {
        return AnimationSpecKt.toArray(this);
    }

    @Override // java.util.List
    public final Object get(int i) {
        Object node = this.nodeStore.get(i);
        // getClass throws on a null slot before the cast.
        node.getClass();
        return (NodeEntry) node;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // Linear scan from index 0 that returns the first equal entry; an argument that is not a
        // NodeEntry, or an empty list, gives -1.
        if (obj instanceof NodeEntry) {
            NodeEntry nodeEntry = (NodeEntry) obj;
            int i2 = this.nodeStore.size;
            int i3 = i2 - 1;
            if (i2 > 0) {
                int i4 = 0;
                while (!ColorSpaceMatcher.areEqual(this.nodeStore.get(i4), nodeEntry)) {
                    if (i4 == i3) {
                        return -1;
                    }
                    i4++;
                }
                return i4;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        return this.nodeStore.isEmpty();
    }

    @Override // java.lang.Iterable, java.util.List, java.util.Collection
    public final Iterator iterator() {
        return new NodeListIterator(this, 0, 7);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof NodeEntry) {
            NodeEntry nodeEntry = (NodeEntry) obj;
            // Scans backwards from the last index, so the highest matching index is returned.
            for (int i = this.nodeStore.size - 1; -1 < i; i--) {
                if (ColorSpaceMatcher.areEqual(this.nodeStore.get(i), nodeEntry)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return new NodeListIterator(this, 0, 7);
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        return new NodeSubList(this, i, i2);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        return AnimationSpecKt.toArray(this, objArr);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        // Starts at the given index, while the no-argument forms start at 0.
        return new NodeListIterator(this, i, 6);
    }
}
