/*
 * Converts between component triples and XYZ for a colour space whose behaviour depends on kind.
 * Kind 0 treats the triple as Lab, with lightness 0 to 100 and a and b from -128 to 128, and
 * applies the piecewise Lab formulas against a fixed white point. Other kinds clamp each value to
 * [-2, 2] and pass it through. toXy packs the first two results into one long as raw float bits,
 * toZ returns the third, and toColor maps XYZ back to a clamped triple and hands it to
 * CommonUtils.round with alpha and the target space.
 */
package unnamed;

public final class LabColorSpace extends ColorSpaceSpec {
    // 0 selects the Lab conversion, anything else clamps each component to [-2, 2]
    public final int kind;

    public LabColorSpace(int id, int kind, long model, String name) {
        super(id, model, name);
        this.kind = kind;
    }

    @Override
    public final float getMaxValue(int component) {
        switch (this.kind) {
            case 0:
                // Component 0 is lightness, capped at 100; components 1 and 2 share the 128 limit.
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMinValue(int component) {
        switch (this.kind) {
            case 0:
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final long toXy(float v0, float v1, float v2) {
        float x;
        float y;
        switch (this.kind) {
            case 0:
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v1 < -128.0f) {
                    v1 = -128.0f;
                }
                if (v1 > 128.0f) {
                    v1 = 128.0f;
                }
                // Worked value: lightness 50 with a = 0 gives fy = 66/116 ≈ 0.569, above the break
                // point, so y = fy³ ≈ 0.184 before white-point scaling; values at or below the
                // break point use the linear segment instead of the cube.
                float fy = (v0 + 16.0f) / 116.0f;
                float fx = (v1 * 0.002f) + fy;
                if (fx > 0.20689656f) {
                    x = fx * fx * fx;
                } else {
                    x = (fx - 0.13793103f) * 0.12841855f;
                }
                if (fy > 0.20689656f) {
                    y = fy * fy * fy;
                } else {
                    y = (fy - 0.13793103f) * 0.12841855f;
                }
                float scaledY = y * Illuminants.WHITE_POINT[1];
                float scaledX = x * Illuminants.WHITE_POINT[0];
                // x fills the high 32 bits and y the low 32 bits; the mask stops a negative
                // float's sign-extended int bits from overwriting the high half. v2 is not used
                // here.
                return ((Float.floatToRawIntBits(scaledX) & 4294967295L) << 32) | (Float.floatToRawIntBits(scaledY) & 4294967295L);
            default:
                if (v0 < -2.0f) {
                    v0 = -2.0f;
                }
                if (v0 > 2.0f) {
                    v0 = 2.0f;
                }
                if (v1 < -2.0f) {
                    v1 = -2.0f;
                }
                if (v1 > 2.0f) {
                    v1 = 2.0f;
                }
                // Passes the clamped first two values through unchanged, packed the same way; v2
                // is ignored.
                return ((Float.floatToRawIntBits(v0) & 4294967295L) << 32) | (Float.floatToRawIntBits(v1) & 4294967295L);
        }
    }

    @Override
    public final float toZ(float v0, float v1, float v2) {
        float z;
        switch (this.kind) {
            case 0:
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v2 < -128.0f) {
                    v2 = -128.0f;
                }
                if (v2 > 128.0f) {
                    v2 = 128.0f;
                }
                // Only lightness and b feed z; v1 is not read.
                float fz = ((v0 + 16.0f) / 116.0f) - (v2 * 0.005f);
                if (fz > 0.20689656f) {
                    z = fz * fz * fz;
                } else {
                    z = (fz - 0.13793103f) * 0.12841855f;
                }
                return z * Illuminants.WHITE_POINT[2];
            default:
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                return v2 > 2.0f ? 2.0f : v2;
        }
    }

    @Override
    public final long toColor(float x, float y, float z, float alpha, ColorSpaceSpec colorSpace) {
        switch (this.kind) {
            case 0:
                float fx = x / Illuminants.WHITE_POINT[0];
                float fy = y / Illuminants.WHITE_POINT[1];
                float fz = z / Illuminants.WHITE_POINT[2];
                // Inverse of toXy: cube root above the break point and linear segment below,
                // applied per axis.
                if (fx > 0.008856452f) {
                    fx = (float) Math.cbrt(fx);
                } else {
                    fx = 0.13793103f + (fx * 7.787037f);
                }
                float cbrt = fy > 0.008856452f ? (float) Math.cbrt(fy) : 0.13793103f + (7.787037f * fy);
                if (fz <= 0.008856452f) {
                    fz = 0.13793103f + (fz * 7.787037f);
                } else {
                    fz = (float) Math.cbrt(fz);
                }
                // For the white point itself all three ratios are 1, so lightness is 100 and both
                // colour axes are 0.
                float lightness = (116.0f * cbrt) - 16.0f;
                float greenRed = (fx - cbrt) * 500.0f;
                float blueYellow = (cbrt - fz) * 200.0f;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (greenRed < -128.0f) {
                    greenRed = -128.0f;
                }
                if (greenRed > 128.0f) {
                    greenRed = 128.0f;
                }
                if (blueYellow < -128.0f) {
                    blueYellow = -128.0f;
                }
                if (blueYellow > 128.0f) {
                    blueYellow = 128.0f;
                }
                return CommonUtils.round(lightness, greenRed, blueYellow, alpha, colorSpace);
            default:
                if (x < -2.0f) {
                    x = -2.0f;
                }
                if (x > 2.0f) {
                    x = 2.0f;
                }
                if (y < -2.0f) {
                    y = -2.0f;
                }
                if (y > 2.0f) {
                    y = 2.0f;
                }
                if (z < -2.0f) {
                    z = -2.0f;
                }
                if (z > 2.0f) {
                    z = 2.0f;
                }
                // Clamps all three values, then rounds in the same way as the Lab path.
                return CommonUtils.round(x, y, z, alpha, colorSpace);
        }
    }
}
