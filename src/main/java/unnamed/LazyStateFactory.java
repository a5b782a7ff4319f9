/*
 * Turns a saved first index and scroll offset into a result from one of three Compose helpers,
 * chosen by kind. Kind 0 calls LazyGridStateKt.e, kind 1 calls LazyListStateKt.a, and any other
 * value calls LazyStaggeredGridStateKt.a. Each invoke call builds a new result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

public final class LazyStateFactory implements ActionCallback2 {
    public final int kind;
    public final int initialIndex;
    public final int initialOffset;

    /**
     * The constructor takes index, offset, then kind, which differs from the order the fields are
     * declared in.
     */
    public LazyStateFactory(int initialIndex, int initialOffset, int kind) {
        this.kind = kind;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LazyGridStateKt.e(initialIndex, initialOffset);
            case 1:
                return LazyListStateKt.a(initialIndex, initialOffset);
            default:
                return LazyStaggeredGridStateKt.a(initialIndex, initialOffset);
        }
    }
}
