/*
 * Carries a ruler, two offsets and a scope into a one-argument function. invoke() passes them,
 * together with the MeasureContext argument, to RulerAlignmentKt.c when kind is 0 and to
 * RulerAlignmentKt.b for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;

public final class RulerAlignmentLambda implements SingleArgFunction {
    public final int kind;
    public final Ruler ruler;
    public final int startOffset;
    public final int endOffset;
    public final RulerScope scope;

    public RulerAlignmentLambda(Ruler ruler, int start, int end, RulerScope scope, int kind) {
        this.kind = kind; this.ruler = ruler; this.startOffset = start; this.endOffset = end; this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // The argument must be a MeasureContext, or the cast throws.
                return RulerAlignmentKt.c(this.ruler, this.startOffset, this.endOffset, this.scope, (MeasureContext) arg);
            default:
                return RulerAlignmentKt.b(this.ruler, this.startOffset, this.endOffset, this.scope, (MeasureContext) arg);
        }
    }
}
