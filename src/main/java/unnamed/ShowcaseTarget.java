/*
 * Immutable description of one showcase target: a position index, bounds, a required title and
 * description, a shape and three float adjustments. equals, hashCode and toString cover all eight
 * fields in declaration order, so two targets are equal only when every field matches.
 */
package unnamed;

public final class ShowcaseTarget {
    public final BoundsRect bounds;
    public final String description;
    public final int index;
    public final float padding;
    public final float scaleFactor;
    public final ShapeSpec shape;
    public final String title;
    public final float translationY;

    public ShowcaseTarget(int i, BoundsRect boundsRect, String title, String description, ShapeSpec shape, float f, float f2, float f3) {
        // A null title or description throws NullPointerException here, while bounds and shape are
        // not checked even though equals and hashCode dereference them.
        title.getClass();
        description.getClass();
        this.index = i;
        this.bounds = boundsRect;
        this.title = title;
        this.description = description;
        this.shape = shape;
        this.padding = f;
        this.scaleFactor = f2;
        this.translationY = f3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowcaseTarget) {
            ShowcaseTarget showcaseTarget = (ShowcaseTarget) obj;
            // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from
            // -0.0f, and shape is compared by reference.
            return this.index == showcaseTarget.index && this.bounds.equals(showcaseTarget.bounds) && ts1.l(this.title, showcaseTarget.title) && ts1.l(this.description, showcaseTarget.description) && this.shape == showcaseTarget.shape && Float.compare(this.padding, showcaseTarget.padding) == 0 && Float.compare(this.scaleFactor, showcaseTarget.scaleFactor) == 0 && Float.compare(this.translationY, showcaseTarget.translationY) == 0;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are folded in with 31 as the multiplier, starting with index and bounds and
        // ending with translationY, which is added last; ce4.e folds in the title and description,
        // and StringFormat.b folds in padding and scaleFactor.
        return Float.hashCode(this.translationY) + StringFormat.b(this.scaleFactor, StringFormat.b(this.padding, (this.shape.hashCode() + ce4.e(ce4.e((this.bounds.hashCode() + (Integer.hashCode(this.index) * 31)) * 31, 31, this.title), 31, this.description)) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowcaseTarget(index=");
        sb.append(this.index);
        sb.append(", bounds=");
        sb.append(this.bounds);
        sb.append(", title=");
        // cw2.z receives the title, the description and the labels between them, which keeps the
        // same field order as the constructor.
        cw2.z(sb, this.title, ", description=", this.description, ", shape=");
        sb.append(this.shape);
        sb.append(", padding=");
        sb.append(this.padding);
        sb.append(", scaleFactor=");
        sb.append(this.scaleFactor);
        sb.append(", translationY=");
        sb.append(this.translationY);
        sb.append(")");
        return sb.toString();
    }
}
