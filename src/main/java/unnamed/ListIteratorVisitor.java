/*
 * Single-method callback that receives a raw ListIterator to process.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    void visit(ListIterator iter);
}
