/*
 * An immutable value describing an image item: a resource id, two colors stored as longs and a
 * picker flag. Equality, hashing and text are all built from these four fields.
 */
package unnamed;

public final class ImageModel extends ColoredItem {

    public final int resId;
    public final long backgroundColor;
    public final long tint;
    public final boolean isPicker;

    public ImageModel(int i, long j, long j2, boolean z) {
        this.resId = i;
        this.backgroundColor = j;
        this.tint = j2;
        this.isPicker = z;
    }

    @Override
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageModel) {
            ImageModel imageModel = (ImageModel) obj;
            // Both colors are compared through UnsignedLongs.areEqual, and all four fields must
            // match for equality.
            if (this.resId == imageModel.resId && UnsignedLongs.areEqual(this.backgroundColor, imageModel.backgroundColor) && UnsignedLongs.areEqual(this.tint, imageModel.tint) && this.isPicker == imageModel.isPicker) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hash = Integer.hashCode(this.resId) * 31;
        int i = ColorValue.CLASS_TAG;
        // The hash starts from resId times 31. The background color and then the tint are folded
        // in through StringFormat.hashStep with factor 31, and the picker flag's hash is added
        // last.
        return Boolean.hashCode(this.isPicker) + StringFormat.hashStep(this.tint, StringFormat.hashStep(this.backgroundColor, hash, 31), 31);
    }

    public final String toString() {
        // Colors are rendered with ColorValue.format, so the text shows formatted colors rather
        // than the raw long values.
        String backgroundText = ColorValue.format(this.backgroundColor);
        String tintText = ColorValue.format(this.tint);
        StringBuilder sb = new StringBuilder();
        sb.append("Image(resId=");
        sb.append(this.resId);
        sb.append(", backgroundColor=");
        sb.append(backgroundText);
        sb.append(", tint=");
        sb.append(tintText);
        sb.append(", isPicker=");
        sb.append(this.isPicker);
        sb.append(")");
        return sb.toString();
    }
}
