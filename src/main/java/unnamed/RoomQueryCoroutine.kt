/*
 * Suspendable lambda with two cases. Case 0 asks the database for changes over a given connection.
 * Case 1 runs case 0 inside an immediate transaction to obtain a set, falling back to the empty
 * set when a transaction is already open or an SQLException occurs. The result field carries the
 * lambda's argument into invokeSuspend and then holds the transactor across a suspension, while
 * resumeLabel records where execution resumes.
 */
package unnamed

import android.database.SQLException

class RoomQueryCoroutine(
    @JvmField val database: CoroutineHost,
    completion: Continuation?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), BiCallback {

    @JvmField var result: Any? = null
    @JvmField var resumeLabel: Int = 0


    /**
     * The single argument is stored in result because invokeSuspend only receives the resumption
     * outcome.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation = when (caseIndex) {
        0 -> RoomQueryCoroutine(
            database, completion, 0
        ).also { it.result = value }

        else -> RoomQueryCoroutine(
            database, completion, 1
        ).also { it.result = value }
    }

    override fun invoke(input: Any?, completion: Any?): Any? = when (caseIndex) {
        0 -> {
            val connection = input  as DbConnection
            val continuation  = completion as Continuation
            (create(connection, continuation) as RoomQueryCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }

        else -> {
            val transactor = input  as DbTransactor
            val continuation  = completion as Continuation
            (create(transactor, continuation) as RoomQueryCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {

        when (caseIndex) {
            0 -> when (resumeLabel) {
                0 -> {
                    ResultKt.throwOnFailure(outcome)
                    val connection = result                as DbConnection
                    resumeLabel = 1
                    // Whatever queryChanges returns, including the suspension marker, is passed
                    // straight back; when resumed, the label 1 branch returns the outcome
                    // unchanged.
                    return database.queryChanges(connection, this)
                }

                1 -> {
                    ResultKt.throwOnFailure(outcome)
                    return outcome
                }

                else -> Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
            }

            else -> {
                var value = outcome
                val transactionBlock: DbTransactor
                when (resumeLabel) {
                    0 -> {
                        ResultKt.throwOnFailure(value)
                        transactionBlock = result               as DbTransactor
                        // Kept in result so the label 1 resumption can read the transactor back
                        // after inTransaction suspends.
                        result = transactionBlock
                        resumeLabel = 1
                        value = transactionBlock.inTransaction(this)
                        if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        transactionBlock = result          as DbTransactor
                        ResultKt.throwOnFailure(value)
                    }

                    2 -> {
                        try {
                            ResultKt.throwOnFailure(value)
                        } catch (e: SQLException) {
                            // A failure at label 2 that is an SQLException also ends in the empty
                            // set, matching the synchronous catch below; other failures propagate.
                            return EmptyCollections.emptySet
                        }
                        return value as Set<*>
                    }

                    else -> {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // nothing is collected while a transaction is already open
                if (value as Boolean) return EmptyCollections.emptySet
                try {
                    // A new case-0 instance serves as the transaction body; its invoke casts its
                    // first argument to DbConnection and runs queryChanges.
                    val ci = RoomQueryCoroutine(
                        database, null, 0
                    )
                    // result is cleared because the transactor is no longer needed after this
                    // call.
                    result = null
                    resumeLabel = 2
                    value = transactionBlock.withTransaction(TransactionMode.IMMEDIATE, ci, this)
                    if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } catch (e: SQLException) {
                    return EmptyCollections.emptySet
                }
                return value as Set<*>
            }
        }

        // Reached only after the illegal-state report in case 0.
        return null
    }
}
