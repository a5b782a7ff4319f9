/*
 * Renders a spacer whose size comes from the holder's spacing state, as lazy item content; every
 * kind renders the same spacer. The integer third argument is a bit mask that, together with the
 * composer, decides whether to draw or skip the group.
 */
package unnamed;

public final class LazyItemContent implements Function3 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final ActionsHolder holder;

    public LazyItemContent(ActionsHolder actionsHolder, int i) {
        this.kind = i;
        this.holder = actionsHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (this.kind) {
            case 0: {
                // For example, a mask of 16 gives changed false and force 0, while a mask of 17
                // gives changed true and force 1.
                boolean changed = (intValue & 17) != 16;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(force, changed)) {
                    // Reads the spacing state during composition, so the spacer takes its current
                    // Dp value.
                    SpacerComposables.spacer(((Dp) this.holder.spacing.getValue()).value, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean changed = (intValue & 17) != 16;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(force, changed)) {
                    SpacerComposables.spacer(((Dp) this.holder.spacing.getValue()).value, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
