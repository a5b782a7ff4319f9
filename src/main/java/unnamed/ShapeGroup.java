/*
 * Named, optionally closed list of shapes that builds its drawable content as a jf0 from the
 * drawable, the layer, itself and the composition; toString prints the shapes through
 * Arrays.toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements kf0 {
    public final boolean closed;
    public final String name;
    public final List shapes;

    public ShapeGroup(String str, List list, boolean z) {
        this.name = str;
        this.shapes = list;
        this.closed = z;
    }

    @Override
    public final bf0 a(td2 drawable, ed2 composition, sn layer) {
        return new jf0(drawable, layer, this, composition);
    }

    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
