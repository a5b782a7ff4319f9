/*
 * A two-argument composable callback that replays one of three composable calls with saved
 * arguments, picked by kind: 0 calls the text-field helper with a TextFieldSelectionManager, 1
 * calls the status title with a Modifier, and any other value calls the animator with a nested
 * Function2. The first constructor always sets kind 0. The second lets the caller choose both kind
 * and target, so the target's runtime type must match that kind's cast in invoke, or a
 * ClassCastException follows.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int changedFlags;

    public ComposeLambda2(TextFieldSelectionManager textFieldSelectionManager, boolean enabled, int changedFlags) {
        this.kind = 0;
        this.target = textFieldSelectionManager;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In kinds other than 0, the Integer argument is only null-checked through getClass. The
        // flags passed on are changedFlags with the lowest bit forced on, then run through
        // ChangedFlags.update; for example, saved flags 4 become update(5).
        switch (this.kind) {
            case 0:
                return CoreTextFieldKt.q((TextFieldSelectionManager) this.target, this.enabled, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 1: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ConnectStatusKt.StatusTitle(this.enabled, modifier, composer, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function2 function2 = (Function2) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeAnimator.Animate(this.enabled, function2, composer, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambda2(boolean enabled, Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.changedFlags = changedFlags;
    }
}
