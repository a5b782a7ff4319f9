/*
 * Dispatches on caseIndex to one of five unrelated actions over its three untyped arguments. The
 * actions are: a float computed from three int states; detaching attach-state and pooling
 * listeners from a view; toggling a WifiDnsEntry and handing it to a callback; trimming a
 * WifiDnsEntry and handing it to a callback; and recording worker progress in the work database.
 * Each branch casts the arguments to the types it expects, so a mismatched caseIndex and argument
 * set fails with a ClassCastException.
 */
package unnamed

import android.view.View
import androidx.work.impl.WorkDatabase
import java.util.UUID
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsEntry

class MultiCaseLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val caseIndex: Int,
) : ActionCallback2 {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> run {
            val a  = firstArg  as IntValueState
            val b  = secondArg as IntValueState
            val c  = thirdArg  as IntValueState
            ((a as IntValueStateImpl).currentValue() - (b as IntValueStateImpl).currentValue() * 2 -
                (c as IntValueStateImpl).currentValue()).toFloat()
        }

        1 -> run {
            val view: View = firstArg as ComposeHostView
            val listener = secondArg as AttachStateListener
            val wrp  = thirdArg  as PoolingListener
            view.removeOnAttachStateChangeListener(listener)
            PoolingContainers.holderOf(view).listeners.remove(wrp)
            UnitValue.INSTANCE
        }

        2 -> run {
            val scheduler  = firstArg  as ActionTrigger
            val action    = secondArg as ValueCallback
            val entry  = thirdArg  as WifiDnsEntry
            // The trigger fires before the callback receives the copy with isSelected flipped, so
            // a selected entry is passed on as unselected.
            scheduler.trigger()
            action.invoke(
                entry.copy(
                    isSelected = !entry.isSelected
                )
            )
            UnitValue.INSTANCE
        }

        3 -> run {
            val click   = firstArg  as ValueCallback
            val entry      = secondArg as WifiDnsEntry
            val dropdown = thirdArg  as MutableState
            dropdown.setValue(false)
            // keeps the first two fields and clears the third one
            click.invoke(entry.copy(entry.component1(), entry.isSelected, null))
            UnitValue.INSTANCE
        }

        else -> run {
            val workProgressUpdater            = firstArg as ProgressUpdater
            val workId = secondArg  as UUID
            val progress            = thirdArg  as WorkData
            val id_ = workId.toString()
            WorkLogger.get().debug(ProgressUpdater.TAG, "Updating progress for $workId ($progress)")
            val database: WorkDatabase = workProgressUpdater.workDatabase
            database.beginTransaction()
            try {
                // The missing-spec exception is thrown inside the try, so it is logged and
                // rethrown, and the transaction ends without being marked successful.
                val workSpec = database.workSpecDao().getWorkSpec(id_) ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                // Progress is stored only for a RUNNING spec. Any other state only logs a warning,
                // yet the transaction is still marked successful.
                if (workSpec.state == WorkState.RUNNING) {
                    val progress2 = ProgressEntry(id_, progress)
                    val progressDao = database.workProgressDao()
                    RoomDbUtil.performBlocking(progressDao.database, false, true, DaoCallLambda(17, progressDao, progress2))
                } else {
                    WorkLogger.get().warning(ProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec ($id_) is not in a RUNNING state.")
                }
                database.setTransactionSuccessful()
            } catch (e: Throwable) {
                WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", e)
                throw e
            } finally {
                database.endTransaction()
            }
            // This branch always yields null, unlike the others, which return Unit or a Float.
            null
        }
    }
}
