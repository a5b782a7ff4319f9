/*
 * Gives ij the list and a tj4 over sourceFactory, and also keeps the factory.
 */
package unnamed;

import java.util.List;

public final class ek4 extends ij {
    public final y22 sourceFactory;

    public ek4(List list, y22 sourceFactory) {
        super(new tj4(sourceFactory, 2), list);
        this.sourceFactory = sourceFactory;
    }
}
