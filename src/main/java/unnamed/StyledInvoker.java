/*
 * When called with a composer, calls the styled component's render again with its captured
 * arguments and returns Unit.
 */
package unnamed;

public final class StyledInvoker implements Function2 {
    public final StyledComponent component;
    public final Modifier modifier;
    public final float firstValue;
    public final float secondValue;
    public final ComponentStyle style;
    public final long color;
    public final int defaultMask;

    public StyledInvoker(StyledComponent component, Modifier modifier, float firstValue, float secondValue, ComponentStyle style, long color, int changed, int defaultMask) {
        this.component = component;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.style = style;
        this.color = color;
        // defaultMask is stored and passed to render unchanged.
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed value run through updateChangedFlags. The constructor's
        // changed argument is not stored, and invoke does not read its second argument.
        int changed = ChangedFlags.updateChangedFlags(196609);
        this.component.render(this.modifier, this.firstValue, this.secondValue, this.style, this.color, composer, changed, this.defaultMask);
        return Unit.INSTANCE;
    }
}
