/*
 * A qu4 subclass whose d passes e, fv4.a(i) and insets.e() to iu4.m.
 */
package unnamed;

public class TypedItemBinder extends qu4 {
    public TypedItemBinder() {
    }

    public TypedItemBinder(gv4 windowInsets) {
        super(windowInsets);
    }

    @Override
    public void d(int i, uq1 insets) {
        iu4.m(this.e, fv4.a(i), insets.e());
    }
}
