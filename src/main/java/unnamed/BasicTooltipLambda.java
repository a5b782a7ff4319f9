/*
 * Holds the arguments of one of two tooltip composable calls so they can be replayed later with a
 * composer and an int. The first constructor sets variant 0, which forwards to BasicTooltipKt.g.
 * The second sets variant 1, which forwards to TooltipHelper.Tooltip. Both constructors fill the
 * same fields, so invoke casts target and content back to the types its variant stored.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;

public final class BasicTooltipLambda implements TwoArgFunction {
    /**
     * Set only by the constructor; invoke treats 0 as the BasicTooltipState form and any other
     * value as the tooltip-slots form.
     */
    public final int variant;
    public final int changed;
    public final UiModifier modifier;
    /**
     * Holds a BasicTooltipState for variant 0 or a SingleArgFunction for variant 1; content
     * likewise holds a TwoArgFunction or TooltipSlots.
     */
    public final Object target;
    public final int defaultFlags;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object content;

    public BasicTooltipLambda(boolean z, BasicTooltipState basicTooltipState, boolean z2, UiModifier modifier, TwoArgFunction function2, int i, int i2) {
        this.variant = 0;
        this.firstFlag = z;
        this.target = basicTooltipState;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public BasicTooltipLambda(boolean z, SingleArgFunction nd, UiModifier modifier, boolean z2, TooltipSlots slots, int i, int i2) {
        this.variant = 1;
        this.firstFlag = z;
        this.target = nd;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.content = slots;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Object content = this.content;
        Object target = this.target;
        switch (variant) {
            case 0: {
                BasicTooltipState basicTooltipState = (BasicTooltipState) target;
                TwoArgFunction function2 = (TwoArgFunction) content;
                ComposerState composer = (ComposerState) obj;
                int intValue = ((Integer) obj2).intValue();
                // This path passes the incoming int through unchanged and returns whatever
                // BasicTooltipKt.g returns.
                return BasicTooltipKt.g(this.firstFlag, basicTooltipState, this.secondFlag, this.modifier, function2, this.changed, this.defaultFlags, composer, intValue);
            }
            default: {
                SingleArgFunction nd = (SingleArgFunction) target;
                TooltipSlots slots = (TooltipSlots) content;
                ComposerState composer = (ComposerState) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed but not used; the stored changed value gets its
                // lowest bit set first, e.g. 6 becomes 7, before updateChangedFlags.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                TooltipHelper.Tooltip(this.firstFlag, nd, this.modifier, this.secondFlag, slots, composer, updateChangedFlags, this.defaultFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
