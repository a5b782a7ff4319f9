/*
 * Packs many unrelated no-argument actions into one function object: an integer branch picks the
 * action and four untyped slots hold its inputs. invoke casts the slots to the types that branch
 * expects, so a wrongly typed slot fails with ClassCastException only when the action runs. The
 * actions cover plan-choice clicks, an in-app review request, list filtering, sheet hide and
 * partial expand, a pager check, animation retargeting, DNS selection, and moving a work spec to a
 * foreground service. Branch 3 returns a list, branch 5 a Boolean, the last branch null, and every
 * other branch Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.work.impl.foreground.SystemForegroundService
import com.google.android.gms.common.api.Status
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsEntry

class SwitchLambda : () -> Any? {

    /**
     * Values 0 to 11 each have their own case in invoke, and any other value falls to the final
     * work-spec case.
     */
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: FormState, second: CoroutineScope, third: SheetAnimator, fourth: () -> Unit) {
        branch = 8
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Slots are filled crosswise here: the second argument goes to fourth, the third to second and
     * the fourth to third. For example, branch 7 built this way sets showSpec from its second
     * argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, branch: Int) {
        this.branch = branch
        this.first = first
        this.fourth = second
        this.second = third
        this.third = fourth
    }

    /**
     * Fixes branch 1 with the callbacks swapped: invoke calls the third argument when the plan
     * string is exactly "yearly", and the fourth argument otherwise.
     */
    constructor(first: ColorCallback, second: String, third: () -> Unit, fourth: () -> Unit) {
        branch = 1
        this.first = first
        this.second = second
        this.fourth = third
        this.third = fourth
    }

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                (first as NtHost).dispatch(fourth as () -> Unit, second as HostRequest, third as HostOptions)
                return Unit
            }

            1 -> {
                (first as ColorCallback).perform(16)
                if (second as String == "yearly") {
                    (fourth as () -> Unit)()
                } else {
                    (third as () -> Unit)()
                }
                return Unit
            }
            2 -> {
                val callback = first as ColorCallback
                val activity = fourth as Activity?
                val reviewManager = second as com.google.android.play.core.review.b
                val context = third as Context
                callback.perform(0)
                // The callback fires even when activity is null; in that case no review request is
                // made.
                if (activity != null) {
                    // Requests the review flow and launches it once the request completes
                    val service = reviewManager.a
                    val logger = ReviewService.logger
                    logger.log("requestInAppReview (%s)", arrayOf<Any?>(service.packageName))
                    val connection = service.connection
                    val task: PendingTask
                    // Without a connection, no request is sent. Instead, a task already failed
                    // with status code -1 and a formatted message is used, so the completion
                    // listener below still runs.
                    if (connection == null) {
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", arrayOfNulls<Any>(0)))
                        }
                        val messages = ReviewErrorCodes.messages
                        val message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                            if (!messages.containsKey(-1)) ""
                            else messages[-1] as String? + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ReviewErrorCodes.anchors[-1] as String? + ")")
                        val status = Status(-1, message, null, null)
                        task = TaskUtil.failed(StatusException(status))
                    } else {
                        // The same TaskSource fills both roles. The request is posted to the
                        // connection's handler, and the listener waits on the source's task.
                        val source = TaskSource()
                        val request = ReviewFlowRequest(service, source, source)
                        val runnable = ConnectionTask(connection, source, source, request)
                        connection.handler().post(runnable)
                        task = source.task
                    }
                    task.onComplete(ReviewLaunchListener(reviewManager, activity, context, 0))
                }
                return Unit
            }
            3 -> {
                val selected = fourth as SnapshotStateSet<Any?>
                val query = second as MutableState<String>
                val onlySelected = third as MutableState<Boolean>
                // Keeps an element when the query is blank or its name contains the query ignoring
                // case, and, if only-selected is on, when its id is also in the set. Example:
                // query "ns" keeps "Home DNS", but with the filter on only if that item's id is
                // selected. Order is kept.
                val list = ArrayList<Any?>()
                for (element in first as List<*>) {
                    val item = element as SelectableItem
                    if (query.value.isBlank()
                        || item.name.contains(query.value, ignoreCase = true)) {
                        if (!onlySelected.value || selected.contains(item.id)) {
                            list.add(element)
                        }
                    }
                }
                return list
            }
            4 -> {
                val state = second as FormState
                // The stored callback runs before the hide starts. visible is cleared only if the
                // state is no longer visible when the job ends, and invokeOnCompletion also fires
                // after cancellation.
                val visible = third as MutableState<Boolean>
                (fourth as MutableState<() -> Unit>).value()
                (first as CoroutineScope).launch { state.hide() }
                    .invokeOnCompletion { if (!state.isVisible) visible.value = false }
                return Unit
            }
            5 -> {
                // Returns false only when all four hold: page 1 is current, the flag is false,
                // progress is not above 0f and the status is Initial. Any other mix gives true.
                return !((first as PagerState).currentPage == 1
                        && !(second as MutableState<Boolean>).value
                        && !((fourth as PagerPage).progress() > 0f)
                        && (third as MutableState<*>).value == PageStatus.Initial)
            }
            6 -> {
                val a = first as Float
                val a1 = fourth as TransitionValueState
                val b = second as Float
                val b1 = third as RepeatSpec
                // Retargets only when the start or end value differs from the stored one, so
                // repeated calls with the same pair do nothing. Otherwise it builds a new
                // animation and marks the transition to restart on the next frame.
                if (!a.equals(a1.initialValue) || !b.equals(a1.targetValue)) {
                    a1.initialValue = a
                    a1.targetValue = b
                    a1.animation = TargetAnimation(b1, Converters.floatConverter, a, b, null)
                    a1.transition.refreshState.value = true
                    a1.isFinished = false
                    a1.startOnTheNextFrame = true
                }
                return Unit
            }
            7 -> {
                val state = first as FormState
                state.showSpec = fourth as MotionSpec
                state.hideSpec = second as MotionSpec
                state.dragSpec = third as MotionSpec
                return Unit
            }
            8 -> {
                val a1 = first as FormState
                val scope = second as CoroutineScope
                val animator = third as SheetAnimator
                // From Expanded, when a PartiallyExpanded anchor exists, the sheet steps down
                // instead of closing, with the animator and partialExpand running as two
                // concurrent coroutines. Otherwise it hides, and onDismiss runs when that job
                // ends, even if cancelled.
                if ((a1.draggableState.currentValueState as MutableState<*>).value == SheetPosition.Expanded
                    && a1.draggableState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    scope.launch { animator.animateTo(0f) }
                    scope.launch { a1.partialExpand() }
                } else {
                    val onDismiss = fourth as () -> Unit
                    scope.launch { a1.hide() }.invokeOnCompletion { onDismiss() }
                }
                return Unit
            }
            9 -> {
                (first as ColorCallback).perform(16)
                if ((third as MutableState<String>).value == "yearly") {
                    (fourth as () -> Unit)()
                } else {
                    (second as () -> Unit)()
                }
                return Unit
            }
            // The callback runs while the flag is still true; branch 11 clears its flag before
            // calling.
            10 -> {
                (first as ColorCallback).perform(0)
                (fourth as (DNSModel) -> Unit)(second as DNSModel)
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            11 -> {
                (third as MutableState<Boolean>).value = false
                (first as (WifiDnsEntry) -> Unit)((fourth as WifiDnsEntry).copy(dns = second as DNSModel))
                return Unit
            }

            else -> {
                // Reached for any branch outside 0 to 11. A missing or finished work spec goes to
                // Logger.fail instead.
                val holder = first as WorkSpecHolder
                val info = second as NotificationInfo
                val uuid = (fourth as UUID).toString()
                val workSpec = holder.workSpecDao.getWorkSpec(uuid)

                if (workSpec != null && !workSpec.state.isFinished()) {

                    val foregroundProcessor = holder.processor
                    // The lock makes the move from enqueuedWorkers to foregroundWorkers, and the
                    // wake-lock check, one step for other holders of that lock. A wake lock is
                    // created and acquired only if none is held yet.
                    synchronized(foregroundProcessor.lock) {
                        WorkLogger.get().info(ForegroundProcessor.TAG, "Moving WorkSpec ($uuid) to the foreground")

                        // With no matching enqueued worker, no service start happens here, but the
                        // notify intent below is still sent.
                        val winnerWorker = foregroundProcessor.enqueuedWorkers.remove(uuid) as WorkerRunner?
                        if (winnerWorker != null) {
                            if (foregroundProcessor.wakeLock == null) {
                                val wakeLock = WakeLockFactory.create(foregroundProcessor.context)
                                foregroundProcessor.wakeLock = wakeLock
                                wakeLock.acquire()
                            }
                            foregroundProcessor.foregroundWorkers[uuid] = winnerWorker
                            val intent = ForegroundDispatch.createStartIntent(foregroundProcessor.context, WorkSpecIds.generationalId(winnerWorker.workSpec), info)
                            ServiceStarter.startForegroundService(foregroundProcessor.context, intent)
                        }
                    }

                    val workGenerationalId = WorkSpecIds.generationalId(workSpec)
                    val context = third as Context
                    val id = workGenerationalId.workSpecId
                    val generation = workGenerationalId.generation
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.action = "ACTION_NOTIFY"
                    intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.serviceType)
                    intent.putExtra("KEY_NOTIFICATION", info.notification)
                    intent.putExtra("KEY_WORKSPEC_ID", id)
                    intent.putExtra("KEY_GENERATION", generation)
                    context.startService(intent)
                } else {
                    Logger.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                return null
            }
        }
    }
}
