/*
 * A PaddingValues whose four sides are read, on each call, from the PaddingValues currently held
 * in state. Storing a new value there changes every later result at once.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class PaddingValuesState implements PaddingValues {
    /**
     * Starts as zero padding on every side.
     */
    public final SettableState state = androidx.compose.runtime.e.e(PaddingKt.PaddingValues_0680j_4(0.0F));

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateBottomPadding_D9Ej5fM() {
        return ((PaddingValues) ((StateRecord) this.state).getValue()).calculateBottomPadding_D9Ej5fM();
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateLeftPadding_u2uoSUM(LayoutDir layoutDirection) {
        return ((PaddingValues) ((StateRecord) this.state).getValue()).calculateLeftPadding_u2uoSUM(layoutDirection);
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateRightPadding_u2uoSUM(LayoutDir layoutDirection) {
        return ((PaddingValues) ((StateRecord) this.state).getValue()).calculateRightPadding_u2uoSUM(layoutDirection);
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateTopPadding_D9Ej5fM() {
        return ((PaddingValues) ((StateRecord) this.state).getValue()).calculateTopPadding_D9Ej5fM();
    }
}
