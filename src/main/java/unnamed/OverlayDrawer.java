/*
 * Composable-style callback that redraws one status column. It captures a widget, two flags, two
 * floats and a color set, and on each call passes them with fresh changed flags to the widget's
 * renderStatusColumn.
 */
package unnamed;

public final class OverlayDrawer implements Function2 {
    public final DnsWidget widget;
    public final boolean $startCap;
    public final boolean $startPadding;
    public final float $y;
    public final float $startX;
    public final ServerColors $borderColor;

    public OverlayDrawer(DnsWidget div1ConnectionWidget, boolean z, boolean z2, float f, float f2, ServerColors colourbl, int i) {
        this.widget = div1ConnectionWidget;
        this.$startCap = z;
        this.$startPadding = z2;
        this.$y = f;
        this.$startX = f2;
        this.$borderColor = colourbl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; the flags passed on come from
        // ChangedFlags.flagsFor(1) instead.
        int iUpdateChangedFlags = ChangedFlags.flagsFor(1);
        this.widget.renderStatusColumn(this.$startCap, this.$startPadding, this.$y, this.$startX, this.$borderColor, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
