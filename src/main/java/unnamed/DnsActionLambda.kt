/*
 * Packs several unrelated callbacks into one SingleArgFunction class, with kind choosing the
 * branch. The primary, secondary and tertiary fields are cast to different types in each branch,
 * so every kind must be built with matching values. The secondary constructors fix kind 2 for
 * building form state and kind 1 for the custom-port switch. Kind 0 and any other value are
 * reachable only through the primary constructor.
 */
package unnamed

import android.os.Build
import android.os.Trace
import androidx.compose.foundation.text.selection.e
import website.techalbania.generaldns.domain.models.DNSModel

class DnsActionLambda(
        private val primary: Any?,
        private val flag: Boolean,
        private val secondary: Any?,
        private val tertiary: Any?,
        private val kind: Int) : SingleArgFunction {

    constructor(
            flag: Boolean,
            primary: ActionCallback,
            secondary: ActionCallback,
            tertiary: SingleArgFunction) : this(primary, flag, secondary, tertiary, 2)

    constructor(
            flag: Boolean,
            secondary: SingleArgFunction,
            tertiary: DNSModel?,
            primary: ActionCallback) : this(primary, flag, secondary, tertiary, 1)

    /**
     * If a field holds the wrong type for its kind, the mismatch shows up only when invoke runs,
     * as a ClassCastException.
     */
    override fun invoke(arg: Any?): Any =
            when (kind) {
                0 ->
                    e(
                            primary as ActionCallback,
                            flag,
                            secondary as HandleDirection,
                            tertiary as HandleInfo,
                            arg as DrawCacheScope)
                // With flag true, a checked value of true forwards a copy of base with
                // useCustomPort set to true. With flag false the callback runs and the argument is
                // ignored.
                1 -> {
                    val onChange = secondary as SingleArgFunction
                    val base = tertiary as DNSModel?
                    val cb = primary as ActionCallback
                    val checked = arg as Boolean
                    if (flag) {
                        onChange.invoke(base?.copy(useCustomPort = checked))
                    } else {
                        cb.invoke()
                    }
                    Unit
                }
                // Kind 2 returns a new FormState built from flag, the two callbacks, the incoming
                // FormInput and the custom-model callback, rather than returning Unit.
                2 -> {
                    val bg = primary as ActionCallback
                    val fg = secondary as ActionCallback
                    val customModel = tertiary as SingleArgFunction
                    val options = arg as FormInput
                    FormState(flag, bg, fg, options, customModel)
                }
                else -> {
                    // Any other kind ends a trace section when a work item finishes; a
                    // CancelledError first stops the session with its code.
                    val session = primary as LogHolder
                    val tag = secondary as String?
                    val item = tertiary as WorkItem
                    val throwable = arg as Throwable?

                    if (throwable is CancelledError) {
                        session.stop(throwable.code)
                    }
                    // Tracing runs only when flag is set and tag is non-null; the hash of the item
                    // id is passed as the async trace cookie.
                    if (flag && tag != null) {
                        val counter = item.id.hashCode()
                        // API 29 and later use the public end-async call, while older releases
                        // look up asyncTraceEnd(long, String, int) on Trace by reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            TraceApi29.endAsync(TraceReflection.traceName(tag), counter)
                        } else {
                            val name = TraceReflection.traceName(tag)
                            try {
                                var m = TraceReflection.traceEndMethod
                                // The Method found by the lookup is stored in TraceReflection, so
                                // later calls skip the lookup.
                                if (m == null) {
                                    m =
                                            Trace::class
                                                    .java
                                                    .getMethod(
                                                            "asyncTraceEnd",
                                                            Long::class.javaPrimitiveType,
                                                            String::class.java,
                                                            Int::class.javaPrimitiveType)
                                    TraceReflection.traceEndMethod = m
                                }
                                m.invoke(null, TraceReflection.traceCookie, name, counter)
                            } catch (e: Exception) {
                                // An exception from the lookup or the invocation goes to
                                // reportTraceError instead of propagating to the caller.
                                TraceReflection.reportTraceError("asyncTraceEnd", e)
                            }
                        }
                    }
                    Unit
                }
            }
}
