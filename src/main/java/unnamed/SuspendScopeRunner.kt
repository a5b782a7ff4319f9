/*
 * invoke builds a fresh runner for each call and starts it with Unit, so every run has its own
 * resumeLabel starting at 0. The receiving instance only serves as a template that holds source.
 */
package unnamed

/** Mode 0 awaits the presenter's suspend call; mode 1 runs a task in the context of an open scope. */
class SuspendScopeRunner : SuspendBlock, TriFunction {
    /**
     * The state machine position: 0 before the first step and 1 once the work has started. Any
     * other value on resume is reported through ExhaustiveGuard.illegalState.
     */
    @JvmField
    var resumeLabel = 0
    @JvmField
    val mode: Int
    /**
     * Holds the Presenter in mode 0 and the ClosableFile in mode 1.
     */
    @JvmField
    var source: Any? = null

    constructor(arity: Int, continuation: ContinuationRef?) : super(arity, continuation) {
        mode = 1
    }

    constructor(presenter: Presenter?, continuation: ContinuationRef?) : super(3, continuation) {
        mode = 0
        source = presenter
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val unit = UnitValue.instance
        return when (mode) {
            0 -> {
                o as CoroutineScope2
                // The scope and throwable arguments are cast but not otherwise used.
                o1 as Throwable
                val continuation = o2 as ContinuationRef?
                SuspendScopeRunner(source as Presenter?, continuation).invokeSuspend(unit)
            }
            else -> {
                val file = o as ClosableFile
                o1 as Boolean
                val continuation = o2 as ContinuationRef?
                val result = SuspendScopeRunner(3, continuation)
                result.source = file
                result.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (mode) {
            0 -> {
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        ExhaustiveGuard.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(p1)
                } else {
                    ResultChecks.throwOnFailure(p1)
                    val pm = source as Presenter
                    // The label is set before execute is called, so a later resume lands in the
                    // label 1 branch and finishes with Unit.
                    resumeLabel = 1
                    if (pm.execute(this) === suspended) {
                        return suspended
                    }
                }
                UnitValue.instance
            }
            else -> {
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(p1)
                        // On resume, the task's result arrives as p1 and is returned as the
                        // runner's result once the failure check passes.
                        return p1
                    }
                    ExhaustiveGuard.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(p1)
                    val pm = source as ClosableFile
                    resumeLabel = 1
                    // Work starts only while the file is open, and the value of runIn is returned
                    // directly, whether it is a suspension marker or an immediate result. A closed
                    // file is reported as an illegal state and null is returned.
                    if (!pm.closed.get()) {
                        return ComposeEffects.runIn(pm.file, ClosableFileTask(pm, null, 5), this)
                    }
                    ExhaustiveGuard.illegalState("This scope has already been closed.")
                }
                null
            }
        }
    }
}
