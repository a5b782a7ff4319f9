/*
 * Adapts one of two composable calls to a two-argument function of a composer and a changed value,
 * so the call can be stored and invoked later. The constructor captures a modifier, two booleans,
 * three untyped arguments and flag bits. At invoke time, kind picks the target: 0 calls
 * SpeedTestComposables.SpeedTestRoute, and any other value calls ControlComposables.Control.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Modifier scope;
    public final boolean enabled;
    public final boolean focused;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    public ComposableWrapper(Modifier scope, boolean enabled, boolean focused, Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.enabled = enabled;
        this.focused = focused;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Object result;
        // first, second and third are cast to the chosen target's parameter types, so a wrapper
        // built with a mismatched kind fails here with ClassCastException. The changed argument is
        // ignored; flags is ORed with 1 and passed through updateChangedFlags instead.
        switch (this.kind) {
            case 0:
                SpeedTestComposables.SpeedTestRoute(
                        this.scope,
                        this.enabled,
                        this.focused,
                        (ActionCallback2) this.first,
                        (SingleArgFunction) this.second,
                        (SpeedTestLimiter) this.third,
                        (Composer) composer,
                        ChangedFlags.updateChangedFlags(this.flags | 1)
                );
                result = Unit.INSTANCE;
                return result;
            default:
                ControlComposables.Control(
                        this.scope,
                        this.enabled,
                        this.focused,
                        (ControlStyle) this.first,
                        (InteractionSource) this.second,
                        (InteractionSource2) this.third,
                        (Composer) composer,
                        ChangedFlags.updateChangedFlags(this.flags | 1)
                );
                result = Unit.INSTANCE;
                return result;
        }
    }
}
