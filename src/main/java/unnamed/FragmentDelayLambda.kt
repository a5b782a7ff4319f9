/*
 * Runs short coroutine steps, one per kind, as hand-built state machines. invoke builds a fresh
 * copy through create and starts it with invokeSuspend. The state field records where a resumed
 * call continues. Each kind stores state before its suspending call. If that call suspends, the
 * same invokeSuspend runs again with the result. The label field carries the receiver of each
 * kind.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda with four variants selected by [kind]:
 *  0. passes [delayMs] to the nested-scroll dispatcher of a [NestedScrollHolder];
 *  1. stores [delayMs], clamped to 0..200, under "tlsFragmentDelayMs";
 *  2. waits [delayMs] in two steps, then resumes the held delegate with a failure result;
 *  3. stores [delayMs] as a base-16 string under "my_dns_accent_color" and copies it into the colour state.
 */
class FragmentDelayLambda : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first call, then the number of the step to continue at; values no
     * kind expects end in the "resume before invoke" failure.
     */
    @JvmField
    var state: Int = 0
    val kind: Int
    val delayMs: Long
    /**
     * Cast to a kind-specific type in create and invokeSuspend; an object of another type throws
     * ClassCastException.
     */
    val label: Any?

    constructor(delayMs: Long, holder: DnsAccentHolder, store: Continuation<Any?>?) : super(2, store) {
        kind = 2
        this.delayMs = delayMs
        label = holder
    }

    constructor(label: Any?, delayMs: Long, store: Continuation<Any?>?, kind: Int) : super(2, store) {
        this.kind = kind
        this.label = label
        this.delayMs = delayMs
    }

    /**
     * Copies kind, label and delayMs into a new instance bound to completion, so every invoke
     * starts its own machine at state 0; value is not used.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> FragmentDelayLambda(label as NestedScrollHolder, delayMs, completion, 0)
            1 -> FragmentDelayLambda(label as VpnSettingsViewModel, delayMs, completion, 1)
            2 -> FragmentDelayLambda(delayMs, label as DnsAccentHolder, completion)
            else -> FragmentDelayLambda(label as ColorRetryState, delayMs, completion, 3)
        }
    }

    /**
     * All four branches are identical: a new instance is created and run once with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineReceiver
        val completion = p2 as Continuation<Any?>
        return when (kind) {
            0 -> (create(scope, completion) as FragmentDelayLambda).invokeSuspend(Unit)
            1 -> (create(scope, completion) as FragmentDelayLambda).invokeSuspend(Unit)
            2 -> (create(scope, completion) as FragmentDelayLambda).invokeSuspend(Unit)
            else -> (create(scope, completion) as FragmentDelayLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Runs the step of the selected variant.
     *
     * @param result  Result of the previous suspension.
     * @return        [Unit] when done, or [COROUTINE_SUSPENDED] while suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                var outcome: Any? = Unit
                val resumeState = state
                // On resume with state 1 the fling dispatch has ended, so only its failure is
                // rethrown before returning Unit.
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val nestedScroll = (label as NestedScrollHolder).nestedScroll
                    // State is set before the call, so a resumed invocation takes the state-1 path
                    // instead of dispatching again.
                    state = 1
                    if (nestedScroll.dispatchPreFling(delayMs, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = Unit
                val resumeState = state
                if (resumeState != 0) {
                    if (resumeState == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val preferenceStore = (label as VpnSettingsViewModel).preferences
                    // For example, 350 is stored as 200 and -5 as 0.
                    val clampedDelay = AtomicHelper.coerceIn(delayMs, 0L, 200L)
                    state = 1
                    if ((preferenceStore as PreferenceStore).putLong("tlsFragmentDelayMs", clampedDelay, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            2 -> {
                val resumeState = state
                // return@sleep leaves this block and goes straight to the delegate step, skipping
                // both delays.
                run sleep@{
                    if (resumeState != 0) {
                        if (resumeState != 1) {
                            if (resumeState == 2) {
                                ResultKt.throwOnFailure(result)
                                return@sleep
                            }
                            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.throwOnFailure(result)
                    } else {
                        ResultKt.throwOnFailure(result)
                        // With delayMs = 100, the first wait is 92 ms and the second 8 ms.
                        state = 1
                        // wait all but the last 8 ms first
                        if (ColumnContent2.delay(delayMs - 8L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached after the first wait finishes, whether directly or on resume from
                    // state 1.
                    state = 2
                    if (ColumnContent2.delay(8L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                val delegateHolder = label as DnsAccentHolder
                val delegate = delegateHolder.delegate
                if (delegate != null) {
                    // A null delegate is skipped; otherwise it receives a failure that wraps
                    // delayMs.
                    delegate.resumeWith(ResultFailure(ThrowableResult(delayMs)))
                }

                return Unit
            }
            else -> {
                val comTradeClick = label as ColorRetryState
                val resumeState = state
                // State 1 means the preference write returned; a failed write returns Unit without
                // changing colours.
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Exception) {
                        return Unit
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        val rawStore = comTradeClick.store
                        state = 1
                        val store = rawStore as PreferenceStore
                        // Checks the value 16 before it is used as the base when delayMs is turned
                        // into a string.
                        PreviewOptions.checkValue(16)
                        if (store.putLongValue("my_dns_accent_color", DurationParams.toTimeDuration(16, delayMs), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Exception) {
                        // a failed write leaves the colour state untouched
                        return Unit
                    }
                }
                try {
                    val type1State = comTradeClick.colors
                    // Reads the current style and builds a copy with delayMs. It repeats until
                    // compareAndSet succeeds, so an update made by another writer in between is
                    // not overwritten.
                    while (true) {
                        val cardStyle = type1State.value
                        val copy = CardStyle.copy(
                            cardStyle as CardStyle, 0.0f, 0.0f, false, delayMs, 7,
                        )
                        if (type1State.compareAndSet(cardStyle, copy)) {
                            break
                        }
                    }
                } catch (ignored: Exception) {
                }
                return Unit
            }
        }
    }
}
