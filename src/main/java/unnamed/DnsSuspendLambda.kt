/*
 * Runs one of twelve suspend bodies chosen by kind: one-shot reactions to state flags, navigation
 * transition cleanup, result dispatch, Lottie image loading, an installed-app list, settings
 * request handling, a socket accept loop and typed preference writes. invoke calls create, which
 * copies kind, holder, receiver and argument into a fresh instance bound to the given completion,
 * and then runs invokeSuspend on that copy. For kinds 7 and above, the invoke value becomes the
 * copy's receiver. Only kind 5 returns its result to the caller.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.airbnb.lottie.LottieComposition
import unnamed.Logger
import com.airbnb.lottie.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.DNSActivity
import java.io.IOException
import java.io.InputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException

/**
 * holder, receiver and argument hold different types for each kind, and every branch casts them.
 * The constructor used must therefore put each value in the slot that its branch reads.
 */
@Suppress("unchecked_cast")
class DnsSuspendLambda private constructor(
    val kind: Int,
    val holder: Any?,
    var receiver: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    constructor(
        state: MutableState<*>,
        receiver: Any?,
        argument: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, state, receiver, argument, completion)

    constructor(
        argument: Any?,
        holder: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, holder, null, argument, completion)

    /**
     * Parameters arrive as receiver, argument, holder, which differs from the field order.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        holder: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, holder, receiver, argument, completion)

    /**
     * Kinds 1 and 6 cast holder to MutableState to pick the first constructor. For kinds 7 and up,
     * receiver starts null and is then set from value; any kind above 10 is rebuilt as 11.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (kind) {
        0 -> DnsSuspendLambda(receiver, argument, holder, completion, 0)
        1 -> DnsSuspendLambda(holder as MutableState<*>, receiver, argument, completion, 1)
        2 -> DnsSuspendLambda(receiver, argument, holder, completion, 2)
        3 -> DnsSuspendLambda(receiver, argument, holder, completion, 3)
        4 -> DnsSuspendLambda(receiver, argument, holder, completion, 4)
        5 -> DnsSuspendLambda(receiver, argument, holder, completion, 5)
        6 -> DnsSuspendLambda(holder as MutableState<*>, receiver, argument, completion, 6)
        7 -> DnsSuspendLambda(argument, holder, completion, 7).also { it.receiver = value }
        8 -> DnsSuspendLambda(argument, holder, completion, 8).also { it.receiver = value }
        9 -> DnsSuspendLambda(argument, holder, completion, 9).also { it.receiver = value }
        10 -> DnsSuspendLambda(argument, holder, completion, 10).also { it.receiver = value }
        else -> DnsSuspendLambda(argument, holder, completion, 11).also { it.receiver = value }
    }

    /**
     * Kinds other than 5 discard the body's value and return Unit. invokeSuspend is not a suspend
     * function, so each body runs to its end before invoke returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as DnsSuspendLambda
        return when (kind) {
            5 -> lambda.invokeSuspend(Unit)
            else -> {
                lambda.invokeSuspend(Unit)
                Unit
            }
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val state = holder as MutableState<Boolean>
                // Nothing happens unless both the flag and isAvailable are true. The flag is
                // cleared before launching, so a later run does nothing until it is set again.
                if (state.value && (receiver as SettingsSource).isAvailable()) {
                    state.value = false
                    val viewModel = (argument as DNSActivity).viewModel
                    ViewModelLauncher.launch(viewModel, DnsViewModelLambda(viewModel, true, null, 0))
                }
                Unit
            }

            1 -> {
                ResultKt.throwOnFailure(obj)
                val entries = (holder as MutableState<*>).value as Set<*>
                val navigator = receiver as DialogNavigator
                val disposed = argument as SnapshotStateList<*>
                for (entry in entries as Iterable<NavBackStackEntry>) {
                    // An entry is marked complete only if it is in neither the list read from
                    // navigator.state.e.k nor the argument list.
                    if (!(navigator.state.e.k.value as List<*>).contains(entry) && !disposed.contains(entry)) {
                        navigator.state.markTransitionComplete(entry)
                    }
                }
                Unit
            }

            2 -> {
                ResultKt.throwOnFailure(obj)
                val state = holder as MutableState<*>
                val value = state.value as ResultState
                // Only these two subtypes act; any other ResultState makes this body a no-op.
                if (value is IntentResultState) {
                    val intent = (state.value as IntentResultState).intent
                    (receiver as LauncherHolder).launch(null, intent)
                } else if (value is ModelResultState) {
                    val model = (state.value as ModelResultState).model
                    val viewModel = argument as DnsListViewModel
                    // Only the copy has isSelected set to true; the model held in state is left
                    // unchanged.
                    val updated: DNSModel = model.copy(isSelected = true)
                    ViewModelLauncher.launch(viewModel, DnsListViewModelLambda(viewModel, updated, null, 2))
                }
                Unit
            }

            3 -> {
                ResultKt.throwOnFailure(obj)
                val state = holder as MutableState<Boolean>
                // Same one-shot pattern as kind 0, ending in update(true).
                if (state.value && (receiver as SettingsSource).isAvailable()) {
                    state.value = false
                    (argument as ShowcaseDataHolder).update(true)
                }
                Unit
            }

            4 -> {
                ResultKt.throwOnFailure(obj)
                // Each asset is tried first as an inline data URL and then from the assets folder;
                // an asset that already has a bitmap is skipped by both steps.
                for (asset in (receiver as LottieComposition).images.values) {
                    val fileName: String = asset.fileName

                    // If the image data hasn't been loaded, try to decode it from a data URL.
                    if (asset.bitmap == null
                        && fileName.startsWith("data:")
                        && fileName.indexOf("base64,") > 0
                    ) {
                        try {
                            // Only the text after the first comma is decoded, so a name like
                            // data:<type>;base64,<payload> yields <payload>. A malformed payload
                            // is logged and leaves bitmap null, so the assets-folder step may
                            // still run.
                            val bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT)
                            val options: BitmapFactory.Options = BitmapFactory.Options()
                            options.inScaled = true
                            options.inDensity = 160
                            asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        } catch (e: IllegalArgumentException) {
                            Logger.warning("data URL did not have correct base64 format.", e)
                        }
                    }

                    val context = argument as Context
                    val imageAssetsFolder = holder as String?
                    // If the image data hasn't been loaded then try to open it from the assets folder.
                    if (asset.bitmap == null && imageAssetsFolder != null) {
                        val stream: InputStream
                        try {
                            // Folder and file name are joined with no separator, so the folder
                            // string must end with its own. If the open fails, the error is logged
                            // and the loop moves to the next asset.
                            stream = context.assets.open(imageAssetsFolder + fileName)
                        } catch (e: IOException) {
                            Logger.warning("Unable to open asset.", e)
                            continue
                        }
                        val image: Bitmap? = try {
                            val options: BitmapFactory.Options = BitmapFactory.Options()
                            options.inScaled = true
                            options.inDensity = 160
                            BitmapFactory.decodeStream(stream, null, options)
                        } catch (e: IllegalArgumentException) {
                            Logger.warning("Unable to decode image.", e)
                            null
                        }
                        if (image != null) {
                            // Only a non-null decode is stored, resized to the asset's declared
                            // width and height.
                            asset.bitmap = Utils.resizeBitmapIfNeeded(image, asset.width, asset.height)
                        }
                    }
                }
                Unit
            }

            5 -> {
                ResultKt.throwOnFailure(obj)
                val manager = receiver as PackageManager
                // Apps passing the filter built from the owner and selected set become AppUi pairs
                // of package name and label. They are sorted by ComparatorLambda(17), and this
                // list is what invoke returns.
                val apps = manager.getInstalledApplications(PackageManager.GET_META_DATA)
                val selected = holder as Set<*>
                val filter = FilterLambda(argument as AppFilterOwner, selected, manager, 22)
                apps.asSequence()
                    .filter(filter as (ApplicationInfo) -> Boolean)
                    .map { AppUi(it.packageName, it.loadLabel(manager).toString()) }
                    .sortedWith(ComparatorLambda(17) as Comparator<AppUi>)
                    .toList()
            }

            6 -> {
                ResultKt.throwOnFailure(obj)
                val request = ((holder as MutableState<*>).value as SettingsState).pendingRequest
                if (request != null) {
                    val handler = receiver as ob0
                    val viewModel = argument as SettingsViewModel
                    handler.a(request.value)

                    val settings: MutableStateFlow<SettingsState> = viewModel.uiState
                    // If another writer replaces uiState between reading value and compareAndSet,
                    // the copy is rebuilt from the newer state. This way only pendingRequest is
                    // reset and other field updates are kept.
                    while (true) {
                        val old = settings.value
                        val new = old.copy(pendingRequest = null)
                        if (settings.compareAndSet(old, new)) break
                    }
                }
                Unit
            }

            7 -> {
                val server = argument as ServerSocket
                val handler = holder as ConnectionHandler
                val scope = receiver as CoroutineScope
                ResultKt.throwOnFailure(obj)
                // accept blocks the running thread, so cancellation and closing are checked only
                // between connections.
                while (scope.isActive && !server.isClosed) {
                    val socket: Socket
                    try {
                        socket = server.accept()
                    } catch (e: SocketException) {
                        // The accept() will be interrupted by the socket being closed, as a result a socket exception is thrown.
                        if (!server.isClosed) {
                            e.message
                        }
                        // Closing the server during accept lands here and ends the loop; any other
                        // IOException also ends it.
                        return Unit
                    } catch (e: IOException) {
                        e.message
                        return Unit
                    }
                    // Each socket gets its own child coroutine of scope on Dispatchers.IO, so the
                    // loop returns straight to accept.
                    scope.launch(
                        Dispatchers.IO,
                        block = ConnectionLambda(handler, socket, null, 15) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }

            8 -> {
                val preferences = receiver as MutablePreferences
                ResultKt.throwOnFailure(obj)
                // Kinds 8 to 11 differ only in the type cast from argument: Boolean, Float, Int or
                // Long. A wrong type fails at the cast, before anything is written.
                val value = argument as Boolean
                val key = holder as Preferences.Key<Boolean>
                preferences[key] = value
                Unit
            }

            9 -> {
                val preferences = receiver as MutablePreferences
                ResultKt.throwOnFailure(obj)
                val value = argument as Float
                val key = holder as Preferences.Key<Float>
                preferences[key] = value
                Unit
            }

            10 -> {
                val preferences = receiver as MutablePreferences
                ResultKt.throwOnFailure(obj)
                val value = argument as Int
                val key = holder as Preferences.Key<Int>
                preferences[key] = value
                Unit
            }

            else -> {
                val preferences = receiver as MutablePreferences
                ResultKt.throwOnFailure(obj)
                val value = argument as Long
                val key = holder as Preferences.Key<Long>
                preferences[key] = value
                Unit
            }
        }
    }
}
