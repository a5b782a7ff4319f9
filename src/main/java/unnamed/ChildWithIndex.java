/*
 * Final IndexedNode subclass whose constructor only forwards its index to the base.
 */
package unnamed;

public final class ChildWithIndex extends IndexedNode {
   public ChildWithIndex(int index) {
      super(index);
   }
}
