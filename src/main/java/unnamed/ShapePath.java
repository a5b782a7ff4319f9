/*
 * Describes a named, indexed shape with a delegate and a closed flag. createPath turns it into a
 * ShapePathNode bound to the render scope, the layer surface and this description.
 */
package unnamed;

public final class ShapePath implements ShapeNodeFactory {
    public final String name;
    public final int index;
    public final ShapeDelegate shape;
    public final boolean closed;

    public ShapePath(String name, int index, ShapeDelegate shape, boolean closed) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.closed = closed;
    }

    @Override // unnamed.ShapeNodeFactory
    public final ShapeOutput createPath(RenderScope renderScope, ShapeParams params, LayerSurface surface) {
        // The node keeps a reference to this object, so it reads name, index, shape and closed
        // from here rather than from params.
        return new ShapePathNode(renderScope, surface, this);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapePath{name=");
        sb.append(this.name);
        sb.append(", index=");
        // Only name and index are printed, and shape and closed do not appear in the text.
        return Outlines.appendAndClose(sb, this.index, '}');
    }
}
