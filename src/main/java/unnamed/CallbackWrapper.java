/*
 * Packs several small callbacks into one class. kind picks the body to run, and primary, secondary
 * and flag carry its captured values, which are cast to the types that body expects. The first and
 * third constructors differ only in argument order; the second fixes kind at 3 for the
 * feedback-then-toggle case. Kind values other than 0 to 4 fall through to the default body.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import java.util.List;

public final class CallbackWrapper implements SingleArgFunction {
    // Selects which lambda body invoke runs.
    public final int kind;

    public final Object primary;

    public final Object secondary;
    public final boolean flag;

    public CallbackWrapper(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.flag = z;
        this.secondary = obj2;
    }

    public CallbackWrapper(FeedbackPerformer feedback, SingleArgFunction callback, boolean z) {
        this.kind = 3;
        this.primary = feedback;
        this.secondary = callback;
        this.flag = z;
    }

    public CallbackWrapper(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ListenerOwner owner = (ListenerOwner) this.primary;
                List list = (List) this.secondary;
                // Builds a listener over the flag and list, adds it to the owner's registry, and
                // returns a handle tagged 1 that is built from the owner and that listener.
                OwnerListener listener = new OwnerListener(this.flag, list, owner);
                owner.registry.listeners.add(listener);
                return new DisposeHandle(1, owner, listener);
            case 1:
                FeedbackPerformer feedback = (FeedbackPerformer) this.primary;
                SettableState settableState = (SettableState) this.secondary;
                Boolean value = (Boolean) obj;
                // Feedback fires before the flag check, so it happens even when the flag blocks
                // the state update.
                feedback.perform(0);
                if (!this.flag) {
                    settableState.setValue(value);
                }
                return Unit.INSTANCE;
            case 2:
                return PagerKt.h(this.flag, (PagerState) this.primary, (CoroutineScope) this.secondary, (SemanticsPropertyReceiver) obj);
            case 3:
                FeedbackPerformer feedback2 = (FeedbackPerformer) this.primary;
                SingleArgFunction callback = (SingleArgFunction) this.secondary;
                feedback2.perform(0);
                // Passes the negated flag, so a flag of true sends false to the callback.
                callback.invoke(Boolean.valueOf(!this.flag));
                return Unit.INSTANCE;
            case 4:
                State state = (State) this.primary;
                DrawSource source = (DrawSource) this.secondary;
                DrawingScope drawWithContent = (DrawingScope) obj;
                float floatValue = ((Number) state.getValue()).floatValue();
                float extra = 0.0f;
                // Offsets the drawn value by 5 when the flag is set, so a state value of 2.0 draws
                // with 7.0.
                if (this.flag) {
                    extra = 5.0f;
                }
                drawWithContent.draw(source, 0, 0, floatValue + extra);
                return Unit.INSTANCE;
            default:
                SingleArgFunction singleArgFunction = (SingleArgFunction) this.primary;
                ActionCallback2 function = (ActionCallback2) this.secondary;
                Boolean bool = (Boolean) obj;
                // The flag picks the target: the single-argument callback gets the incoming
                // boolean, otherwise the no-argument action runs and the boolean is dropped.
                if (this.flag) {
                    singleArgFunction.invoke(bool);
                } else {
                    function.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
