/*
 * Holds shared height and padding constants for a component and builds its color sets from the
 * current color scheme. Each color getter caches its qv on the y60 scheme object in its own field
 * (W, Y or Z), so a set is built once per scheme instance and reused on later calls. colorsFor and
 * colorsWith read the scheme from the composer through a70.a before deriving a variant with the
 * caller's color.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

public abstract class ComponentDefaults {
    public static final float largeHeight;
    public static final PaddingValues paddingCompact;
    public static final PaddingValues paddingDefault;
    public static final PaddingValues paddingStart;
    public static final PaddingValues paddingWide;
    public static final float smallHeight;

    static {
        float f = vm0.y;
        float f2 = vm0.z;
        // Horizontal padding comes from vm0.y and vm0.z, while top and bottom are fixed at 8.
        paddingDefault = PaddingKt.PaddingValues_a9UjIt4(f, 8.0f, f2, 8.0f);
        paddingStart = PaddingKt.PaddingValues_a9UjIt4(16.0f, 8.0f, f2, 8.0f);
        // Top and bottom are read back from paddingDefault, so compact and wide keep its vertical
        // padding of 8 and differ only at the sides; paddingDefault must be assigned before these
        // two lines.
        paddingCompact = PaddingKt.PaddingValues_a9UjIt4(12.0f, paddingDefault.calculateTopPadding_D9Ej5fM(), 12.0f, paddingDefault.calculateBottomPadding_D9Ej5fM());
        paddingWide = PaddingKt.PaddingValues_a9UjIt4(12.0f, paddingDefault.calculateTopPadding_D9Ej5fM(), 16.0f, paddingDefault.calculateBottomPadding_D9Ej5fM());
        largeHeight = 58.0f;
        smallHeight = 40.0f;
    }

    public static qv colorsFor(long j, ta0 composer) {
        long j2 = m60.g;
        y60 colorScheme = (y60) ((ve1) composer).k(a70.a);
        qv componentColors = colorScheme.W;
        if (componentColors == null) {
            componentColors = new qv(a70.c(colorScheme, cx4.l), a70.c(colorScheme, cx4.r), m60.b(a70.c(colorScheme, cx4.m), cx4.n, 0.0f, 0.0f, 0.0f, 14), m60.b(a70.c(colorScheme, cx4.o), cx4.p, 0.0f, 0.0f, 0.0f, 14));
            colorScheme.W = componentColors;
        }
        return componentColors.a(j, j2, j2, j2);
    }

    public static qv getFilledColors(y60 colorScheme) {
        qv componentColors = colorScheme.Y;
        if (componentColors == null) {
            long j = m60.f;
            componentColors = new qv(j, a70.c(colorScheme, vm0.u), j, m60.b(a70.c(colorScheme, vm0.s), vm0.t, 0.0f, 0.0f, 0.0f, 14));
            colorScheme.Y = componentColors;
        }
        return componentColors;
    }

    public static qv getOutlinedColors(y60 colorScheme) {
        qv componentColors = colorScheme.Z;
        if (componentColors == null) {
            long j = m60.f;
            componentColors = new qv(j, a70.c(colorScheme, z60.Primary), j, m60.b(a70.c(colorScheme, hz4.A), hz4.B, 0.0f, 0.0f, 0.0f, 14));
            colorScheme.Z = componentColors;
        }
        return componentColors;
    }

    public static qv colorsWith(long j, long j2, ta0 composer, int i) {
        // Bit 0 of i marks j as omitted, in which case j falls back to m60.g.
        if ((i & 1) != 0) {
            j = m60.g;
        }
        long j3 = m60.g;
        return getOutlinedColors((y60) ((ve1) composer).k(a70.a)).a(j, j2, j3, j3);
    }
}
