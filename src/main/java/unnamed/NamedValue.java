/*
 * Final NamedValueBase subclass whose constructor only passes its string to the base class.
 */
package unnamed;

public final class NamedValue extends NamedValueBase {
   public NamedValue(String str) {
      super(str);
   }
}
