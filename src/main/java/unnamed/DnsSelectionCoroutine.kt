/*
 * Runs one of three suspendable DNS actions, picked by the constructor and recorded in kind. Kinds
 * 0 and 1 pass a DnsStartCoroutine step to PreferenceStore.startDnsService. Kind 2 applies a
 * chosen DNSModel through the DnsController's repository and VPN controller. create builds a new
 * instance of the same kind from the captured fields, and invoke runs that copy from its first
 * step. invokeSuspend is a state machine: label holds the step to resume, and after a suspension
 * it is called again with that step's result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import website.techalbania.generaldns.domain.models.DNSModel

class DnsSelectionCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts at 0, and each suspending step sets it before it may suspend. On re-entry, a value
     * outside the range a kind handles raises an error.
     */
    var label: Int = 0
    /**
     * Fixed by the constructor used: 0, 1 or 2. It picks the branch in both create and
     * invokeSuspend.
     */
    val kind: Int
    /**
     * Holds a PreferenceStore for kinds 0 and 1, and a nullable DNSModel for kind 2.
     */
    val target: Any?
    val enabled: Boolean
    /**
     * For kind 2, decides whether an active connection is dropped and re-made, and is also passed
     * to connect.
     */
    val refresh: Boolean
    /**
     * Holds a Function1 for kinds 0 and 1, and the DnsController for kind 2.
     */
    val callback: Any?

    constructor(continuation: Continuation<*>?, dnsRepository: PreferenceStore, autoStart: Boolean, refreshFlag: Boolean, block: Function1<*, *>) : super(2, continuation) {
        kind = 1
        target = dnsRepository
        enabled = autoStart
        refresh = refreshFlag
        callback = block
    }

    constructor(dnsRepository: PreferenceStore, autoStart: Boolean, refreshFlag: Boolean, block: Function1<*, *>, continuation: Continuation<Unit>) : super(2, continuation) {
        kind = 0
        target = dnsRepository
        enabled = autoStart
        refresh = refreshFlag
        callback = block
    }

    constructor(autoStart: Boolean, model: DNSModel?, holder: DnsController, refreshFlag: Boolean, continuation: Continuation<Unit>) : super(2, continuation) {
        kind = 2
        enabled = autoStart
        target = model
        callback = holder
        refresh = refreshFlag
    }

    /**
     * value is ignored. The copy gets the new continuation and the same fields, so it starts again
     * at label 0.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> DnsSelectionCoroutine(target as PreferenceStore, enabled, refresh, callback as Function1<*, *>, continuation)
            1 -> DnsSelectionCoroutine(continuation, target as PreferenceStore, enabled, refresh, callback as Function1<*, *>)
            else -> DnsSelectionCoroutine(enabled, target as DNSModel?, callback as DnsController, refresh, continuation)
        }
    }

    /**
     * The scope p1 passes through create, which ignores it.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DnsSelectionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val store = target as PreferenceStore
                // Label 1 means startDnsService has resumed, and its result becomes this
                // coroutine's result.
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                // True only when enabled is set and the store is either not started or not
                // running. For example, started and running gives false even when enabled is true.
                val autoStart = (!store.isStarted() || !store.isRunning()) && enabled
                val step = DnsStartCoroutine(autoStart, refresh, store, null, callback as Function1<*, *>, 0)
                label = 1
                // Returns COROUTINE_SUSPENDED or the final value, exactly as startDnsService
                // returns it.
                return store.startDnsService(refresh, step, this)
            }
            1 -> {
                val store = target as PreferenceStore
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                // Compared with kind 0, refresh and enabled go to DnsStartCoroutine in the
                // opposite order, and startDnsService receives enabled rather than refresh.
                val step = DnsStartCoroutine(refresh, enabled, store, null, callback as Function1<*, *>, 1)
                label = 1
                return store.startDnsService(enabled, step, this)
            }
            else -> {
                val model = target as DNSModel?
                val holder = callback as DnsController
                val repository = holder.repository
                val vpnController = holder.vpnController
                val refreshNow = refresh
                // the step to continue from after a resumption
                val resumedAt: Int
                // Turns label into resumedAt, the last step that has finished. 0 is a fresh start,
                // 1 to 5 resume after that step, and 6 means connect has completed.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The model is saved on the background dispatcher only when enabled is set
                        // and a model exists. If withContext completes without suspending,
                        // execution falls through to selection.
                        if (enabled && model != null) {
                            label = 1
                            val repo = repository as DnsRepositoryImpl
                            val outcome = CoroutineBuilders.withContext(
                                AppDispatchers.background,
                                DnsRepositoryCoroutine(repo, model, null, 2),
                                this
                            )
                            if (outcome === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        // The save step, or its skip, is done, so selection runs next.
                        resumedAt = 1
                    }
                    1, 2, 3, 4, 5 -> {
                        ResultChecks.throwOnFailure(result)
                        resumedAt = label
                    }
                    6 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                var skipReconnect = false
                // Each later block runs only if resumedAt is not yet past its step. For example, a
                // resume with label 3 skips select and the isConnected call, and reads result as
                // the connection state.
                if (resumedAt <= 1) {
                    label = 2
                    if ((repository as DnsRepositoryImpl).select(model, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Without refresh, the disconnect and pause are skipped. When resumedAt is 3 or 4,
                // refresh was already true on the first pass.
                if (resumedAt <= 2 && !refreshNow) {
                    skipReconnect = true
                }
                // a running connection is stopped before the selected server is applied
                if (!skipReconnect && resumedAt <= 3) {
                    // When resuming at label 3, result already holds isConnected's Boolean.
                    var connected = result
                    if (resumedAt <= 2) {
                        label = 3
                        connected = (vpnController as VpnControllerImpl).isConnected(this)
                        if (connected === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // Not connected means there is nothing to drop, so both the disconnect and the
                    // pause are skipped.
                    if (!(connected as Boolean)) {
                        skipReconnect = true
                    } else {
                        label = 4
                        if ((vpnController as VpnControllerImpl).disconnect(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                if (!skipReconnect && resumedAt <= 4) {
                    // A 100 ms pause separates the disconnect from the new connect.
                    val pause = CoroutineUtils.toDuration(100, DurationUnit.MILLISECONDS)
                    label = 5
                    if (CommonUtils.delayDuration(pause, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // connect runs for any non-null model, whether or not a reconnect was skipped. A
                // null model ends the coroutine after selection.
                if (model != null) {
                    label = 6
                    if (VpnController.connect(vpnController, model, refreshNow, this, 4) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }
}
