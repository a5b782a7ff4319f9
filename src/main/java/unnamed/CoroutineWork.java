/*
 * One suspend-lambda class runs one of five small jobs on a captured object, chosen by kind. The
 * jobs reset a MutatorState, log a constraints change, flush a Connection and send it a
 * keep-alive, clear a tour step state, and store whether the app ignores battery optimizations.
 * create copies kind and target into a new instance bound to the given continuation. invoke
 * creates that instance and runs invokeSuspend on it immediately.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.io.IOException;

public final class CoroutineWork extends SuspendLambda implements Function2 {
    /**
     * Kinds 0 to 3 each have a case; any other value falls through to the battery-optimization job
     * and casts field to BatteryOptimizationCheck.
     */
    public final int kind;
    public final Object field;

    public CoroutineWork(Object field, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.field = field;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;
        Object target = this.field;
        // The cast in each case fails with ClassCastException if field does not match the kind.
        switch (kind) {
            case 0:
                return new CoroutineWork((MutatorState) target, continuation, 0);
            case 1:
                return new CoroutineWork((ConstraintsTracker) target, continuation, 1);
            case 2:
                return new CoroutineWork((Connection) target, continuation, 2);
            case 3:
                return new CoroutineWork((ShowcaseDataHolder) target, continuation, 3);
            default:
                return new CoroutineWork((BatteryOptimizationCheck) target, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Only kind 2 returns what invokeSuspend returns; every other kind returns Unit.
        switch (kind) {
            case 0:
                ((CoroutineWork) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CoroutineWork) create((TrackerScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((CoroutineWork) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((CoroutineWork) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CoroutineWork) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isIgnoringBatteryOptimizations;
        int i = this.kind;
        Object innerObj = this.field;
        switch (i) {
            case 0:
                // Rethrows if the resumed result holds a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                ((MutatorState) innerObj).reset();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                String tag = ConstraintTags.TAG;
                ConstraintsTracker tracker = (ConstraintsTracker) innerObj;
                LogUtils.get().info(tag, "Constraints changed for " + tracker);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Connection connection = (Connection) innerObj;
                // Locking the connection makes the running/stopped check, the flush and the
                // keep-alive one step for any other code that also locks it.
                synchronized (connection) {
                    // Does nothing once the connection is not running or has been stopped.
                    if (!connection.running || connection.stopped) {
                        return Unit.INSTANCE;
                    }
                    try {
                        connection.flushBuffer();
                    } catch (IOException e) {
                        // A failed flush only sets flushFailed; the keep-alive is still attempted.
                        connection.flushFailed = true;
                    }
                    try {
                        // The keep-alive is sent only when pingIntervalMillis is at least 2000.
                        if (connection.pingIntervalMillis >= 2000) {
                            connection.sendKeepAlive();
                        }
                    } catch (IOException e2) {
                        connection.pingFailed = true;
                        // After a keep-alive failure, writer is replaced by a sink over a new
                        // in-memory Buffer.
                        Buffer buffer = new Buffer();
                        connection.writer = new BufferedSink(buffer);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                ResultKt.throwOnFailure(obj);
                ColorState state = ((ShowcaseDataHolder) innerObj).tourStepState;
                TourStepKind stepKind = TourStepKind.NONE;
                state.setState(null, stepKind);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                BatteryOptimizationCheck check = (BatteryOptimizationCheck) innerObj;
                ColorState entry = check.state;
                Context context = check.context;
                try {
                    // "power" is the Context.POWER_SERVICE name, which returns a PowerManager.
                    Object systemService = context.getSystemService("power");
                    isIgnoringBatteryOptimizations = ((PowerManager) systemService).isIgnoringBatteryOptimizations(context.getPackageName());
                } catch (Exception unused) {
                    // Any exception, including a failed cast, is recorded as not ignoring
                    // optimizations.
                    isIgnoringBatteryOptimizations = false;
                }
                Boolean ignoring = Boolean.valueOf(isIgnoringBatteryOptimizations);
                entry.setState(null, ignoring);
                return Unit.INSTANCE;
        }
    }
}
