/*
 * Density implementation that holds a density and a font scale and delegates sp/dp conversion to
 * an SpConverter. equals, hashCode and toString all cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final SpConverter converter;

    public DensityWithConverter(float density, float f, SpConverter spConverter) {
        this.density = density;
        this.fontScale = f;
        this.converter = spConverter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DensityWithConverter) {
                DensityWithConverter other = (DensityWithConverter) obj;
                // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike
                // ==.
                if (Float.compare(this.density, other.density) == 0 && Float.compare(this.fontScale, other.fontScale) == 0 && this.converter.equals(other.converter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.density);
        SpConverter converter = this.converter;
        float fontScale = this.fontScale;
        // Hash is built from the density hash times 31, combined with the font scale, plus the
        // converter hash.
        return converter.hashCode() + StringFormat.combineHash(fontScale, hashCode * 31, 31);
    }

    @Override
    public final float toDp_GaN1DYA(long id) {
        // Only packed values whose unit type equals the constant that toSp writes are converted;
        // any other unit goes to Logger.fail and yields 0.
        if (!UnitTypeHelper.isEqual(FontSizeValue.getType(id), 4294967296L)) {
            Logger.fail("Only Sp can convert to Px");
            return 0.0f;
        }
        SpConverter converter = this.converter;
        float value = FontSizeValue.getValue(id);
        float density = converter.convertToDp(value);
        return density;
    }

    @Override
    public final long toSp_0xMU5do(float dp) {
        // Packs the converted amount with the same unit constant that toDp checks, so toDp accepts
        // what this method returns.
        return SpUnits.pack(this.converter.convertToSp(dp), 4294967296L);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DensityWithConverter(density=");
        builder.append(this.density);
        builder.append(", fontScale=");
        builder.append(this.fontScale);
        builder.append(", converter=");
        builder.append(this.converter);
        builder.append(')');
        return builder.toString();
    }
}
