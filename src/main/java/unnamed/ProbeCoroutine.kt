/*
 * A suspending function object whose caseIndex selects work on ServerRepository's dao. Case 0
 * reruns itself as case 2 on the IO dispatcher and returns Unit. Case 1 returns loadAll's result.
 * Case 2 runs a counting action through performSuspending, then continueProbe runs one of two
 * write actions depending on that count.
 */
package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProbeCoroutine(
    val owner: ServerRepository,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                withContext(Dispatchers.IO, ProbeCoroutine(owner, 2))
                return Unit
            }
            1 -> {
                val a1 = owner.dao
                return a1.loadAll()
            }
            else -> {
                val a1 = owner.dao
                val count = performSuspending(a1.database, true, false, ConnectionAction(19))
                return continueProbe(count, a1)
            }
        }
    }

    // seeds the defaults when the table is empty
    private suspend fun continueProbe(o: Any?, a1: ServerDao): Any? {
        // The result is cast to Number, so any other type throws ClassCastException, and a
        // positive count runs action 16 instead of seeding.
        if ((o as Number).toInt() > 0) {
            performSuspending(a1.database, false, true, ConnectionAction(16))
        } else {
            val defaults = DefaultServers.list
            performSuspending(a1.database, false, true, ConnectionArgsAction(20, a1, defaults))
        }
        return Unit
    }
}
