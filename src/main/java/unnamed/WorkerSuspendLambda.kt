/*
 * Holds five separate coroutine bodies in one class, each with its own constructor. Case 0 relays
 * channel elements into launched tasks, case 1 awaits a delegated worker's future alongside a
 * companion job, case 2 measures server latency and reports to a sink, case 3 runs a block under a
 * guard that cancels the previous mutation, and case 4 keeps a lifecycle observer installed until
 * it ends. create copies the captured values into a fresh instance, which invoke then runs. The
 * fields param1 to param5 hold captured values or locals saved across suspensions, with a
 * different meaning in each case.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// Coroutine body shared by several suspend blocks; caseIndex selects which one runs.
class WorkerSuspendLambda : SuspendLambda, Function2 {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    val caseIndex: Int
    /**
     * param1 is the channel in case 0 and the server list in case 2. Cases 1, 3 and 4 write a
     * local into it before suspending.
     */
    @JvmField
    var param1: Any? = null
    @JvmField
    var param2: Any? = null
    /**
     * param3 is never reassigned, so it always holds the third captured value of its case.
     */
    @JvmField
    val param3: Any?
    @JvmField
    var param4: Any? = null
    @JvmField
    val param5: Any?

    constructor(guard: MutationGuard, block: SingleArgFunction, continuation: Continuation?) : super(2, continuation) {
        // Case 3 keeps the guard in param3 and the block in param5, the slots its create call
        // reads back.
        this.caseIndex = 3
        this.param3 = guard
        this.param5 = block
    }

    constructor(channel: EventChannel, target: rc, firstState: em2, secondState: em2, continuation: Continuation?) : super(2, continuation) {
        this.caseIndex = 0
        this.param1 = channel
        this.param2 = target
        this.param3 = firstState
        this.param5 = secondState
    }

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation?, i: Int) : super(2, continuation) {
        // This constructor serves cases 1 and 4, which both place their three captures in param2,
        // param3 and param5.
        this.caseIndex = i
        this.param2 = first
        this.param3 = second
        this.param5 = third
    }

    constructor(queue: IndexQueue, servers: List<*>, latencies: FloatArray, bestIndex: AtomicLong, sink: ResultSink, continuation: Continuation?) : super(2, continuation) {
        this.caseIndex = 2
        this.param4 = queue
        this.param1 = servers
        this.param2 = latencies
        this.param3 = bestIndex
        this.param5 = sink
    }

    /**
     * Every case except case 4 stores the incoming receiver. Case 3 keeps it in param2, where its
     * body reads the scope, and the others keep it in result. Case 4 drops it.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (caseIndex) {
            0 -> {
                val lambda = WorkerSuspendLambda(param1 as EventChannel, param2 as rc, param3 as em2, param5 as em2, completion)
                lambda.result = value
                return lambda
            }
            1 -> {
                val lambda = WorkerSuspendLambda(param2 as DelegateWorker, param3 as ConstraintWatcher, param5 as WorkDefinition, completion, 1)
                lambda.result = value
                return lambda
            }
            2 -> {
                val lambda = WorkerSuspendLambda(param4 as IndexQueue, param1 as List<*>, param2 as FloatArray, param3 as AtomicLong, param5 as ResultSink, completion)
                lambda.result = value
                return lambda
            }
            3 -> {
                val lambda = WorkerSuspendLambda(param3 as MutationGuard, param5 as SingleArgFunction, completion)
                lambda.param2 = value
                return lambda
            }
            else -> return WorkerSuspendLambda(param2 as ObservedLifecycle, param3 as CoroutineScope, param5 as SuspendBlock, completion, 4)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation) as WorkerSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Each branch is its own state machine over label. Any label a branch does not expect raises
     * an illegal-state error.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Case 0 iterates the channel and suspends only inside hasNext. For each element it
            // launches a task in the receiver scope without waiting for it, so the loop moves on
            // immediately.
            0 -> {
                val channel = param1 as EventChannel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val scope: CoroutineScope
                val iterator: EventChannelIterator
                var hasNext: Any? = null
                var resumed: Boolean
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = param4 as EventChannelIterator
                    scope = this.result as CoroutineScope
                    Results.throwOnFailure(result)
                    // On resume, the value passed in is hasNext's Boolean, and resumed skips
                    // calling hasNext again for that step.
                    hasNext = result
                    resumed = true
                } else {
                    Results.throwOnFailure(result)
                    scope = this.result as CoroutineScope
                    iterator = channel.iterator()
                    resumed = false
                }
                while (true) {
                    if (!resumed) {
                        this.result = scope
                        param4 = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // false means the channel is exhausted, and the coroutine completes with Unit.
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val element = iterator.next()
                    // Prefer a newer value that is already waiting in the channel
                    val latest = ChannelResults.getOrNull(channel.tryReceive())
                    // If a value was waiting, the iterated element is not launched and the
                    // received one takes its place. At most one extra value is taken per step.
                    val value = latest ?: element
                    DispatchingLambda.launch(scope, null, null, LaunchedTaskLambda(value, param2 as rc, param3 as em2, param5 as em2, null, 0), 3)
                    resumed = false
                }
            }
            1 -> {
                // Case 1 starts the worker's future and launches a companion task that shares
                // stopReason and the future. It then suspends until the future completes.
                val worker = param2 as DelegateWorker
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val job: CoroutineJob
                val stopReason: AtomicInteger
                val future: WorkFuture
                val resuming: Boolean
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // These were saved into fields just before suspending at label 1.
                    job = param1 as LaunchedJob
                    future = param4 as WorkFuture
                    stopReason = this.result as AtomicInteger
                    resuming = true
                } else {
                    Results.throwOnFailure(result)
                    val scope = this.result as CoroutineScope
                    // -256 means no stop reason has been recorded
                    stopReason = AtomicInteger(-256)
                    future = worker.startWork()
                    job = DispatchingLambda.launch(scope, null, null, LaunchedTaskLambda(param3 as ConstraintWatcher, param5 as WorkDefinition, stopReason, future, null, 2), 3)
                    resuming = false
                }
                val outcome = try {
                    val awaited: Any?
                    if (resuming) {
                        Results.throwOnFailure(result)
                        // A failed await is rethrown inside the try, so the same logging and job
                        // cancellation apply as for a direct failure.
                        awaited = result
                    } else {
                        this.result = stopReason
                        param4 = future
                        param1 = job
                        label = 1
                        awaited = FutureAwait.await(future, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    awaited as WorkOutcome
                } catch (e: CancellationException) {
                    try {
                        WorkLogger.get().report(WorkerLogTags.TAG, "Delegated worker ${worker.javaClass} was cancelled", e)
                        // A cancelled future with a recorded stop reason becomes a
                        // ConstraintStopException carrying that reason. Any other cancellation is
                        // rethrown as it is.
                        val stopReasonSet = stopReason.get() != -256
                        if (future.isCancelled && stopReasonSet) {
                            throw ConstraintStopException(stopReason.get())
                        }
                        throw e
                    } finally {
                        // The companion job is cancelled on every exit: cancellation, any other
                        // throwable, and normal completion.
                        job.cancel(null)
                    }
                } catch (e: Throwable) {
                    try {
                        WorkLogger.get().report(WorkerLogTags.TAG, "Delegated worker ${worker.javaClass} threw exception in startWork.", e)
                        throw e
                    } finally {
                        job.cancel(null)
                    }
                }
                job.cancel(null)
                return outcome
            }
            2 -> {
                // Case 2 takes server indices from the shared queue until the queue is empty or
                // the scope is inactive. It probes each server and sends one result per index.
                val scope = this.result as CoroutineScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Labels 0 and 1 both enter the loop from the top, so resuming after a send
                // continues with the next queued index.
                if (label == 0 || label == 1) {
                    Results.throwOnFailure(result)
                    while (ScopeChecks.isActive(scope)) {
                        val queue = param4 as IndexQueue
                        // The lock makes the emptiness check and the removal one step, so no index
                        // is removed twice through this code.
                        val next = synchronized(queue) {
                            if (queue.isEmpty()) null else queue.removeFirst() as Int
                        }
                        if (next == null) {
                            break
                        }
                        val index: Int = next
                        val entry = (param1 as List<*>)[index] as ServerEntry
                        // A best of -1 means no probe has succeeded yet, and it stays -1 if all
                        // three fail.
                        var best = -1.0f
                        // Up to three probes per server; the fastest one is kept
                        for (attempt in 0 until 3) {
                            // Once the scope is inactive, the remaining attempts do nothing. The
                            // index still gets its result written and sent.
                            if (ScopeChecks.isActive(scope)) {
                                val request: String
                                val connection: ProbeConnection
                                try {
                                    val address = ProbeTargets.buildAddress(entry.host, entry.port)
                                    request = ProbeTargets.buildRequest(address)
                                    connection = ProbeConnection(2000, 2000, 24, address)
                                } catch (e: Throwable) {
                                    // A setup failure uses up this attempt and moves on to the
                                    // next one.
                                    continue
                                }
                                val start: Long
                                val end: Long
                                try {
                                    // The first exchange warms up the connection; only the second is timed
                                    connection.send(request)
                                    connection.receive()
                                    connection.send(request)
                                    start = System.nanoTime()
                                    connection.receive()
                                    end = System.nanoTime()
                                } catch (e: Throwable) {
                                    try {
                                        // Errors from close are ignored, and the failed attempt
                                        // leaves best unchanged.
                                        connection.close()
                                    } catch (closeError: Throwable) {
                                    }
                                    continue
                                }
                                // The elapsed time is halved and converted from nanoseconds to
                                // milliseconds. For example, 40,000,000 ns becomes 40,000,000 / 2
                                // / 1,000,000 = 20 ms.
                                val latency = (end - start) / 2.0f / 1.0E6f
                                // Only the lowest latency of the successful attempts is kept.
                                if (best == -1.0f || latency < best) {
                                    best = latency
                                }
                                try {
                                    val comparison = if (latency < 500.0f) -1 else if (latency == 500.0f) 0 else 1
                                    connection.close()
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        (param2 as FloatArray)[index] = best
                        // A stored value of -1 means no server has been marked best yet.
                        val bestIndex = (param3 as AtomicLong).get().toInt()
                        // The server becomes best when it has a successful probe and either no
                        // best exists yet or its latency is strictly below the recorded best's
                        // entry in the shared latency array.
                        val isBest = best >= 0.0f && (bestIndex == -1 || best < (param2 as FloatArray)[bestIndex])
                        if (isBest) {
                            (param3 as AtomicLong).set(index.toLong())
                        }
                        val sink = param5 as ResultSink
                        // All-failed servers report -1 instead of a rounded latency.
                        val probeResult = ProbeResult(entry, if (best >= 0.0f) CommonUtils.roundToInt(best) else -1, isBest)
                        this.result = scope
                        label = 1
                        // send may suspend, so the scope is saved in result and label is set to 1
                        // before the call.
                        if ((sink as ResultSinkImpl).channel.send(this, probeResult) === suspended) {
                            return suspended
                        }
                    }
                    return Unit
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            3 -> {
                // Case 3 installs a new mutation as the guard's current one and cancels any
                // previous one. It then runs the block while holding the guard's mutex and finally
                // clears its own mutation.
                var guard = param3 as MutationGuard
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val mutation: ActiveMutation
                val lock: SuspendLock
                var block: SingleArgFunction? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = param2 as CoroutineScope
                        // The mutation wraps the receiver scope's Job so that a later mutation can
                        // cancel this one.
                        mutation = ActiveMutation(scope.getCoroutineContext().get(ContextKeys.JOB) as CoroutineJob)
                        val currentMutation = guard.currentMutation
                        retry@ while (true) {
                            val previous = currentMutation.get() as ActiveMutation?
                            if (previous != null) {
                                val priority = MutationPriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            // The compare-and-set is retried while the slot still holds the
                            // previous value. If another mutation replaced it, the outer loop
                            // reads the slot again.
                            do {
                                if (currentMutation.compareAndSet(previous, mutation)) {
                                    if (previous != null) {
                                        // The displaced mutation's job is cancelled only after the
                                        // swap succeeds, so each mutation is cancelled by
                                        // whichever mutation replaced it.
                                        previous.job.cancel(MutationInterruptedError("Mutation interrupted"))
                                    }
                                    break@retry
                                }
                            } while (currentMutation.get() === previous)
                        }
                        val mutex = guard.mutex
                        block = param5 as SingleArgFunction
                        param2 = mutation
                        param4 = mutex
                        this.result = block
                        param1 = guard
                        label = 1
                        // The mutex is awaited after the mutation is installed, so the new
                        // mutation has already cancelled the old one before it waits for the old
                        // one to release the lock.
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        lock = mutex
                    }
                    // Resuming after the lock restores the locals and keeps block non-null, so the
                    // block is invoked next.
                    1 -> {
                        guard = param1 as MutationGuard
                        block = this.result as SingleArgFunction
                        lock = param4 as SuspendLock
                        mutation = param2 as ActiveMutation
                        Results.throwOnFailure(result)
                    }
                    // Resuming after the block leaves block null, so the value passed in becomes
                    // the outcome.
                    2 -> {
                        guard = this.result as MutationGuard
                        lock = param4 as SuspendLock
                        mutation = param2 as ActiveMutation
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = try {
                    if (block != null) {
                        param2 = mutation
                        param4 = lock
                        this.result = guard
                        param1 = null
                        label = 2
                        // The block runs with this coroutine as its continuation, which is why
                        // label is set to 2 first.
                        val invoked = block.invoke(this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    } else {
                        Results.throwOnFailure(result)
                        result
                    }
                } catch (e: Throwable) {
                    try {
                        val currentMutation = guard.currentMutation
                        // The slot is cleared only if it still holds this mutation. The loop
                        // repeats while the compare-and-set fails but the slot still holds this
                        // mutation, and stops once it holds another.
                        while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() === mutation) {
                        }
                    } finally {
                        // The mutex is released whether or not clearing the slot succeeded, and
                        // then the error is rethrown.
                        lock.unlock(null)
                    }
                    throw e
                }
                try {
                    val currentMutation = guard.currentMutation
                    // The normal path clears the slot and unlocks in the same way, then returns
                    // the block's result.
                    while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() === mutation) {
                    }
                } finally {
                    lock.unlock(null)
                }
                return outcome
            }
            else -> {
                // Case 4 registers an observer on the lifecycle and stays suspended until that
                // observer resumes it or the coroutine is cancelled.
                val lifecycle = param2 as ObservedLifecycle
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val jobRef: ObjectHolder
                val observerRef: ObjectHolder
                val starting = label == 0
                if (starting) {
                    Results.throwOnFailure(result)
                    // A destroyed lifecycle ends the coroutine at once without adding an observer.
                    if (lifecycle.currentState() == LifecycleState.DESTROYED) {
                        return Unit
                    }
                    // These holders are shared with the observer. At the end they are read back to
                    // cancel whatever job they hold and to remove the observer.
                    jobRef = ObjectHolder()
                    observerRef = ObjectHolder()
                } else {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = this.result as ObjectHolder
                    jobRef = param4 as ObjectHolder
                }
                try {
                    if (starting) {
                        val scope = param3 as CoroutineScope
                        val block = param5 as SuspendBlock
                        param4 = jobRef
                        this.result = observerRef
                        param1 = scope
                        label = 1
                        // The waiter is built on this coroutine's intercepted continuation and
                        // passed to the observer. Nothing in this code resumes it.
                        val waiter = CancellableWaiter(1, CommonUtils.intercepted(this))
                        waiter.initCancellability()
                        val startEvent = LifecycleEvent.ON_START
                        val stopEvent = LifecycleEvent.ON_STOP
                        val mutex = SuspendMutex()
                        val observer = RepeatingLifecycleObserver(startEvent, jobRef, scope, stopEvent, waiter, mutex, block)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        if (waiter.getResult() === suspended) {
                            return suspended
                        }
                    } else {
                        Results.throwOnFailure(result)
                    }
                } catch (e: Throwable) {
                    // On failure or cancellation, the job and the observer are cleaned up before
                    // the error is rethrown.
                    val job = jobRef.element as CoroutineJob?
                    if (job != null) {
                        job.cancel(null)
                    }
                    val observer = observerRef.element as LifecycleListener?
                    if (observer != null) {
                        lifecycle.removeObserver(observer)
                    }
                    throw e
                }
                // Normal completion runs the same cleanup, so the observer is removed and its job
                // cancelled on both paths.
                val job = jobRef.element as CoroutineJob?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleListener?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return Unit
            }
        }
    }
}
