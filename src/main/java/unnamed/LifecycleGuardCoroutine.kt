/*
 * Runs a block inside a session and holds a dispatcher handle while it runs whenever the session
 * was found inactive. The state machine keeps its receiver session in result, the effect mode in
 * savedMode, and its suspension point in label. It first checks the session, awaits the
 * dispatcher's current handle if the check failed, then executes the block and checks the session
 * again. Each resume jumps to the matching step and falls through the steps that follow it.
 */
package unnamed

class LifecycleGuardCoroutine : SuspendLambda, Function2 {
    @JvmField
    val caseIndex: Int
    @JvmField
    val dispatcher: DataStoreHandle
    @JvmField
    val block: SingleArgFunction
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var savedMode: ComposeEffects? = null

    /**
     * caseIndex is only ever read as 0 or non-zero, which selects the variant given to the guarded
     * lambda.
     */
    constructor(handle: DataStoreHandle, continuation: Continuation?, action: SingleArgFunction, i: Int) : super(2, continuation) {
        this.caseIndex = i
        this.dispatcher = handle
        this.block = action
    }

    override fun create(value: Any?, completion: Continuation): Continuation {
        // Any caseIndex other than 0 becomes 1, so copies always carry variant 0 or 1.
        val variant = when (caseIndex) {
            0 -> 0
            else -> 1
        }
        val lambda = LifecycleGuardCoroutine(dispatcher, completion, block, variant)
        // The receiver session is stored in result, and invokeSuspend reads it back at label 0.
        lambda.result = value
        return lambda
    }

    override fun invoke(session: Any?, completion: Any?): Any? {
        return (create(session, completion as Continuation) as LifecycleGuardCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val variant = if (caseIndex == 0) 0 else 1
        var mode: ComposeEffects? = ComposeEffects.IMMEDIATE
        var current: Any? = value
        var runResult: Any? = null
        lateinit var session: SessionScope
        // Step to continue from after resuming at the current label
        val step: Int
        when (label) {
            0 -> {
                Results.throwOnFailure(value)
                session = result as SessionScope
                result = session
                savedMode = mode
                label = 1
                current = session.checkActive(this)
                if (current === suspended) {
                    return suspended
                }
                step = 1
            }
            1 -> {
                mode = savedMode
                session = result as SessionScope
                Results.throwOnFailure(value)
                step = 1
            }
            2 -> {
                mode = savedMode
                session = result as SessionScope
                Results.throwOnFailure(value)
                step = 2
            }
            3 -> {
                session = result as SessionScope
                Results.throwOnFailure(value)
                step = 3
            }
            4 -> {
                runResult = result
                Results.throwOnFailure(value)
                step = 4
            }
            5 -> {
                Results.throwOnFailure(value)
                return value
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A false first check makes the coroutine wait on the dispatcher's current handle before
        // running the block. An active session goes straight to execution.
        if (step == 1 && !(current as Boolean)) {
            val handle = dispatcher.currentHandle()
            result = session
            savedMode = mode
            label = 2
            if (handle.await(this) === suspended) {
                return suspended
            }
        }
        if (step <= 2) {
            val guarded = LifecycleGuardLambda(null, block, variant)
            result = session
            // The mode is passed directly to execute, so only the session needs to survive this
            // suspension.
            savedMode = null
            label = 3
            current = session.execute(mode, guarded, this)
            if (current === suspended) {
                return suspended
            }
        }
        if (step <= 3) {
            // The execute result is parked in result so that it survives the second check's
            // suspension. It is restored as runResult at label 4.
            result = current
            label = 4
            val active = session.checkActive(this)
            if (active === suspended) {
                return suspended
            }
            runResult = current
            current = active
        }
        // current now holds the second activity check. A false value releases the dispatcher's
        // current handle through its owner, using the handle's key and value.
        if (!(current as Boolean)) {
            val handle = dispatcher.currentHandle()
            handle.owner.release(handle.key, handle.value)
        }
        // The caller receives the block's execute result, not either activity check.
        return runResult
    }
}
