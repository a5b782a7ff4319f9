/*
 * Adapts one of three sources to Iterable, chosen by kind: an Object array, a callback that
 * returns an Iterator, or an ItemSequence.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSource implements Iterable, SizedCollection {
    public final int kind;
    public final Object source;

    public IterableSource(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Object[] objArr = (Object[]) obj;
                // getClass throws a NullPointerException on a null array before any iterator is
                // built.
                objArr.getClass();
                return new ArrayIterator(objArr);
            case 1:
                // The callback is invoked again on every iterator() call.
                return new WrappedIterator((Iterator) ((ActionCallback2) obj).invoke());
            default:
                return ((ItemSequence) obj).iterator();
        }
    }
}
