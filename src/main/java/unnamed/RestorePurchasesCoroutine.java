/*
 * One suspend-lambda class covers ten behaviours chosen by variant, all sharing the same
 * SettableState. Calling invoke with a scope and a continuation makes a fresh instance through
 * create, keeping the variant and the state, then runs invokeSuspend with Unit. No branch
 * suspends: each rethrows a failed resume result and then either sets the state to TRUE or, for
 * variant 2, reads the state and logs whether purchases were restored or none were found. Every
 * call returns Unit unless it throws.
 */
package unnamed;

import java.util.List;

import website.techalbania.generaldns.presentation.features.DNSActivity;

public final class RestorePurchasesCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public final SettableState isLoading;

    /**
     * Arity 2 matches invoke(scope, continuation); i is the variant, and copies made by create
     * keep it, except that values outside 0 to 8 become 9.
     */
    public RestorePurchasesCoroutine(SettableState settableState, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.isLoading = settableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case runs the same code; the variant only matters once invokeSuspend runs on the
        // copy.
        switch (this.variant) {
            case 0:
                // A new instance per call keeps each run's continuation separate from this
                // template; the scope is cast, but create does not store it.
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variants 0 to 8 are copied as they are; any other value, say 12 or -1, yields variant 9,
        // which takes the default branch in invokeSuspend.
        switch (this.variant) {
            case 0:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 0);
            case 1:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 1);
            case 2:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 2);
            case 3:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 3);
            case 4:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 4);
            case 5:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 5);
            case 6:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 6);
            case 7:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 7);
            case 8:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 8);
            default:
                return new RestorePurchasesCoroutine(this.isLoading, continuation, 9);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each case runs to completion without suspending, so no resume point is recorded.
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows when obj is a failed Result, so a failed resume never
                // changes the state.
                ResultKt.throwOnFailure(obj);
                // Variants 0, 1 and 3 to 9 all end by setting the state to TRUE and returning
                // Unit.
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                int i = DNSActivity.$stable;
                SettableState settableState = this.isLoading;
                // The state is read twice: TRUE logs the restored message, FALSE logs the
                // none-found message at a different level, and if neither comparison matches,
                // nothing is logged.
                if (ColorSpaceMatcher.areEqual((Boolean) settableState.getValue(), Boolean.TRUE)) {
                    Logger logger = Logger.INSTANCE;
                    Logger.log(12, "Restore", "Purchases restored!");
                } else if (ColorSpaceMatcher.areEqual((Boolean) settableState.getValue(), Boolean.FALSE)) {
                    Logger logger = Logger.INSTANCE;
                    Logger.log(4, "Restore", "No purchases found.");
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                List list = ColorPickerComponents.PresetColors;
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                List list2 = ColorPickerComponents.PresetColors;
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.isLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
