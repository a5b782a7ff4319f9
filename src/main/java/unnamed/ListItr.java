/*
 * Read-only ListIterator over a ReadOnlyListView that fixes its bound at the size seen at
 * construction and moves one cursor forward or back. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends ReadOnlyIterator implements ListIterator {
    public final ReadOnlyListView list;
    public final int size;
    public int index;

    public ListItr(ReadOnlyListView list, int index) {
        super(1);
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element; any
        // index outside 0..size is reported through failIndex.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.index = index;
            this.list = list;
        } else {
            RuntimeHeader.failIndex(IndexMessages.describeIndex(index, size, "index"));
            throw null;
        }
    }

    public final Object getElement(int position) {
        return this.list.get(position);
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public Object next() {
        if (this.hasNext()) {
            // next reads at the cursor and then advances, while previous steps back and then
            // reads. With size 3 and index 3, previous returns element 2 and leaves the index at
            // 2.
            return this.getElement(this.index++);
        } else {
            Internal.failNoSuchElement();
            return null;
        }
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public Object previous() {
        if (this.hasPrevious()) {
            return this.getElement(--this.index);
        } else {
            Internal.failNoSuchElement();
            return null;
        }
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
