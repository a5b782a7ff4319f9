/*
 * Lazy-list item content chosen by kind: both branches wrap the content in an AnimatedScaleBox
 * whose Boolean comes from visibleState. Kind 0 passes 250 and 150 with a ColumnContentLambda of
 * kind 0; any other kind passes 200 and 200 with a ColumnContentLambda of kind 1. The two branches
 * otherwise share the same flag handling.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ItemLambda implements sd1 {
    public final ld2 content;
    public final int kind;
    public final em2 visibleState;

    public ItemLambda(em2 visibleState, ld2 content, int i) {
        this.kind = i;
        this.visibleState = visibleState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ul4 unit = ul4.a;
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                ta0 composer = (ta0) obj2;
                int intValue = ((Integer) obj3).intValue();
                lazyItemScope.getClass();
                // changed is false only when bit 4 of the flags is set and bit 0 is clear, for
                // example 16 or 18, since both give 16 after masking with 17.
                boolean changed = (intValue & 17) != 16;
                ve1 composerImpl = (ve1) composer;
                if (composerImpl.O(intValue & 1, changed)) {
                    // The value of visibleState is cast to Boolean, so it must hold a Boolean or
                    // null; when O returns false, R is called instead.
                    ScreenComponentsKt.AnimatedScaleBox(null, (Boolean) this.visibleState.getValue(), 250, 150, tu.S(-1421157594, new ColumnContentLambda(this.content, 0), composerImpl), composerImpl, 28032);
                } else {
                    composerImpl.R();
                }
                return unit;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                ta0 composer2 = (ta0) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                lazyItemScope2.getClass();
                boolean changed2 = (intValue2 & 17) != 16;
                ve1 composerImpl2 = (ve1) composer2;
                if (composerImpl2.O(intValue2 & 1, changed2)) {
                    ScreenComponentsKt.AnimatedScaleBox(null, (Boolean) this.visibleState.getValue(), 200, 200, tu.S(-181973941, new ColumnContentLambda(this.content, 1), composerImpl2), composerImpl2, 28032);
                } else {
                    composerImpl2.R();
                }
                return unit;
        }
    }
}
