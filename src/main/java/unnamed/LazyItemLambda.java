/*
 * One-argument function with two kinds, fixed by which constructor is used. Kind 0 passes its two
 * ints, the interval content and the key index map, plus the argument as an interval, to
 * NearestRangeKeyIndexMap.a. Kind 1 passes the ruler scope, the two ints and the placements, plus
 * the argument as a measurable, to RulerAlignmentKt.f.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;

public final class LazyItemLambda implements SingleArgFunction {
    /**
     * Set only by the constructors: 0 for the interval-content form and 1 for the ruler form.
     */
    public final int kind;
    public final int first;
    public final int second;
    public final Object owner;
    public final Object target;

    public LazyItemLambda(int startIndex, int startOffset, IntervalContent content, NearestRangeKeyIndexMap keyIndexMap) {
        this.kind = 0;
        this.first = startIndex;
        this.second = startOffset;
        this.owner = content;
        this.target = keyIndexMap;
    }

    /**
     * Parameter order differs from the other constructor, but both store the ints in first and
     * second in the order given.
     */
    public LazyItemLambda(RulerScope scope, int startIndex, int startOffset, RulerPlacement placements) {
        this.kind = 1;
        this.owner = scope;
        this.first = startIndex;
        this.second = startOffset;
        this.target = placements;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        int second = this.second;
        int first = this.first;
        Object owner = this.owner;
        // The argument is cast to the type its kind expects, so passing the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return NearestRangeKeyIndexMap.a(first, second, (IntervalContent) owner, (NearestRangeKeyIndexMap) target, (IntervalList.Interval) value);
            default:
                return RulerAlignmentKt.f((RulerScope) owner, first, second, (RulerPlacement) target, (RulerMeasurable) value);
        }
    }

}
